package com.CYTETIX.apps.AutoTheoriePro;

/**
 * One question of a question bank, or the record of an answer to one: STATUS is 1 right, 0 wrong
 * and 2 unanswered, UserAnswer the letters picked. An OPTC of "null" marks a two-choice question.
 */
public class Question {
	private int ID;
	private String NAME = "";
	private String QUESTION = "";
	private String OPTA = "";
	private String OPTB = "";
	private String OPTC = "";
	private String ANSWER = "";
	private int STATUS;
	private String UserAnswer = "";

	public Question(int id, String name, String question, String opta, String optb, String optc,
			String answer) {
		this.ID = id;
		this.NAME = name;
		this.QUESTION = question;
		this.OPTA = opta;
		this.OPTB = optb;
		this.OPTC = optc;
		this.ANSWER = answer;
	}
	public Question(int id, int status, String userAnswer) {
		this.ID = id;
		this.STATUS = status;
		this.UserAnswer = userAnswer;
	}
	public int getID() {
		return ID;
	}
	public String getNAME() {
		return NAME;
	}
	public String getQUESTION() {
		return QUESTION;
	}
	public String getOPTA() {
		return OPTA;
	}
	public String getOPTB() {
		return OPTB;
	}
	public String getOPTC() {
		return OPTC;
	}
	public String getANSWER() {
		return ANSWER;
	}
	public int getSTATUS() {
		return STATUS;
	}
	public String getUserAnswer() {
		return UserAnswer;
	}
}
