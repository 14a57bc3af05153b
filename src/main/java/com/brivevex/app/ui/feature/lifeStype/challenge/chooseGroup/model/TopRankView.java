/*
 * Rank entry wrapping a list of NormalRankView items; the constructor stores the given list
 * reference, and the getter returns it.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup.model;

import java.util.List;

public class TopRankView extends ChallengeRankObject{

    private List<NormalRankView> topRanks;

    public TopRankView(List<NormalRankView> topRanks){
        this.topRanks = topRanks;
    }

    public List<NormalRankView> getTopRanks() {
        return topRanks;
    }
}
