/*
 * One-shot actions for the event list screen: events loaded, login required, or a bookmark toggled
 * with its resulting saved state.
 */
package com.brivevex.app.ui.event;

abstract class ActionBookmark {

    public ActionBookmark() {
    }

    public static class LoadEventSuccess extends ActionBookmark{

    }

    public static class RequireLoginAction extends ActionBookmark{

    }

    public static class ActionBookMarkSuccess extends ActionBookmark{

        public final boolean saved;

        public ActionBookMarkSuccess(boolean saved) {
            this.saved = saved;
        }
    }
}
