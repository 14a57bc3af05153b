/*
 * Holds the customer request from which CreateAccountActivity reads the email and password for
 * login.
 */
package com.brivevex.app.ui.feature.s0200_create_account;

import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.feature.s0200_create_account.model.CustomerRequest;

public class CreateAccountViewModel extends BaseViewModel {
    public CustomerRequest customerRequest;
}
