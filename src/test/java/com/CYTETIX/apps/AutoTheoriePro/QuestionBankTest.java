/*
 * Opens the German, French and Italian banks and checks each level from 0 to 15. Every bank must
 * hold the same five questions there, by ID, answer and two-choice flag; each ID must fall in the
 * level that level gives, and each name must be "q" plus the ID. Across all levels there must be
 * 80 distinct IDs. Question q1 must also have a different text in each language.
 */
package com.CYTETIX.apps.AutoTheoriePro;

import static com.CYTETIX.apps.AutoTheoriePro.Steps.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The three question banks the screens draw from, level by level. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {

	@Test
	public void germanFrenchAndItalianBanksHoldTheSameQuestionsPerLevel() throws Exception {
		DatabaseDE[] banks = {new DatabaseDE(app()), new DatabaseFR(app()), new DatabaseIT(app())};
		Set<Integer> ids = new HashSet<>();
		for (int level = 0; level < 16; level++) {
			List<String> french = null;
			for (DatabaseDE bank : banks) {
				List<String> keys = new ArrayList<>();
				for (Question q : bank.getLevelQuestions(level)) {
					assertEquals(level, level(q.getID()));
					assertEquals("q" + q.getID(), q.getNAME());
					// Sorting makes the comparison ignore row order, and each bank's keys are
					// compared with those of the first bank, DatabaseDE.
					keys.add(q.getID() + "|" + q.getANSWER() + "|" + q.getOPTC().equals("null"));
					ids.add(q.getID());
				}
				Collections.sort(keys);
				if (french == null) french = keys;
				else assertEquals("level " + level, french, keys);
			}
			assertEquals(5, french.size());
		}
		assertEquals(80, ids.size());

		assertEquals(bank().get(1)[2], banks[1].GetQuestionByID("q1").getQUESTION());
		Set<String> texts = new HashSet<>();
		for (DatabaseDE bank : banks) texts.add(bank.GetQuestionByID("q1").getQUESTION());
		assertEquals("one text per language", 3, texts.size());
	}
}
