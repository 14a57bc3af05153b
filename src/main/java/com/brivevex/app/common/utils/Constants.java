package com.brivevex.app.common.utils;

/**
 * Shared constants.
 */
public class Constants {

    /**
     * Where a challenge stands for the user. The order is relied on: tag styles follow it.
     */
    public enum ChallengeState {
        UPCOMING,
        HAPPENING,
        PARTICIPATING,
        EXPIRED
    }
}
