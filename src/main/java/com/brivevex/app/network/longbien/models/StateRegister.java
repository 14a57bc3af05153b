package com.brivevex.app.network.longbien.models;

import ef.a_2;
import ef.c_2;

/**
 * The primitive boolean defaults to false, so an unregistered answer and a missing value cannot be
 * told apart.
 */
public class StateRegister {
    @a_2
    @c_2("is_register")
    private boolean isRegister;

    public boolean getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(boolean register) {
        isRegister = register;
    }
}
