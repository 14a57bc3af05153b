/*
 * Closed set of one-shot actions that the view model sends to the activity through its actionState
 * SingleLiveEvent; none carries data, so observers tell them apart by type.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.details;

abstract class DetailChallengeActionState {

    public DetailChallengeActionState() {
    }

    public static class RequestLoginAction extends DetailChallengeActionState {
    }

    public static class OpenRegisterAction extends DetailChallengeActionState {
    }

    public static class RegisterSuccess extends DetailChallengeActionState {
    }

    public static class RegisterFailByMembership extends DetailChallengeActionState {
    }

    public static class PhoneVerificationRequired extends DetailChallengeActionState {
    }
}
