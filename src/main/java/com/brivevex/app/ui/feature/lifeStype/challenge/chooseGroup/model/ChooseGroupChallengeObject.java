/*
 * Empty abstract base whose two nested, empty subclasses act only as type markers.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup.model;

public abstract class ChooseGroupChallengeObject {

    public static class DetailMelveRo extends ChooseGroupChallengeObject{
    }

    public static class ChooseAvailableGroup extends ChooseGroupChallengeObject{
    }
}
