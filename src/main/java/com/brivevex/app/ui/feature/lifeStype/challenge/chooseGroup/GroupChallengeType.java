/*
 * Two modes for the choose-group screen; the view model starts on CREATE_GROUP.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup;

enum GroupChallengeType {
    CREATE_GROUP,
    CHOOSE_GROUP
}
