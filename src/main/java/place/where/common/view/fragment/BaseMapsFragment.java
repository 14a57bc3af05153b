package place.where.common.view.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import android.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import place.where.common.actions.ActionsCreator;
import place.where.common.actions.LogActionCreator;
import place.where.common.actions.VenueActionsCreator;
import place.where.common.app.ApplicationLoader;
import place.where.common.busses.DataBus;
import place.where.common.dispatchers.Dispatcher;
import place.where.common.stores.VenueStore;
import place.where.common.view.activity.TorreviaActivity;

/**
 * Base of the map fragments: gets the shared creators, buses, store and preferences from the
 * application's component when created, and shows errors and progress through the hosting
 * TorreviaActivity, or by itself when the host is another activity.
 */
public abstract class BaseMapsFragment extends Fragment {
    /**
     * All seven fields are filled together by injectIfNeeded; mVenueStore still being null marks
     * that injection has not run yet.
     */
    @Inject
    ActionsCreator mActionsCreator;
    @Inject
    DataBus mDataBus;
    @Inject
    Dispatcher mDispatcher;
    @Inject
    VenueStore mVenueStore;
    @Inject
    LogActionCreator mLogActionCreator;
    @Inject
    SharedPreferences mPreferences;
    @Inject
    VenueActionsCreator mVenueActionsCreator;

    protected ApplicationLoader application;
    private ProgressDialog mLoadingDialog;

    /**
     * Injects the shared fields once; the application's component comes from the running
     * ApplicationLoader, which a host app creates with ApplicationLoader(Context).
     */
    protected void injectIfNeeded() {
        // The null check makes repeated calls cheap and keeps the injected instances from being
        // replaced. Subclasses call this before onCreate, for example from a constructor.
        if (mVenueStore == null) {
            application = ApplicationLoader.getInstance();
            application.getApplicationComponents().inject(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the fields are ready for anything the super
        // call or a subclass runs during creation.
        injectIfNeeded();
        super.onCreate(savedInstanceState);
    }

    /**
     * Also returns null while the fragment is detached, because getActivity is then null and
     * instanceof fails. Each method below therefore falls back to its own path, which also checks
     * getContext.
     */
    private TorreviaActivity torreviaHost() {
        return getActivity() instanceof TorreviaActivity ? (TorreviaActivity) getActivity() : null;
    }

    public boolean checkIfLocationPermissionGranted() {
        if (torreviaHost() != null) {
            return torreviaHost().checkIfLocationPermissionGranted();
        }
        // Without a TorreviaActivity host, the fine location permission is checked directly; a
        // detached fragment reports it as not granted.
        return getContext() != null && ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public void showError(String message) {
        if (torreviaHost() != null) {
            torreviaHost().showError(message);
        } else if (getContext() != null) {
            new AlertDialog.Builder(getContext()).setMessage(message)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }

    public void showError(int resId) {
        showError(getString(resId));
    }

    /**
     * The fallback dialog is indeterminate and cannot be cancelled by the user. Any dialog this
     * fragment already shows is dismissed first, so at most one is held in mLoadingDialog.
     */
    public void showLoadingDialog(String message) {
        if (torreviaHost() != null) {
            torreviaHost().showLoadingDialog(message);
        } else if (getContext() != null) {
            hideLoadingDialog();
            mLoadingDialog = ProgressDialog.show(getContext(), null, message, true, false);
        }
    }

    public void showLoadingDialog(int resId) {
        showLoadingDialog(getString(resId));
    }

    /**
     * Only a dialog created by this fragment is dismissed here; for a TorreviaActivity host, the
     * host dismisses its own. Clearing the field keeps a second call from dismissing twice.
     */
    public void hideLoadingDialog() {
        if (torreviaHost() != null) {
            torreviaHost().hideLoadingDialog();
        } else if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }
}
