/*
 * Base for dialog fragments that records which button was pressed and reports it only once the
 * dialog is dismissed. Button listeners and the back key set actionClick, and onDismiss turns it
 * into onClickPositive or onClickNegative, then onDismissed. Subclasses pick one of two paths with
 * setLayoutResource. The custom path inflates a layout as the fragment's view in onCreateView. The
 * other path builds an AlertDialog in onCreateDialog from title, icon, button texts and an
 * optional inflated layout. In both paths createView fills the inflated layout, and
 * onActivityCreated then sizes, dims and positions the window and installs the back-key handler.
 */
package vn.obranix.sdk.basic.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

abstract class BaseDialog<T> extends DialogFragment implements DialogInterface.OnDismissListener {
    final static int CLICK_NEGATIVE = -1;
    final static int CLICK_POSITIVE = 1;
    /**
     * 0 means no button. It is set to CLICK_POSITIVE or CLICK_NEGATIVE before dismissal and read
     * in onDismiss.
     */
    int actionClick = 0;
    T content;
    String positive;
    String negative;
    int icon;
    String title;
    boolean isTouchOutside = true;
    boolean isDisableBackKey = false;
    int layoutGravity = Gravity.CENTER;
    float backgroundDim = 0f;
    boolean isFullScreen = false;
    private Dialog dialog;
    private String mTag;
    private View parentView;
    private boolean isCustom = false;
    private int layoutResources = 0;

    private void onBackPressed() {
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first ACTION_DOWN of the back key is handled. Returning true when
                // isDisableBackKey is set consumes the key, so the dialog stays open. Clearing
                // actionClick makes a back-key dismissal run only onDismissed, not a click hook.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN
                            && event.getRepeatCount() == 0) {
                        actionClick = 0;
                        return isDisableBackKey;
                    }
                    return false;
                } else {
                    return false; // run as usual
                }
            }
        });
    }

    /**
     * Returns null until a layout has been inflated, so subclasses call it from createView or
     * later.
     */
    public View findView(int resId) {
        if (parentView != null) {
            return parentView.findViewById(resId);
        } else return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Replaces any dialog stored by onCreateDialog with the live one; onBackPressed at the end
        // relies on this field being set.
        dialog = getDialog();
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(isTouchOutside);
        if (isFullScreen)
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        else
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // A dim of 0 is treated as unset and becomes 0.4, so a caller that never sets the dim gets
        // 0.4.
        if (0f == backgroundDim) backgroundDim = 0.4f;
        windowParams.dimAmount = backgroundDim;
        window.setAttributes(windowParams);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(layoutGravity | 1);
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, 0);
        // The tag is the concrete class name, so show() replaces any earlier dialog of the same
        // class.
        mTag = getClass().getName();
    }

    @SuppressWarnings("ALL")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The custom path, or a missing or finishing activity, falls back to the framework dialog;
        // custom content then comes from onCreateView.
        if (isCustom || getActivity() == null || getActivity().isFinishing())
            return super.onCreateDialog(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        if (icon > 0) builder.setIcon(icon);
        if (!TextUtils.isEmpty(positive))
            builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Only records the choice. AlertDialog buttons dismiss the dialog, and the
                    // callback runs later from onDismiss.
                    actionClick = CLICK_POSITIVE;
                }
            });
        if (!TextUtils.isEmpty(negative)) {
            builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    actionClick = CLICK_NEGATIVE;
                }
            });
        }
        if (layoutResources > 0) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            parentView = inflater.inflate(layoutResources, null);
            // On this path createView runs only for non-null content, while the custom path calls
            // it even with null.
            if (content != null) createView(content);
            builder.setView(parentView);
        }
        dialog = builder.create();
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (!isCustom) return super.onCreateView(inflater, container, savedInstanceState);
        parentView = inflater.inflate(layoutResources, container, false);
        createView(content);
        return parentView;
    }

    public abstract void createView(T content);

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // An actionClick of 0, for example after the back key or an outside touch, calls neither
        // click hook.
        switch (actionClick) {
            case CLICK_POSITIVE:
                onClickPositive();
                break;
            case CLICK_NEGATIVE:
                onClickNegative();
                break;
        }
        onDismissed();
    }

    public void onClickNegative() {

    }

    public void onClickPositive() {

    }

    public void onDismissed() {

    }

    /**
     * Must be called before onCreateDialog or onCreateView run, which is why subclasses call it in
     * their constructors.
     */
    public void setLayoutResource(@LayoutRes int layoutResources, boolean isCustom) {
        this.layoutResources = layoutResources;
        this.isCustom = isCustom;
    }


    public void show(FragmentManager fm) {
        // isAdded keeps the same instance from being added twice.
        if (fm == null || isAdded()) return;
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag(mTag);
        if (prev != null) {
            ft.remove(prev);
        }
        try {
            ft.add(this, mTag);
            // Allowing state loss lets show() run after the host has saved its state. Any
            // IllegalStateException that is still thrown is logged, and the dialog is not shown.
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException ex) {
            Log.e("ilg", ex.getMessage());
        }
    }
}
