/*
 * Dialog that hosts a caller-supplied Fragment inside a fixed wrapper layout, configured through a
 * Builder obtained from builder(). build() copies the Builder's settings into a new dialog. When
 * the custom view is created, padding is applied to the wrapper and the fragment is placed in the
 * content container through the child fragment manager. The hosted code ends the dialog with
 * setPositive or setNegative, which store a result, set actionClick and dismiss.
 * BaseDialog.onDismiss then passes that result to the matching listener and afterwards to the
 * dismissed listener.
 */
package vn.obranix.sdk.basic.dialog;

import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.dialog.builder.ClickListener;
import vn.obranix.sdk.basic.dialog.builder.ICustomBuilder;

public class LazyCustomDialog<P, N> extends BaseDialog<P> {
    private Fragment contentView;
    private N dataNegative;
    private P dataPositive;
    private ClickListener clickPositive;
    private ClickListener clickNegative;
    private ClickListener clickDismissed;
    private FrameLayout wrapBound, wrapContent;
    private int[] padding;

    public LazyCustomDialog() {
        // Uses the custom path, so the wrapper layout is inflated in onCreateView and createView
        // receives the content field, which this class never sets.
        super.setLayoutResource(R.layout.ilogic_lazy_custom_dialog, true);
    }

    private void addContentView() {
        if (contentView == null) return;
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace drops any fragment already in the container, so recreating the view does not
        // stack copies.
        ft.replace(R.id.lz_dialog_content, contentView);
        try {
            // commit throws once state is saved. The retry uses a new transaction that allows
            // state loss, and a second failure leaves the container empty.
            ft.commit();
        } catch (Exception e) {
            try {
                fm.beginTransaction().replace(R.id.lz_dialog_content, contentView).commitAllowingStateLoss();
            } catch (Exception exception) {
                // Cannot commit
            }
        }
    }

    public static ICustomBuilder builder() {
        return new LazyCustomDialog.Builder();
    }

    private void paddingAndTouchOutSize() {
        if (padding == null) return;
        DisplayMetrics metrics = getActivity().getApplicationContext().getResources().getDisplayMetrics();
        double density = metrics.density;
        // Padding values are in dp and are scaled to pixels; for example, 16 at density 2.75 gives
        // Math.round(44.0) = 44 px.
        int left = (int) Math.round(padding[0] * density);
        int top = (int) Math.round(padding[1] * density);
        int right = (int) Math.round(padding[2] * density);
        int bottom = (int) Math.round(padding[3] * density);
        // wrapBound must already be looked up, which createView does before calling this.
        wrapBound.setPadding(left, top, right, bottom);
    }

    private void setBuilder(LazyCustomDialog.Builder builder) {
        this.contentView = builder.contentView;
        this.clickPositive = builder.clickPositive;
        this.clickNegative = builder.clickNegative;
        this.clickDismissed = builder.clickDismissed;
        // The Builder's gravity defaults to 0 and its dim to 0f. Unset values therefore overwrite
        // BaseDialog's CENTER gravity with 0, and the dim later becomes 0.4.
        this.layoutGravity = builder.layoutGravity;
        this.isDisableBackKey = builder.isDisableBackKey;
        this.padding = builder.padding;
        this.isTouchOutside = builder.isTouchOutside;
        this.backgroundDim = builder.backgroundDim;
        this.isFullScreen = builder.isFullScreen;
    }

    @Override
    public void createView(P content) {
        wrapBound = (FrameLayout) findView(R.id.lz_dialog_bound);
        wrapContent = (FrameLayout) findView(R.id.lz_dialog_content);
        paddingAndTouchOutSize();
        addContentView();
    }

    @Override
    public void onClickNegative() {
        super.onClickNegative();
        if (clickNegative != null) clickNegative.onClick(dataNegative);
    }

    @Override
    public void onClickPositive() {
        super.onClickPositive();
        if (clickPositive != null) clickPositive.onClick(dataPositive);
    }

    @Override
    public void onDismissed() {
        super.onDismissed();
        if (clickDismissed != null) {
            // Passes the positive result if one was set, else the negative one, else null. For
            // example, after setNegative(x) with no positive result, the dismissed listener gets
            // x.
            if (dataPositive != null) {
                clickDismissed.onClick(dataPositive);
                return;
            }
            if (dataNegative != null) {
                clickDismissed.onClick(dataNegative);
                return;
            }
            clickDismissed.onClick(null);
        }
    }

    public void setNegative(N result) {
        // Setting actionClick before dismiss makes onDismiss route to onClickNegative with the
        // stored result.
        actionClick = CLICK_NEGATIVE;
        this.dataNegative = result;
        this.dismiss();
    }

    public void setPositive(P result) {
        // Same flow as setNegative, ending in onClickPositive with this result.
        actionClick = CLICK_POSITIVE;
        this.dataPositive = result;
        this.dismiss();
    }

    public final static class Builder implements ICustomBuilder {
        Fragment contentView;
        ClickListener clickPositive;
        ClickListener clickNegative;
        ClickListener clickDismissed;
        int layoutGravity;
        /**
         * Touching outside cancels by default; every other option defaults to zero, false or null.
         */
        boolean isTouchOutside = true;
        float backgroundDim;
        boolean isDisableBackKey;
        boolean isFullScreen;
        boolean isDismissed;
        int[] padding;

        /**
         * Private, so instances come only from LazyCustomDialog.builder().
         */
        private Builder() {

        }

        @Override
        public ICustomBuilder addContentView(@NonNull Fragment contentView) {
            this.contentView = contentView;
            return this;
        }

        @Override
        public ICustomBuilder onNegative(ClickListener clickNegative) {
            this.clickNegative = clickNegative;
            return this;
        }

        @Override
        public ICustomBuilder onPositive(ClickListener clickPositive) {
            this.clickPositive = clickPositive;
            return this;
        }

        @Override
        public LazyCustomDialog build() {
            LazyCustomDialog dialog = new LazyCustomDialog();
            dialog.setBuilder(this);
            return dialog;
        }

        @Override
        public ICustomBuilder onDismissed(ClickListener clickDismissed) {
            this.clickDismissed = clickDismissed;
            return this;
        }

        @Override
        public ICustomBuilder setLayoutGravity(int layoutGravity) {
            this.layoutGravity = layoutGravity;
            return this;
        }

        @Override
        public ICustomBuilder setTouchOutside(boolean touchOutside) {
            this.isTouchOutside = touchOutside;
            return this;
        }

        @Override
        public ICustomBuilder setBackgroundDim(float backgroundDim) {
            this.backgroundDim = backgroundDim;
            return this;
        }

        @Override
        public ICustomBuilder setDisableBackKey(boolean disableBackKey) {
            this.isDisableBackKey = disableBackKey;
            return this;
        }

        @Override
        public ICustomBuilder setFullScreen(boolean fullScreen) {
            this.isFullScreen = fullScreen;
            return this;
        }

        @Override
        public ICustomBuilder setPadding(int left, int top, int right, int bottom) {
            // Order is left, top, right, bottom, read back by index in paddingAndTouchOutSize.
            this.padding = new int[]{left, top, right, bottom};
            return this;
        }
    }
}
