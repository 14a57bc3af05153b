/*
 * Outcomes the registration view model posts through its state event; each subclass is a data-free
 * marker.
 */
package com.brivevex.app.ui.feature.lifeStype.registerEvent;

abstract class RegisterEventState {

    public RegisterEventState() {
    }

    public static class RegisterEventSuccess extends RegisterEventState {

    }

    public static class ConfirmRegisterEvent extends RegisterEventState {

    }

    public static class PhoneVerificationRequired extends RegisterEventState {

    }
}
