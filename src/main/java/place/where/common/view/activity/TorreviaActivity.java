/*
 * Common base for the app's screens, covering dependency injection, lifecycle hooks, location
 * access, dialogs and small helpers. onCreate first asks the subclass for its screen name, then
 * injects the shared dependencies through the application's components, hides the action bar and
 * tints the status bar. Location work follows a fixed order: createGoogleApiClient and
 * createLocationRequest, then connectGoogleApiClient, then startLocationUpdates once connected,
 * and finally stopLocationUpdates and disconnectGoogleApiClient. Loading and error dialogs are
 * built lazily, kept in fields and reused between calls, and onDestroy dismisses any loading
 * dialog still showing.
 */
package place.where.common.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import javax.inject.Inject;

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

public abstract class TorreviaActivity extends AppCompatActivity {

    private static final String TAG = TorreviaActivity.class.getCanonicalName();
    private static final String FEEDBACK_EMAIL_ADDRESS = "help@feedback.example";
    private static final String FEEDBACK_SUBJECT = "Feedback to TorreVia";
    private ApplicationComponents mApplicationComponents;

    /**
     * The injected fields are public because TorreviaActivity_MembersInjector assigns them
     * directly. They stay null until onCreate has run the injection.
     */
    @Inject
    public ActionsCreator mActionsCreator;

    @Inject
    public Dispatcher mDispatcher;

    @Inject
    public DataBus mDataBus;

    @Inject
    public LogActionCreator mLogActionCreator;

    @Inject
    public VenueActionsCreator mVenueActionsCreator;

    @Inject
    public SharedPreferences mPreferences;

    @Inject
    public VenueStore mVenueStore;

    /**
     * Set by each subclass in setScreenName, which onCreate calls, and passed to trackScreen in
     * onResume.
     */
    protected String screenName;

    private Toast mToast;

    private View mToastLayout;

    private static String[] PERMISSIONS_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Request code passed to requestPermissions; the permission result arrives in the activity's
     * onRequestPermissionsResult with this same code, 1.
     */
    protected static final int REQUEST_LOCATION = 1;

    /**
     * Null while no loading dialog exists. hideLoadingDialog resets it to null, so the next
     * showLoadingDialog builds a fresh dialog.
     */
    protected MaterialDialog mLoadingMaterialDialog;
    protected MaterialDialog notifyDialog;

    /**
     * Static wrapper over ContextCompat.getColor, which resolves a color resource for the given
     * context on every API level.
     */
    public static final int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public boolean checkIfLocationPermissionGranted(){
        // Checks only the fine location permission, the same one requested through
        // PERMISSIONS_LOCATION.
        boolean isGranted =  ( ContextCompat.checkSelfPermission( this, Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED );
        Log.i(TAG, "checkIfLocationPermissionGranted " + isGranted);
        return isGranted;
    }


    protected GoogleApiClient mGoogleApiClient;
    protected LocationRequest mLocationRequest;

    public void connectGoogleApiClient(){

        // Precondition: createGoogleApiClient must have run first; otherwise mGoogleApiClient is
        // null and this throws NullPointerException.
        mGoogleApiClient.connect();
    }

    public void createGoogleApiClient(GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener){

        // Builds the client only once. Later calls keep the first client and ignore the callbacks
        // they pass in.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(connectionCallbacks)
                    .addOnConnectionFailedListener(connectionFailedListener)
                    .addApi(LocationServices.API)
                    .build();
        }

    }

    public void createLocationRequest(){
        // Uses balanced-power priority with a normal interval of 60000 ms (one minute) and a
        // fastest interval of 1000 ms. With that fastest interval, updates obtained for other apps
        // can arrive as often as once a second.
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        mLocationRequest.setInterval( 60000L);
        mLocationRequest.setFastestInterval( 1000L);

    }

    public void disconnectGoogleApiClient(){
        // Has the same precondition as connectGoogleApiClient: the client must already have been
        // created.
        mGoogleApiClient.disconnect();
    }

    public ApplicationComponents getApplicationComponents() {
        return mApplicationComponents;
    }

    public void hideActionBar(){
        // The support action bar is null when the theme provides none, which is why it is checked
        // before hiding.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && actionBar.isShowing()){
            actionBar.hide();
        }

    }

    public void hideLoadingDialog(){
        if (mLoadingMaterialDialog != null){
            // Cancelling and then clearing the field means a later showLoadingDialog rebuilds the
            // dialog instead of reusing a cancelled one.
            mLoadingMaterialDialog.cancel();
            mLoadingMaterialDialog = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Runs before injection, so a subclass's setScreenName must not touch the injected fields,
        // which are still null at this point.
        setScreenName();

        // Injection first casts the activity's own application object to ApplicationLoader. If
        // that throws, for example a ClassCastException when the application is another type, it
        // falls back to the ApplicationLoader singleton.
        try{
            mApplicationComponents = ((ApplicationLoader) (this.getApplication())).getApplicationComponents();
            mApplicationComponents.inject(this);
        }catch (Exception e) {
            mApplicationComponents = ApplicationLoader.getInstance().getApplicationComponents();
            mApplicationComponents.inject(this);
        }

        hideActionBar();


        setStatusBarColor();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a loading dialog that is still showing, so it does not outlive the destroyed
        // activity's window.
        hideLoadingDialog();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
        trackScreen(screenName);
        LocationUpdateService locationUpdateService = LocationUpdateService.getInstance();

        // LocationUpdateService.getInstance may return null, so the deal notification is cleared
        // only when an instance exists.
        if (locationUpdateService != null){
            locationUpdateService.clearDealNotification();
        }

    }

    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    public void onStop(){
        super.onStop();
    }

    public abstract void setScreenName();

    public void trackScreen(String screenName){
    }


    public void requestLocationsPermissions(final Activity activity, View parentContainer) {
        // When shouldShowRequestPermissionRationale is true, typically after an earlier denial, a
        // Snackbar explains the need first. Otherwise the system permission dialog is requested
        // straight away.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            Log.i(TAG, "Displaying Locations permission rationale to provide additional context.");
            showLocationRationale(activity, parentContainer);
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS_LOCATION, REQUEST_LOCATION);
        }
    }

    public void sendFeedbackEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to email-capable apps. If no app can take the
        // intent, ActivityNotFoundException is caught and nothing is shown.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {FEEDBACK_EMAIL_ADDRESS});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, FEEDBACK_SUBJECT);
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        try {
            startActivity(Intent.createChooser(emailIntent, getString(R.string.send_mail)));
        } catch (ActivityNotFoundException ex) {
        }
    }

    public void setStatusBarColor() {

        Window window = getWindow();
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds,
        // so this flag is set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(TorreviaActivity.getColor(this, R.color.torrevia_status_bar));

    }

    public void setupRecyclerView(RecyclerView recyclerView){
        // Gives the list a vertical LinearLayoutManager plus a DividerItemDecoration between rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
    }


    public void showError(String message, String title) {

        // A single notifyDialog is built on the first call and reused. Title and content are
        // replaced only when the new value is non-empty, so an empty argument leaves the previous
        // text in place.
        if (notifyDialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(TorreviaActivity.this);
            builder.contentGravity(GravityEnum.START);
            builder.canceledOnTouchOutside(true);

            notifyDialog = builder.build();
        }


        if (!TextUtils.isEmpty(title)) {
            notifyDialog.setTitle(title);
        }


        if (!TextUtils.isEmpty(message)) {
            notifyDialog.setContent(message);
        }

        notifyDialog.show();

    }

    public void showError(String message){
        // Uses the app name string as the dialog title.
        showError(message, getString(R.string.app_name));

    }
    public void showError(int resId){
        showError(getString(resId));
    }

    public void showLoadingDialog(int resId){
        showLoadingDialog(null, getString(resId));
    }

    public void showLoadingDialog(String message){
        showLoadingDialog(null, message);
    }

    public void showLoadingDialog(String title, String message){

        // The loading dialog shows an indeterminate progress indicator and cannot be dismissed by
        // back or by an outside touch; only hideLoadingDialog closes it. The one-argument
        // overloads pass a null title, which leaves any earlier title unchanged.
        if (mLoadingMaterialDialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(TorreviaActivity.this);
            builder.progress(true, 0);
            builder.cancelable(false);
            builder.contentGravity(GravityEnum.START);
            builder.canceledOnTouchOutside(false);

            mLoadingMaterialDialog = builder.build();
        }


        if (!TextUtils.isEmpty(title)) {
            mLoadingMaterialDialog.setTitle(title);
        }


        if (!TextUtils.isEmpty(message)) {
            mLoadingMaterialDialog.setContent(message);
        }

        mLoadingMaterialDialog.show();

    }

    public void showLocationRationale(final Activity activity, View view) {
        // -2: shown until dismissed
        Snackbar snackbar = Snackbar.make(view, view.getResources().getText(R.string.permission_location_rationale), -2);
        // The OK action requests on the passed activity, so the result goes to that activity's
        // onRequestPermissionsResult with REQUEST_LOCATION.
        snackbar.setAction(snackbar.getContext().getText(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS_LOCATION, REQUEST_LOCATION);
            }
        });

        snackbar.show();
    }
    public void startLocationUpdates(LocationListener locationListener) {
        try {
            Log.i(TAG, "startLocationUpdates");
            // Needs a connected client and a request built by createLocationRequest. Without
            // granted location permission this throws SecurityException, which is only printed.
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, locationListener);

        } catch (SecurityException se){
            se.printStackTrace();
        }
    }

    public void startWifiService(){
        // Starts WifiService with an explicit intent. A repeated call delivers another start to
        // the running service instead of creating a second instance.
        startService(new Intent(this,WifiService.class));
    }

    public void stopLocationUpdates(LocationListener locationListener){
        try {
            Log.i(TAG, "stopLocationUpdates");
            // Skips the removal when the client was never created or is not connected.
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()){
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, locationListener);
            }
        } catch (SecurityException se){
            se.printStackTrace();
        }
    }
}
