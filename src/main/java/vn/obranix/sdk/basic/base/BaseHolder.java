/*
 * List view holder that adds lookups of string resources by id or by resource name, the name
 * lookup falling back to the name itself.
 */
package vn.obranix.sdk.basic.base;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import vn.obranix.sdk.basic.recyclerview.LazyViewHolder;
import vn.obranix.sdk.basic.recyclerview.ViewHolderListener;

public abstract class BaseHolder<T> extends LazyViewHolder<T> {

    public BaseHolder(final View itemView) {
        super(itemView);
    }

    public BaseHolder(final View itemView, final ViewHolderListener listener) {
        super(itemView, listener);
    }

    @Override
    public void bindButterKnife(final View itemView) {
        super.bindButterKnife(itemView);
    }

    /**
     * Throws NullPointerException if baseContext() is null; the name-based overload checks for
     * that first.
     */
    public String getString(final int resId) {
        return baseContext().getString(resId);
    }

    /**
     * getIdentifier returns 0 when no resource matches, so each resId > 0 check marks a hit. The
     * second and third lookups use value, which differs from key only after a
     * NullPointerException: it is upper-cased after the first lookup and lower-cased after the
     * second. With no hit, a null context or an empty key, the key itself comes back, so
     * "promo_title" with no matching resource returns "promo_title".
     */
    public String getString(final String key) {

        String value = key;
        if (baseContext() != null && !TextUtils.isEmpty(key)) {
            final String packageName = baseContext().getPackageName();
            final Resources resources = baseContext().getResources();

            int resId = 0;
            try {
                resId = resources.getIdentifier(key, "string", packageName);
            } catch (final NullPointerException exception) {
                value = key.toUpperCase();
            }
            if (resId > 0) {
                return getString(resId);
            }

            try {
                resId = resources.getIdentifier(value, "string", packageName);
            } catch (final NullPointerException exception) {
                value = value.toLowerCase();
            }
            if (resId > 0) {
                return getString(resId);
            }

            try {
                resId = resources.getIdentifier(value, "string", packageName);
            } catch (final NullPointerException exception) {
            }
            if (resId > 0) {
                return getString(resId);
            }
        }

        return key;
    }
}
