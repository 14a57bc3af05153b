/*
 * Presenter base that builds user messages from resource keys, takes its context from the
 * BasicProvider singleton, and may hold a FragmentManager supplied at construction.
 */
package vn.obranix.sdk.basic.base;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;


import vn.obranix.sdk.basic.BasicProvider;
import vn.obranix.sdk.basic.lazy.LazyPresenter;

public abstract class BasePresenter<V> extends LazyPresenter<V> {

    private FragmentManager fragmentManager;

    public BasePresenter(final V view) {
        super(view);
    }

    public BasePresenter(final V view, final FragmentManager fm) {
        super(view);
        this.fragmentManager = fm;
    }

    public String getMessage(final String key) {
        final String text = getString(key);
        // Appends the key without underscores in brackets: key "err_login" gives
        // getString("err_login") + " (errlogin)".
        return text + messageExtra(key);
    }

    public String getMessage(final String key, final String extra) {
        // The lookup uses key_extra, but the suffix still comes from key alone: key "err" with
        // extra "401" looks up "err_401" and appends " (err)".
        final String keyValue = !TextUtils.isEmpty(extra) ? key + "_" + extra : key;
        final String text = getString(keyValue);
        return text + messageExtra(key);
    }

    private String messageExtra(final String content) {
        // Empty content, or content made only of underscores, yields an empty suffix.
        if (!TextUtils.isEmpty(content)) {
            String value = content.replace("_", "");
            if (!TextUtils.isEmpty(value)) {
                value = " (" + value + ")";
            }
            return value;
        }
        return "";
    }

    @Override
    public Context baseContext() {
        // Works without an attached view, but getInstance() returns null until
        // BasicProvider.onCreate has run.
        return BasicProvider.getInstance().getContext();
    }

    public FragmentManager baseFragmentManager() {
        // Null when the single-argument constructor was used.
        return fragmentManager;
    }
}
