/*
 * Callback base passed to LazyRestApi.execute. By default it keeps the network broadcast on and
 * offers no retry dialog.
 */
package vn.obranix.sdk.basic.retrofit;

import androidx.fragment.app.FragmentManager;

public abstract class RestApiListener<D> {
    public RestApiListener() {
    }

    public abstract void onError(final boolean isExpire, String errCode, final String errMsg);

    public abstract void onSuccess(D response);

    public boolean skipNetwork() {
        return false;
    }

    public FragmentManager onRetry(boolean isAutoRetry) {
        return null;
    }
}
