// Stand-in for floatingsearchview (com.arlib.floatingsearchview): the served 2.1.1 AAR is built
// on android.support v7 widgets that the AndroidX class path does not hold. A search bar with a
// home (back) button and a text field: it reports focus, text changes, the search action and home
// clicks to its listeners, with the members the app calls.
package com.arlib.floatingsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

public class FloatingSearchView extends FrameLayout {
    public interface OnQueryChangeListener {
        void onSearchTextChanged(String oldQuery, String newQuery);
    }

    public interface OnSearchListener {
        /**
         * This stub has no suggestion list, so nothing in it ever calls onSuggestionClicked; the
         * library calls it when a shown suggestion is tapped.
         */
        void onSuggestionClicked(SearchSuggestion searchSuggestion);

        void onSearchAction(String currentQuery);
    }

    public interface OnFocusChangeListener {
        void onFocus();

        void onFocusCleared();
    }

    public interface OnHomeActionClickListener {
        void onHomeClicked();
    }

    private final EditText searchInput;
    private OnQueryChangeListener queryChangeListener;
    private OnSearchListener searchListener;
    private OnFocusChangeListener focusChangeListener;
    private OnHomeActionClickListener homeActionClickListener;
    private String oldQuery = "";
    private boolean focused;

    public FloatingSearchView(Context context) {
        this(context, null);
    }

    public FloatingSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        ImageButton home = new ImageButton(context);
        home.setImageResource(android.R.drawable.ic_menu_revert);
        home.setContentDescription("Back");
        // The home button always acts as a back button here: it clears focus while the bar is
        // focused and otherwise reports a home click, whereas the library's left action can also
        // be a menu or search icon, set by its left action mode.
        home.setOnClickListener(v -> {
            if (focused) {
                clearSearchFocus();
            } else if (homeActionClickListener != null) {
                homeActionClickListener.onHomeClicked();
            }
        });
        bar.addView(home);
        searchInput = new EditText(context);
        searchInput.setSingleLine(true);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        bar.addView(searchInput, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String newQuery = s.toString();
                if (queryChangeListener != null && !newQuery.equals(oldQuery)) {
                    queryChangeListener.onSearchTextChanged(oldQuery, newQuery);
                }
                oldQuery = newQuery;
            }
        });
        searchInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !focused) {
                focused = true;
                if (focusChangeListener != null) focusChangeListener.onFocus();
            } else if (!hasFocus && focused) {
                focused = false;
                if (focusChangeListener != null) focusChangeListener.onFocusCleared();
            }
        });
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                if (searchListener != null) searchListener.onSearchAction(getQuery());
                return true;
            }
            return false;
        });
    }

    public void setOnQueryChangeListener(OnQueryChangeListener listener) {
        this.queryChangeListener = listener;
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.searchListener = listener;
    }

    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        this.focusChangeListener = listener;
    }

    public void setOnHomeActionClickListener(OnHomeActionClickListener listener) {
        this.homeActionClickListener = listener;
    }

    public void setSearchHint(String searchHint) {
        searchInput.setHint(searchHint);
    }

    public String getQuery() {
        return searchInput.getText().toString();
    }

    public void setSearchText(CharSequence text) {
        searchInput.setText(text);
    }

    public void clearQuery() {
        searchInput.setText("");
    }

    public boolean isSearchBarFocused() {
        return focused;
    }

    public void setSearchFocused(boolean focus) {
        if (focus) {
            searchInput.requestFocus();
        } else {
            clearSearchFocus();
        }
    }

    public void clearSearchFocus() {
        searchInput.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        if (focused) {
            focused = false;
            if (focusChangeListener != null) focusChangeListener.onFocusCleared();
        }
    }
}
