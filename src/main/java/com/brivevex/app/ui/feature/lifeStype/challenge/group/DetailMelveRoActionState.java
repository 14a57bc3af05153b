/*
 * One-shot screen actions the view model posts through actionEvent: open joining, show the member
 * list or request login.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.group;

abstract class DetailMelveRoActionState {

    public static class OpenJoinAction extends DetailMelveRoActionState {

    }

    public static class ShowListMemberAction extends DetailMelveRoActionState {

    }

    public static class RequestLoginAction extends DetailMelveRoActionState {

    }
}
