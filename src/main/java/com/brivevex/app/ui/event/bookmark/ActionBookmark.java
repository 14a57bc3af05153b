/*
 * One-shot UI actions the view model posts and the fragment handles by type.
 */
package com.brivevex.app.ui.event.bookmark;

abstract class ActionBookmark {
    public static class RequireLoginAction extends ActionBookmark {}

    public static class ActionBookMarkSuccess extends ActionBookmark {}

    public static class ActionLoadMoreComplete extends ActionBookmark {}
}
