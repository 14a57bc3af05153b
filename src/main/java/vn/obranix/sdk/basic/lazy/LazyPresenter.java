/*
 * Base presenter that holds a listener of type V until destroyView clears it, looks up string
 * resources through the subclass context, and keeps paging state. Callers pair an lzStart call
 * before a load with an lzNext call after it. The start call resets on refresh and reports when
 * the end is reached. The next call advances the offset or page, or marks the end with -1.
 */
package vn.obranix.sdk.basic.lazy;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import vn.obranix.sdk.basic.other.DebugLog;

public abstract class LazyPresenter<V> {

    /**
     * Offset for offset paging: 0 on the first load, positive for the next offset, -1 once no more
     * items remain.
     */
    private int lzOffset;
    /**
     * Page counter for page paging, with the same 0, positive and -1 convention as lzOffset.
     */
    private int lzPage;
    private V listener;

    public LazyPresenter(V listener) {
        this.listener = listener;
    }

    public abstract Context baseContext();

    public void destroyView() {
        listener = null;
    }

    public V getListener() {
        return listener;
    }

    public int getOffset() {
        return lzOffset;
    }

    public int getPage() {
        return lzPage;
    }

    /**
     * Looks up a string resource by name in the app's package. It returns name itself when the
     * context is null, name is empty, or no identifier above 0 is found. The upper- and lower-case
     * retries change the name only when the previous lookup threw; otherwise the same name is
     * looked up again.
     */
    public String getString(String name) {

        if (baseContext() != null && !TextUtils.isEmpty(name)) {

            final String packageName = baseContext().getPackageName();
            Resources resources = baseContext().getResources();

            int id = 0;
            String mName = name;

            try {
                id = resources.getIdentifier(mName, "string", packageName);
            } catch (NullPointerException ignored) {
                mName = mName.toUpperCase();
            }

            if (id > 0) return getString(id);

            try {
                id = resources.getIdentifier(mName, "string", packageName);
            } catch (NullPointerException ignored) {
                mName = mName.toLowerCase();
            }

            if (id > 0) return getString(id);

            try {
                id = resources.getIdentifier(mName, "string", packageName);
            } catch (NullPointerException ignored) {
            }

            return id > 0 ? getString(id) : name;
        }

        return name;
    }

    /**
     * Returns an empty string, not null, when the context is null or the id is missing; the
     * missing case is logged.
     */
    public String getString(int id) {

        if (baseContext() != null)
            try {
                return baseContext().getResources().getString(id);
            } catch (Resources.NotFoundException e) {
                DebugLog.showError(e.getMessage());
            }

        return "";
    }

    /**
     * False after destroyView, so callbacks that arrive late can check it before using the
     * listener.
     */
    public boolean isLife() {
        return listener != null;
    }

    /**
     * Example with limit 20: total 20 moves the offset from 0 to 20 and returns true; total 5 sets
     * it to -1, ending paging; total 0 at offset 0 returns false and leaves the offset alone.
     */
    public boolean lzNextIndex(int total, int limit) {

        if (total == 0 && lzOffset == 0) return false;

        if (limit > total) lzOffset = -1;
        else lzOffset += limit;

        return true;
    }

    /**
     * Counts pages instead of items: with limit 20, total 20 moves page 0 to 1, and total 5 sets
     * -1.
     */
    public boolean lzNextPage(int total, int limit) {

        if (total == 0 && lzPage == 0) return false;

        if (limit > total) lzPage = -1;
        else lzPage += 1;

        return true;
    }

    /**
     * Returns true only when the -1 end marker is set and isRefresh is false, telling the caller
     * to skip the load. At offset 0 the loading hook runs and false is returned.
     */
    public boolean lzStartIndex(boolean isRefresh) {

        if (isRefresh) lzOffset = 0;
        if (lzOffset == 0) lzShowLoading();
        else if (lzOffset < 0) return true;

        return false;
    }

    public boolean lzStartPage(boolean isRefresh) {

        if (isRefresh) lzPage = 0;
        if (lzPage == 0) lzShowLoading();
        else if (lzPage < 0) return true;

        return false;
    }

    /**
     * Hook, empty by default, run when a first or refreshed load starts.
     */
    public void lzShowLoading() {

    }
}
