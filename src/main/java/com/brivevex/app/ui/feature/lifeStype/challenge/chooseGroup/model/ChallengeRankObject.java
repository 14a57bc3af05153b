/*
 * Empty abstract base for rank entries such as TopRankView.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup.model;

public abstract class ChallengeRankObject {
}
