/*
 * Base screen that tracks whether the network and location are available. A receiver registered in
 * createView and removed in destroyView turns network and location broadcasts into dialogs or
 * state callbacks, and passes all other actions to broadcastReceiver. The dialogs send the user to
 * system settings. On return, onActivityResult either reports at once, if a broadcast has already
 * arrived, or starts a LazyReminderTask that checks the state. The default onNetworkState and
 * onLocationState stop that task. Two flags pair the broadcast with the returned result, which may
 * arrive in either order.
 */
package vn.obranix.sdk.basic.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;

import androidx.fragment.app.FragmentManager;

import io.reactivex.disposables.Disposable;


import vn.obranix.sdk.basic.dialog.LazyCustomDialog;
import vn.obranix.sdk.basic.lazy.LazyActivity;
import vn.obranix.sdk.basic.location.LazyLocationHelper;
import vn.obranix.sdk.basic.other.BasicConst;
import vn.obranix.sdk.basic.receiver.LocationReceiver;
import vn.obranix.sdk.basic.receiver.LocationView;
import vn.obranix.sdk.basic.receiver.NetworkReceiver;
import vn.obranix.sdk.basic.receiver.NetworkView;
import vn.obranix.sdk.basic.service.LazyReminderTask;

public abstract class BaseActivity extends LazyActivity {

    /**
     * Handle of the task started by resultWaiting; both state callbacks stop the task through it.
     */
    private Disposable disposable;
    /**
     * flagBroadcast means a network-connected or location broadcast arrived after the last dialog
     * opened, and flagForResult means the user has come back from a settings screen. resetFlag
     * clears both when a dialog opens.
     */
    private boolean flagBroadcast = false;
    private boolean flagForResult = false;

    @Override
    public void createView(final Bundle savedInstanceState) {
        filterAction();
    }

    @Override
    public void destroyView() {
        // Removes the same receiver instance that createView registered.
        unregisterReceiver(broadcastReceiver);
    }

    public FragmentManager baseFragmentManager() {
        return getSupportFragmentManager();
    }

    private void resetFlag() {
        this.flagBroadcast = false;
        this.flagForResult = false;
    }

    /**
     * BaseFragment.hiddenToolBar calls this with View.GONE or View.VISIBLE.
     */
    public void customToolBar(final int visible, final String title) {
        // override to customize the toolbar
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {

            final String action = intent.getAction();

            if (BasicConst.BroadcastNetwork.equals(action)) {
                final Bundle bundle = intent.getExtras();
                // Missing extras or missing keys count as false.
                final boolean alert = bundle != null && bundle.containsKey("network_alert") ? bundle.getBoolean("network_alert") : false;
                final boolean connect = bundle != null && bundle.containsKey("network_connected") ? bundle.getBoolean("network_connected") : false;

                // alert takes precedence over connect. An intent with neither set falls through
                // past the location check to broadcastReceiver.
                if (alert) {
                    dialogNetwork();
                    return;
                } else if (connect) {
                    // If the settings screen has already returned, the state is reported now.
                    // Otherwise onActivityResult sees this flag later and reports at once.
                    flagBroadcast = true;
                    if (flagForResult) {
                        onNetworkState(connect);
                    }
                    return;
                }
            }

            if (BasicConst.BroadcastLocation.equals(action)) {
                // Any location broadcast counts as location being on; its extras are not read.
                flagBroadcast = true;
                if (flagForResult) {
                    onLocationState(true);
                }
                return;
            }

            // Payment broadcasts, and any action added in filterAction(IntentFilter), end up here.
            broadcastReceiver(action, intent);
        }
    };

    /**
     * Called while createView builds the filter, before registration, so any action added here
     * reaches broadcastReceiver.
     */
    public void filterAction(final IntentFilter filter) {
        // override to add extra intent actions
    }

    public void broadcastReceiver(final String action, final Intent intent) {
        // your self handle receiver here that you declare and add by paragraph 'filterAction(final IntentFilter filter)'
    }

    private void filterAction() {
        final IntentFilter filter = new IntentFilter();

        filter.addAction(BasicConst.BroadcastNetwork);
        filter.addAction(BasicConst.BroadcastLocation);
        filter.addAction(BasicConst.BroadcastPayment);

        filterAction(filter);

        // From API level 33 the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, filter);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 9319 is the request code dialogNetwork uses for Wi-Fi settings, and 3916 is the one
        // dialogLocation uses for location settings. The boolean tells resultWaiting which state
        // to check.
        if (9319 == requestCode) {
            this.flagForResult = true;
            resultWaiting(true);
        } else if (3916 == requestCode) {
            this.flagForResult = true;
            resultWaiting(false);
        }
    }

    /**
     * The default only stops the reminder task. An override that skips super leaves nothing here
     * to stop the task that resultWaiting started.
     */
    public void onNetworkState(final boolean connected) {
        LazyReminderTask.getInstance().onStop(disposable);
    }

    public void onLocationState(final boolean enable) {
        LazyReminderTask.getInstance().onStop(disposable);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded to the LazyLocationHelper singleton whatever the request code.
        LazyLocationHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void dialogNetwork() {
        // Clears both flags so that only a broadcast and a settings return arriving after this
        // dialog are paired.
        resetFlag();

        final BaseDialog fragment = NetworkView.newInstance();
        final LazyCustomDialog dialog = LazyCustomDialog.builder().setLayoutGravity(Gravity.CENTER).addContentView(fragment)
                .onPositive(value -> startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 9319))
                .onNegative(value -> onNetworkState(false))
                .onDismissed(value -> {
                    // A dismissal with no value counts as the user declining; dismissals that
                    // carry a value are ignored here.
                    if (value == null) {
                        onNetworkState(false);
                    }
                })
                .build();
        dialog.show(getSupportFragmentManager());

        // Links the content fragment to the dialog so its sendPositive and sendNegative calls
        // reach it.
        fragment.setOnDialog(dialog);
    }

    /**
     * Public so that subclasses can ask for location. The receiver never opens this dialog itself.
     */
    public void dialogLocation() {
        resetFlag();

        final BaseDialog fragment = new LocationView();
        final LazyCustomDialog dialog = LazyCustomDialog.builder().setLayoutGravity(Gravity.CENTER).addContentView(fragment)
                .onPositive(value -> startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 3916))
                .onNegative(value -> onLocationState(false))
                .onDismissed(value -> {
                    if (value == null) {
                        onLocationState(false);
                    }
                })
                .build();
        dialog.show(getSupportFragmentManager());

        fragment.setOnDialog(dialog);
    }

    private void resultWaiting(final boolean listen) {
        // A broadcast has already arrived, so the current state is read right away.
        if (this.flagBroadcast) {
            resultProcessing(listen);
            return;
        }

        // Stops the task held from any earlier call before the handle is replaced. The values 1000
        // and 1000 are passed to LazyReminderTask as given.
        LazyReminderTask.getInstance().onStop(disposable);
        disposable = LazyReminderTask.getInstance().onStart(1000, 1000, () -> resultProcessing(listen));
    }

    private void resultProcessing(final boolean listen) {
        if (listen) {
            // The live check decides the value reported; for example, no connection gives
            // onNetworkState(false).
            onNetworkState(NetworkReceiver.networkConnected(baseContext()));
        } else {
            onLocationState(LocationReceiver.locationTurnOn(baseContext()));
        }
    }
}
