/*
 * Groups the string identifiers for challenge target kinds, such as check-in, calories, uploads
 * and reviews, as interface constants.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.details;

public interface ChallengeTargetType {
    String TARGET_CHECKIN_EVENT = "checkin_event";
    String TARGET_CALO = "calo";
    String TARGET_UPLOAD_IMAGE = "upload_image";
    String TARGET_FOOT_PRINT = "foot_print";
    String TARGET_REVIEW = "review";
}
