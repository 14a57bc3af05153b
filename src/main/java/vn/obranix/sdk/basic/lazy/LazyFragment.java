/*
 * Base fragment that inflates the subclass layout, consumes touches on its root view while hiding
 * the soft keyboard, and offers runtime permission checks. onCreateView inflates the layout,
 * attaches the touch listener, then calls createView; onDestroyView calls destroyView. A
 * permission check requests the permission, first showing a rationale dialog when the system asks
 * for one, and the request result updates the flag that checkPermission returns.
 */
package vn.obranix.sdk.basic.lazy;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.other.DebugLog;

public abstract class LazyFragment extends Fragment {

    /**
     * Request code shared by requestPermission and onRequestPermissionsResult; results carrying
     * other codes are ignored.
     */
    private final int REQUEST_PERMISSION_STATE = 1;
    /**
     * Last known permission outcome: true when already granted or a request is granted, false when
     * a request is denied. It is not reset between different permissions.
     */
    private boolean checkPermission = false;
    /**
     * Root view from onCreateView, read by findView and baseContext; it stays null until the
     * layout is inflated.
     */
    private View mView;

    /**
     * Static bridges called by the lambdas in onCreateView and showExplanation, forwarding to the
     * given fragment's private handlers.
     */
    public static boolean onViewTouch(LazyFragment lazy, View v, MotionEvent event) {
        return lazy.handleViewTouch(v, event);
    }

    public static void onExplanationClick(LazyFragment lazy, String permission, DialogInterface dialog, int which) {
        lazy.handleExplanationClick(permission, dialog, which);
    }

    private void hideKeyboard(View paramView) {
        if (paramView != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(paramView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Any touch reaching the root view hides the keyboard, and the default true from disableTouch
     * consumes the event so it does not reach views beneath the fragment.
     */
    private boolean handleViewTouch(View v, MotionEvent event) {

        hideKeyboard(mView);
        return disableTouch();
    }

    private void handleExplanationClick(String permission, DialogInterface dialog, int which) {
        requestPermission(permission);
    }

    /**
     * An already granted permission sets the flag at once. Otherwise, with an attached activity,
     * the rationale dialog is shown when the system wants one, else the request goes out directly;
     * with no activity nothing happens.
     */
    private void permission(String permission) {

        if (ContextCompat.checkSelfPermission(baseContext(), permission) != PackageManager.PERMISSION_GRANTED) {

            if (getActivity() != null) {

                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {

                    showExplanation(permission);

                } else requestPermission(permission);
            }

        } else checkPermission = true;
    }

    private void requestPermission(String permission) {

        if (getActivity() != null)
            ActivityCompat.requestPermissions(
                    getActivity(), new String[]{permission}, REQUEST_PERMISSION_STATE
            );
    }

    private void showExplanation(String permission) {

        // The OK button requests the permission only after the explanation has been shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(baseContext());

        builder.setTitle(baseContext().getString(R.string.il_txt_permission_needed))
                .setMessage(baseContext().getString(R.string.il_txt_permission_needed))
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> onExplanationClick(this, permission, dialog, which));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public AppCompatActivity baseActivity() {
        return (AppCompatActivity) getActivity();
    }

    public Context baseContext() {

        // Null when the fragment is detached. Once it is attached and inflated, the root view's
        // context wins over the activity's base or application context.
        Context context = getActivity() != null
                ? (getActivity().getBaseContext() == null
                ? getActivity().getApplicationContext()
                : getActivity().getBaseContext())
                : null;

        if (context != null && mView != null) context = mView.getContext();
        return context;
    }

    /**
     * Returns at once. When a request or rationale is started, the value is whatever the flag held
     * before, and onRequestPermissionsResult updates it later.
     */
    public boolean checkPermission(String permission) {

        permission(permission);
        return checkPermission;
    }

    public FragmentManager childFragmentManager() {
        return getChildFragmentManager();
    }

    /**
     * Null before onCreateView has inflated the root view, or when no view has the id.
     */
    public <T extends View> T findView(int id) {
        return mView != null ? mView.findViewById(id) : null;
    }

    public abstract void createView(Bundle savedInstanceState);

    /**
     * Optional hook, empty by default, called after the framework's onDestroyView.
     */
    public void destroyView() {

    }

    /**
     * Override to return false so root-view touches pass through; the keyboard is still hidden
     * either way.
     */
    public boolean disableTouch() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mView = inflater.inflate(layoutResource(), container, false);
        // The listener is attached and mView is set before createView runs, so findView works
        // inside createView.
        mView.setOnTouchListener((v, event) -> onViewTouch(this, v, event));
        createView(savedInstanceState);
        return mView;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        destroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_STATE: {
                // Only the first result is checked, since requestPermission asks for one
                // permission at a time; an empty array, as from a cancelled request, counts as
                // denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DebugLog.showToast(baseContext(), baseContext().getString(R.string.il_txt_permission_granted));
                    checkPermission = true;
                } else {
                    checkPermission = false;
                    DebugLog.showToast(baseContext(), baseContext().getString(R.string.il_txt_permission_denied));
                }
            }
        }
    }

    public FragmentManager parentFragmentManager() {
        return getParentFragmentManager();
    }

    public abstract int layoutResource();
}
