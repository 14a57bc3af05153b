/*
 * Collects animation settings for one view and turns them into a single ObjectAnimator. Callers
 * set a duration, an interpolator, listeners and per-property target values, then call build,
 * which copies all of them onto a new animator each time it runs. The view is held weakly, so each
 * step first checks that it still exists. Once the view is gone, property values are ignored and
 * build returns an animator that changes nothing.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.View;
import android.view.animation.BaseInterpolator;

import androidx.collection.ArrayMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

@SuppressWarnings("ALL")
public final class ViewAnimatorBuilder {
    /**
     * Weak so that the builder alone does not keep the view alive; a null from get means the view
     * was collected.
     */
    public final WeakReference<View> targetRef;
    /**
     * -1 means unset. Because setDuration rejects negatives, build only applies a duration that
     * was set explicitly.
     */
    public long duration = -1;
    public BaseInterpolator interpolator;
    public final ArrayList<Animator.AnimatorListener> listenerAdapters = new ArrayList<>();
    public final ArrayList<ValueAnimator.AnimatorUpdateListener> updateListeners = new ArrayList<>();
    public final ArrayList<Animator.AnimatorPauseListener> pauseListeners = new ArrayList<>();
    /**
     * One holder per property. Its start value is read from the view when the value is put, not
     * when the animation starts.
     */
    public final ArrayMap<Property, PropertyValuesHolder> propertyValues = new ArrayMap<>();

    public ViewAnimatorBuilder(View target) {
        this.targetRef = new WeakReference<>(target);
    }

    public final void setDuration(long timeMills) {
        if (timeMills < 0) {
            throw new IllegalArgumentException("duration cannot be < 0");
        }
        this.duration = timeMills;
    }

    public final void addListener(AnimatorListenerAdapter listener) {
        this.listenerAdapters.add(listener);
    }

    public final void putPropertyValue(Property proper, float to) {
        if (this.targetRef.get() != null) {
            // animate from the property's current value
            float from = (float) ((Float) proper.get(this.targetRef.get()));

            // Drops any earlier holder, so a repeated call for the same property replaces its
            // target instead of adding a second one.
            this.propertyValues.remove(proper);
            this.propertyValues.put(proper, PropertyValuesHolder.ofFloat(proper, from, to));
        }
    }

    public final ObjectAnimator build() {
        ObjectAnimator res;
        if (this.targetRef.get() != null) {
            Collection propertySets = this.propertyValues.values();
            res = ObjectAnimator.ofPropertyValuesHolder(this.targetRef.get(), (PropertyValuesHolder[]) propertySets.toArray(new PropertyValuesHolder[propertySets.size()]));
            if (this.duration != -1L) {
                res.setDuration(this.duration);
            }

            if (this.interpolator != null) {
                res.setInterpolator(this.interpolator);
            }

            Iterator iter = this.listenerAdapters.iterator();

            while (iter.hasNext()) {
                Animator.AnimatorListener listener = (Animator.AnimatorListener) iter.next();
                res.addListener(listener);
            }

            iter = this.updateListeners.iterator();

            while (iter.hasNext()) {
                ValueAnimator.AnimatorUpdateListener updateListener = (ValueAnimator.AnimatorUpdateListener) iter.next();
                res.addUpdateListener(updateListener);
            }

            iter = this.pauseListeners.iterator();

            while (iter.hasNext()) {
                Animator.AnimatorPauseListener pauseListener = (Animator.AnimatorPauseListener) iter.next();
                res.addPauseListener(pauseListener);
            }
        } else {
            // target already collected: return a no-op animator
            res = ObjectAnimator.ofFloat(null, (Property) View.ALPHA, new float[]{1.0F, 1.0F});
        }

        return res;
    }
}
