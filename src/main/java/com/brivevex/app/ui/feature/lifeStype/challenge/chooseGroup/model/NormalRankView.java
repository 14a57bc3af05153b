package com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup.model;

/**
 * One ranked entry (a user or a team): its rank, its steps, its name and its picture.
 */
public class NormalRankView extends ChallengeRankObject {

    private final int rank;
    private final int step;
    private final String title;
    private final String img;

    public NormalRankView(int rank, int step, String title, String img) {
        this.rank = rank;
        this.step = step;
        this.title = title;
        this.img = img;
    }

    public int getRank() {
        return rank;
    }

    public int getStep() {
        return step;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }
}
