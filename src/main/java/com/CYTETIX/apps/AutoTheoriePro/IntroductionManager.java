package com.CYTETIX.apps.AutoTheoriePro;

/**
 * Declared by Introduction, which calls nothing on it.
 */
public class IntroductionManager {
}
