/*
 * Base type for registration screen items; AddPersonRegister carries no data.
 */
package com.brivevex.app.ui.feature.lifeStype.registerEvent.model;

public abstract class RegisterEventObject {
    public static class AddPersonRegister extends RegisterEventObject {
    }
}
