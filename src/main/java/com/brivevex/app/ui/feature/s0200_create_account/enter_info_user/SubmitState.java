/*
 * Outcome of a submission: either the shared RequestSuccess, whose private constructor keeps
 * INSTANCE the only one, or a RequestFailed carrying message, title, detail and code strings.
 */
package com.brivevex.app.ui.feature.s0200_create_account.enter_info_user;

public abstract class SubmitState {

    public static final class RequestSuccess extends SubmitState {

        public static final RequestSuccess INSTANCE = new RequestSuccess();

        private RequestSuccess() {
        }
    }


    public static final class RequestFailed extends SubmitState {

        public String errorMessage;
        public String errorTitle;
        public String errorDetail;
        public String errorCode;
    }
}
