/*
 * Base fragment that remembers its host when the host is a BaseActivity, so hiddenToolBar can
 * reach customToolBar. Under any other host, hiddenToolBar does nothing. During onAttach,
 * arguments, when present, go to onExtras, and onBackPressed forwards to the activity from
 * baseActivity().
 */
package vn.obranix.sdk.basic.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import vn.obranix.sdk.basic.lazy.LazyFragment;

public abstract class BaseFragment extends LazyFragment {

    private BaseActivity mActivity;

    public void hiddenToolBar(final boolean hidden, final String title) {
        if (mActivity != null) {
            if (hidden) {
                mActivity.customToolBar(View.GONE, title);
            } else {
                mActivity.customToolBar(View.VISIBLE, title);
            }
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }

        final Bundle bundle = getArguments();
        if (bundle != null) {
            onExtras(bundle);
        }
    }

    public void onBackPressed() {
        if (baseActivity() != null) {
            baseActivity().onBackPressed();
        }
    }

    public void onExtras(final Bundle bundle) {
    }
}
