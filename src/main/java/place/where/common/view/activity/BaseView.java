/*
 * An abstract FrameLayout base for app screens that gathers shared helpers: dependency injection,
 * a reusable error dialog and loading dialog, a custom toast, location permission prompts, fused
 * location updates and a feedback email intent. The constructor runs onCreate, which calls the
 * subclass's setScreenName, injects dependencies, hides the action bar and tints the status bar.
 * The owner is expected to forward onResume, onPause, onStart, onStop and onDestroy, because the
 * view does not get these on its own. For location, the call order is createGoogleApiClient,
 * createLocationRequest, connectGoogleApiClient, then startLocationUpdates once connected, with
 * stopLocationUpdates and disconnectGoogleApiClient at the end.
 */
package place.where.common.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import place.where.aeon.R;
import place.where.common.actions.ActionsCreator;
import place.where.common.actions.LogActionCreator;
import place.where.common.actions.VenueActionsCreator;
import place.where.common.app.ApplicationComponents;
import place.where.common.app.ApplicationLoader;
import place.where.common.app.LocationUpdateService;
import place.where.common.busses.DataBus;
import place.where.common.dispatchers.Dispatcher;
import place.where.common.stores.VenueStore;
import place.where.common.utils.Log;
import place.where.common.view.ui.DividerItemDecoration;
import place.where.common.wifiKit.WifiService;

import com.google.android.material.snackbar.Snackbar;

public abstract class BaseView extends FrameLayout {
    private static final String FEEDBACK_EMAIL_ADDRESS = "help@venueguide.example";
    private static final String FEEDBACK_SUBJECT = "Feedback to Venue Guide";

    /**
     * Same value as Activity.RESULT_OK, so results can be compared without an Activity reference.
     */
    public static final int RESULT_OK = -1;

    public ActionsCreator mActionsCreator;

    public Dispatcher mDispatcher;

    public DataBus mDataBus;

    public LogActionCreator mLogActionCreator;

    public VenueActionsCreator mVenueActionsCreator;

    public VenueStore mVenueStore;

    public SharedPreferences mPreferences;

    /**
     * The Context is used to build dialogs, resolve strings and start intents, while mActivity
     * supplies the window, action bar, application and layout inflater.
     */
    Context mContext;
    AppCompatActivity mActivity;

    /**
     * Request code passed with every location permission request in this class, so the activity's
     * permission result callback can tell those results apart.
     */
    protected static final int REQUEST_LOCATION = 1;
    private static final String TAG = BaseView.class.getName();

    /**
     * One error dialog is reused across showError calls until onDestroy dismisses it and sets it
     * to null.
     */
    protected MaterialDialog notifyDialog;
    /**
     * Set to null on hide, so the next showLoadingDialog builds a new dialog with no earlier title
     * or content.
     */
    protected MaterialDialog mLoadingMaterialDialog;
    protected ApplicationLoader application;
    protected String screenName;
    protected GoogleApiClient mGoogleApiClient;
    protected LocationRequest mLocationRequest;

    private View mToastLayout;
    private Toast mToast;

    private static String[] PERMISSIONS_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};

    private ApplicationComponents mApplicationComponents;

    /**
     * Because onCreate runs inside this constructor, subclass overrides such as setScreenName run
     * before the subclass's own field initializers and constructor body.
     */
    public BaseView(Context context, AppCompatActivity activity) {
        super(context);
        mContext = context;
        mActivity = activity;
        onCreate();
    }

    public static final int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    // Lazily creates the Toast that shows the custom_toast layout.
    private Toast inflateToast() {
        // The Toast and its layout are built on the first call only, and later calls reuse both,
        // so showToast just changes the text and duration.
        if (mToast == null) {
            mToast = new Toast(mActivity.getApplicationContext());
            // The toast sits at the bottom of the screen, 200 pixels up from the edge.
            mToast.setGravity(Gravity.BOTTOM, 0, 200);
            // Set the layout of the Toast
            mToastLayout = mActivity.getLayoutInflater().inflate(R.layout.custom_toast, ((ViewGroup) findViewById(R.id.toast_layout_root)));
            mToast.setView(mToastLayout);
        }

        return mToast;
    }

    public boolean checkIfLocationPermissionGranted() {
        boolean isGranted = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        Log.i(TAG, "checkIfLocationPermissionGranted " + isGranted);
        return isGranted;
    }

    /**
     * createGoogleApiClient must run first, or mGoogleApiClient is still null here.
     */
    public void connectGoogleApiClient() {
        mGoogleApiClient.connect();
    }

    public void createGoogleApiClient(GoogleApiClient.ConnectionCallbacks callback, GoogleApiClient.OnConnectionFailedListener listener) {
        // A second call keeps the first client and ignores the new callbacks.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                    .addConnectionCallbacks(callback)
                    .addOnConnectionFailedListener(listener)
                    .addApi(LocationServices.API)
                    .build();
        }
    }

    public void createLocationRequest() {
        // Updates come about every 60 * 1000 = 60000 ms (one minute) and no faster than every 1000
        // ms, even if other apps request location more often.
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        mLocationRequest.setInterval(60 * 1000);
        mLocationRequest.setFastestInterval(1000);
    }

    public void disconnectGoogleApiClient() {
        mGoogleApiClient.disconnect();
    }

    public ApplicationComponents getApplicationComponents() {
        return mApplicationComponents;
    }

    public void hideActionBar() {
        final ActionBar actionBar = mActivity.getSupportActionBar();
        if (actionBar != null && actionBar.isShowing()) {
            actionBar.hide();
        }
    }

    public void hideLoadingDialog() {
        // cancel closes the dialog, and clearing the field makes the next show build a fresh one.
        if (mLoadingMaterialDialog != null) {
            mLoadingMaterialDialog.cancel();
            mLoadingMaterialDialog = null;
        }
    }

    /**
     * Injection first uses the component of the activity's application. If that throws for any
     * reason, such as the application not being an ApplicationLoader, it falls back to the
     * component from ApplicationLoader.getInstance().
     */
    public void onCreate() {
        setScreenName();

        try {
            mApplicationComponents = ((ApplicationLoader) mActivity.getApplication()).getApplicationComponents();
            mApplicationComponents.inject(this);
        } catch (Exception e) {
            mApplicationComponents = ApplicationLoader.getInstance().getApplicationComponents();
            mApplicationComponents.inject(this);
        }
        hideActionBar();
        setStatusBarColor();
    }

    public void onDestroy() {
        hideLoadingDialog();
        if (notifyDialog != null) {
            notifyDialog.dismiss();
            notifyDialog = null;
        }
    }

    public void onPause() {

    }

    /**
     * trackScreen does nothing here and is a hook for subclasses. Any pending deal notification is
     * cleared only when a LocationUpdateService instance exists.
     */
    public void onResume() {
        trackScreen(screenName);
        LocationUpdateService locationUpdateService = LocationUpdateService.getInstance();
        if (locationUpdateService != null) {
            locationUpdateService.clearDealNotification();
        }
    }

    public void onStart() {

    }

    public void onStop() {

    }


    // Request Location permissions.
    public void requestLocationsPermissions(final Activity activity, View view) {

        // This returns true when the user has already denied the permission without choosing not
        // to be asked again, and only then is the rationale shown first.
        boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.ACCESS_FINE_LOCATION);

        if (shouldProvideRationale) {
            Log.i(TAG, "Displaying Locations permission rationale to provide additional context.");
            showLocationRationale(activity, view);
        } else {
            // Request permission. It's possible this can be auto answered if device policy
            // sets the permission in a given state or the user denied the permission
            // previously and checked "Never ask again".
            ActivityCompat.requestPermissions(mActivity, PERMISSIONS_LOCATION, REQUEST_LOCATION);
        }
    }

    /**
     * If no app on the device can handle the send intent, the exception is caught and nothing is
     * shown.
     */
    public void sendFeedbackEmail() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{FEEDBACK_EMAIL_ADDRESS});
        i.putExtra(Intent.EXTRA_SUBJECT, FEEDBACK_SUBJECT);
        i.putExtra(Intent.EXTRA_TEXT, "");
        try {
            mContext.startActivity(Intent.createChooser(i, mContext.getString(R.string.send_mail)));
        } catch (android.content.ActivityNotFoundException ex) {

        }
    }

    public abstract void setScreenName();

    public void setStatusBarColor() {
        // Set the color of the StatusBar
        Window window = mActivity.getWindow();
        // Without this flag the window does not draw the system bar background, and the color set
        // next has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(BaseView.getColor(mContext, R.color.torrevia_status_bar));
    }

    public void setupRecyclerView(RecyclerView recyclerView) {
        // VerticalLayout.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Divider.
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
    }

    public void showError(int stringID, String title) {
        showError(mContext.getString(stringID), title);
    }

    /**
     * A null title keeps whatever title an existing loading dialog already shows.
     */
    public void showLoadingDialog(int stringID) {
        showLoadingDialog(null, mContext.getString(stringID));
    }

    public void showLocationRationale(final Activity activity, View view) {
        // The value -2 is Snackbar's indefinite length, so the rationale stays on screen until the
        // user taps OK, and that tap then makes the permission request.
        Snackbar rationaleBar = Snackbar.make(view, view.getResources().getText(R.string.permission_location_rationale), -2);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request permission
                ActivityCompat.requestPermissions(activity, PERMISSIONS_LOCATION, REQUEST_LOCATION);

            }
        };
        rationaleBar.setAction(rationaleBar.getContext().getText(R.string.ok), onClickListener);
        rationaleBar.show();
    }

    public void showToast(String content, int duration) {
        inflateToast();
        // The text view is looked up in the kept toast layout on every call.
        TextView content_text = (TextView) (mToastLayout.findViewById(R.id.toast_content));
        content_text.setText(content);
        mToast.setDuration(duration);

        mToast.show();
    }

    /**
     * This needs a connected client and a request from createLocationRequest. A SecurityException,
     * thrown when location permission is missing, is caught and only printed, so no updates start.
     */
    public void startLocationUpdates(LocationListener listener) {
        try {
            Log.i(TAG, "startLocationUpdates");

            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, listener);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void startWifiService() {
        Intent service = new Intent(mContext, WifiService.class);
        mContext.startService(service);
    }

    public void stopLocationUpdates(LocationListener listener) {
        try {
            Log.i(TAG, "stopLocationUpdates");

            // The check skips removal when the client was never created or is already
            // disconnected.
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, listener);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * The app name is used as the default title.
     */
    public void showError(String content) {
        showError(content, mContext.getString(R.string.app_name));
    }

    public void showError(int stringID) {
        showError(mContext.getString(stringID));
    }

    public void showError(String content, String title) {
        // The builder runs only once. Later calls change the title and content of the same dialog.
        if (notifyDialog == null) {
            final MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
            builder.canceledOnTouchOutside(true);
            builder.contentGravity(GravityEnum.START);
            notifyDialog = builder.build();
        }

        // An empty title or content leaves the old value in place. For example, showError("A",
        // "T1") and then showError("B", "") shows title T1 with content B.
        if (!TextUtils.isEmpty(title))
            notifyDialog.setTitle(title);

        if (!TextUtils.isEmpty(content))
            notifyDialog.setContent(content);

        notifyDialog.show();
    }

    public void showLoadingDialog(String content) {
        showLoadingDialog(null, content);
    }

    public void showLoadingDialog(String title, int stringID) {
        showLoadingDialog(title, mContext.getString(stringID));
    }

    public void showLoadingDialog(String title, String content) {
        // The dialog shows indeterminate progress and cannot be dismissed by the back key or an
        // outside touch, so it closes only through hideLoadingDialog or onDestroy.
        if (mLoadingMaterialDialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
            builder.progress(true, 0);
            builder.cancelable(false);
            builder.contentGravity(GravityEnum.START);
            builder.canceledOnTouchOutside(false);
            mLoadingMaterialDialog = builder.build();
        }

        if (!TextUtils.isEmpty(title))
            mLoadingMaterialDialog.setTitle(title);

        if (!TextUtils.isEmpty(content))
            mLoadingMaterialDialog.setContent(content);

        mLoadingMaterialDialog.show();
    }

    // Get text from strings.xml and show it in the Toast.
    public void showToast(int id) {
        inflateToast();
        TextView content_text = (TextView) (mToastLayout.findViewById(R.id.toast_content));
        // This setText overload takes a string resource id, so the text is looked up in
        // strings.xml.
        content_text.setText(id);
        mToast.setDuration(Toast.LENGTH_SHORT);

        mToast.show();
    }

    public void trackScreen(String name) {

    }
}
