/*
 * Callbacks a challenge image screen receives for upload taps, submissions with step, title and
 * description, and removals by position.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.adapters;

public interface ChallengeImagesListener  {
    void onUploadClicked();
    void onChallengeSubmitted(String step, String title, String description);
    void onItemRemoved(int position);
}
