/*
 * Holds one challenge, its group list and the user's team members in a single static instance.
 * Callers fetch it from any screen through the static accessors.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.group.model;

import com.brivevex.app.network.lifeStyle.model.ChallengeModel;
import com.brivevex.app.network.lifeStyle.model.GroupModel;
import com.brivevex.app.network.lifeStyle.model.MyTeamMember;

import java.util.ArrayList;

public class DetailChallengeObject {
    /**
     * Shared instance; it stays null until getInstance creates it or the setter assigns it.
     */
    private static DetailChallengeObject detailChallengeObject;

    private ArrayList<GroupModel> listGroups;

    private ArrayList<MyTeamMember> myTeamMembers;

    private ChallengeModel challenge;

    /**
     * Returns the current instance without creating one, so the result may be null.
     */
    public static DetailChallengeObject getDetailChallengeObject() {
        return detailChallengeObject;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized DetailChallengeObject getInstance() {
        if (detailChallengeObject == null) {
            detailChallengeObject = new DetailChallengeObject();
        }
        return detailChallengeObject;
    }

    /**
     * Replaces the shared instance. Passing null clears it, and the next getInstance then creates
     * an empty one.
     */
    public static void setDetailChallengeObject(DetailChallengeObject detailChallengeObject) {
        DetailChallengeObject.detailChallengeObject = detailChallengeObject;
    }

    public ChallengeModel getChallenge() {
        return challenge;
    }

    public ArrayList<GroupModel> getListGroups() {
        return listGroups;
    }

    public ArrayList<MyTeamMember> getMyTeamMembers() {
        return myTeamMembers;
    }

    public void setChallenge(ChallengeModel challenge) {
        this.challenge = challenge;
    }

    public void setListGroups(ArrayList<GroupModel> listGroups) {
        this.listGroups = listGroups;
    }

    public void setMyTeamMembers(ArrayList<MyTeamMember> myTeamMembers) {
        this.myTeamMembers = myTeamMembers;
    }
}
