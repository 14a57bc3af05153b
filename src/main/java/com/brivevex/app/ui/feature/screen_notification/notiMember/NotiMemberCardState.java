/*
 * Set of states a notification screen can report: a load failure with a message, success, all
 * marked read, and a failed mark-all-read holding the API error.
 */
package com.brivevex.app.ui.feature.screen_notification.notiMember;

import com.brivevex.app.network.model.ApiObj;

public abstract class NotiMemberCardState {
    public final static class OnLoadFailed extends NotiMemberCardState {
        public final String message;

        public OnLoadFailed(String message) {
            super();
            this.message = message;
        }
    }


    public final static class IsSuccess extends NotiMemberCardState {
        /**
         * Payload-free states are shared singletons with private constructors, so they can be
         * compared by identity.
         */
        public static final IsSuccess INSTANCE = new IsSuccess();
        private IsSuccess() {
            super();
        }
    }

    public final static class IsReadAll extends NotiMemberCardState {
        public static final IsReadAll INSTANCE = new IsReadAll();
        private IsReadAll() {
            super();
        }
    }

    public final static class IsReadAllFailed extends NotiMemberCardState {
        public final ApiObj error;
        public IsReadAllFailed(ApiObj error) {
            super();
            this.error = error;
        }
    }
}
