package com.brivevex.app.ui.feature.s0102_forgot_password.object;

import com.brivevex.app.network.model.ApiObj;
import com.google.gson.annotations.SerializedName;

/** Answer to a password-reset request: where the new password or reset link was sent. */
public class FotgotPassResponseObj extends ApiObj {

    @SerializedName("data")
    private ResetData data;

    public ResetData getData() {
        return data != null ? data : new ResetData();
    }

    public static class ResetData {

        @SerializedName("email")
        private String email;

        @SerializedName("phone")
        private String phone;

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }
    }
}
