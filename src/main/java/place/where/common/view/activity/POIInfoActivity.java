/*
 * Shows the details of one point of interest and lets the user pick it as the start or end of a
 * route. init injects the buses and action creator, fills phone, website, hours and name from
 * intent extras, and binds click handlers; onResume registers with the dispatcher and data bus and
 * asks for the POI by id. Replies arrive in onPOIUpdate: GET_POI_BY_ID shows floor, cover photo
 * and exhibitor section and triggers a single info request, and INFO_SUCCEED fills the still-empty
 * fields, the ads image and exhibitor details. Choosing From or To records the selection, returns
 * the ids as the result and finishes; onPause drops the registrations.
 */
package place.where.common.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import com.klinker.android.sliding.SlidingActivity;


import com.afollestad.materialdialogs.MaterialDialog;

import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.Locale;

import com.afollestad.materialdialogs.GravityEnum;

import place.where.aeon.R;
import place.where.common.MyLog;
import place.where.common.actions.ActionsCreator;
import place.where.common.actions.LogActionCreator;
import place.where.common.app.ApplicationComponents;
import place.where.common.app.ApplicationLoader;
import place.where.common.busses.DataBus;
import place.where.common.data.POIData;
import place.where.common.dispatchers.Dispatcher;
import place.where.common.domainmodels.PoiAdsModel;
import place.where.common.domainmodels.PoiModel;
import place.where.common.stores.VenueStore;
import place.where.common.utils.Constants;
import place.where.common.utils.LanguageUtils;
import place.where.common.utils.Log;
import place.where.common.utils.POIHelper;
import place.where.common.view.ui.AEONTextView;


public class POIInfoActivity extends SlidingActivity {
    private static final String TAG = POIInfoActivity.class.getSimpleName();
    /**
     * Cover photo options: disk cache only, ARGB_4444 bitmaps and EXACTLY scaling, built once in
     * the static block and shared by every instance.
     */
    private static final DisplayImageOptions mPOIDisplayImageOptions;
    /**
     * Ads image options: disk cache only and RGB_565 bitmaps, with the library's default scaling.
     */
    private static final DisplayImageOptions options;
    private ApplicationLoader application;

    DataBus mDataBus;

    Dispatcher mDispatcher;

    ActionsCreator mActionsCreator;

    LogActionCreator mLogActionCreator;

    VenueStore mVenueStore;

    protected MaterialDialog mLoadingMaterialDialog;

    protected MaterialDialog notifyDialog;

    /**
     * Set in onDestroy and onDetachedFromWindow; the cover photo callback checks it so a load that
     * finishes late does not touch the view.
     */
    private boolean isDetached = false;
    private ApplicationComponents mApplicationComponents;
    /**
     * Cleared on the first GET_POI_BY_ID reply, so the info request is sent once even though
     * onResume asks for the POI again on every resume.
     */
    private boolean shouldGetPOIInfo = true;
    /**
     * From the SUB_VENUE_NULL extra; when true, onResume shows the not-available warning and hides
     * both route buttons.
     */
    private boolean mIsSubVenueNull = false;

    /**
     * Last non-null POI received in onPOIUpdate; clickFrom and clickTo do nothing while it is
     * null.
     */
    private PoiModel mPointOfInterest;

    /**
     * From the POI_ID extra, defaulting to 1 when the key is absent; stays 0 when the intent
     * carries no extras at all.
     */
    long poiID;
    AEONTextView mTvwFloor;
    TextView mPoiName;
    AEONTextView mBtnFrom;
    AEONTextView mBtnTo;
    AEONTextView mTvwPhone;
    AEONTextView mTvwWebsite;
    AEONTextView mTvwTime;
    AEONTextView mTvwBoothNumber;
    AEONTextView mTvwDescription;
    AEONTextView mTvwMailingAddress;
    AEONTextView mTvwEmail;
    AEONTextView mTvwContactName;
    ImageView mImgAds;
    String mWebsite;
    String mTime;
    String mName;
    String mPhoneNumber;
    View mViewExhibitorDetail;

    static {
        // display options for the POI cover photo
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(false);
        builder.cacheOnDisk(true);
        builder.bitmapConfig(Bitmap.Config.ARGB_4444);
        builder.imageScaleType(ImageScaleType.EXACTLY);
        mPOIDisplayImageOptions = builder.build();

        // display options for the ads image
        DisplayImageOptions.Builder builderOption = new DisplayImageOptions.Builder();
        builderOption.cacheInMemory(false);
        builderOption.cacheOnDisk(true);
        builderOption.bitmapConfig(Bitmap.Config.RGB_565);
        options = builderOption.build();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Locale locale = Locale.getDefault();
        String lang = locale.getLanguage();
        // Runs before setContent, so the layout is inflated only after it.
        LanguageUtils.changeLanguage(this);
        setContent(R.layout.activity_poiinfo);
        // If the cast or the injection throws, the catch retries with the ApplicationLoader
        // singleton; either path runs inject, which sets the bus, dispatcher, action creator and
        // store that onResume uses.
        try {
            application = (ApplicationLoader) getApplication();
            mApplicationComponents = application.getApplicationComponents();
            mApplicationComponents.inject(this);
        } catch (Exception ign) {
            application = ApplicationLoader.getInstance();
            mApplicationComponents = application.getApplicationComponents();
            mApplicationComponents.inject(this);
        }
        setPrimaryColors(getResources().getColor(R.color.torrevia_dark_gray),
                getResources().getColor(R.color.torrevia_dark_gray));
        mPoiName = (TextView) findViewById(R.id.poi_name);
        mBtnFrom = (AEONTextView) findViewById(R.id.poi_from_btn);
        mBtnTo = (AEONTextView) findViewById(R.id.poi_to_btn);
        mTvwFloor = (AEONTextView) findViewById(R.id.poi_floor);
        mTvwPhone = (AEONTextView) findViewById(R.id.poi_phone);
        mTvwWebsite = (AEONTextView) findViewById(R.id.poi_website);
        mTvwTime = (AEONTextView) findViewById(R.id.poi_time);
        mImgAds = (ImageView) findViewById(R.id.poi_ads);

        mTvwBoothNumber = (AEONTextView) findViewById(R.id.poi_booth_number);
        mTvwDescription = (AEONTextView) findViewById(R.id.poi_description);
        mTvwMailingAddress = (AEONTextView) findViewById(R.id.poi_mailing_address);
        mTvwEmail = (AEONTextView) findViewById(R.id.poi_email);
        mTvwContactName = (AEONTextView) findViewById(R.id.poi_contact_name);
        mViewExhibitorDetail = findViewById(R.id.layout_exhibitors_detail);
        // Values set here take precedence, because displayDataFromAPI only fills views that are
        // still empty.
        final Bundle bundle = getIntent().getExtras();
        MyLog.logDebug("Bundle " + bundle);
        if (bundle != null) {
            poiID = bundle.getLong("POI_ID", 1);
            mPhoneNumber = bundle.getString("POI_PHONE_NUMBER", "");
            mWebsite = bundle.getString("POI_WEBSITE", "");
            mTime = bundle.getString("POI_TIME", "");
            mIsSubVenueNull = bundle.getBoolean("SUB_VENUE_NULL", false);
            mName = bundle.getString("POI_NAME", "");
            MyLog.logDebug(mName + mIsSubVenueNull + " " + poiID + " " + mPhoneNumber + " " + mWebsite);
            mTvwPhone.setText(mPhoneNumber);
            mTvwWebsite.setText(mWebsite);
            mTvwTime.setText(mTime);
            // A missing or empty POI_NAME hides the name view instead of leaving a blank line.
            if (mName != null && !mName.equals("")) {
                mPoiName.setVisibility(View.VISIBLE);
                mPoiName.setText(mName);
            } else {
                mPoiName.setVisibility(View.GONE);
            }
        }
        setOnClick();
    }

    /**
     * Fills phone, hours and website from the fetched model only where the view is still empty.
     * Example: an intent with POI_PHONE_NUMBER "" leaves the phone view empty, so the model's
     * phone is shown; a non-empty extra is kept and the model's phone is ignored. Then shows the
     * ads image and exhibitor fields.
     */
    private void displayDataFromAPI(PoiModel poiModel) {

        if (mTvwPhone.getText().toString() == null || mTvwPhone.getText().toString().equals("")) {
            mTvwPhone.setText(poiModel.getPhone());
        }
        if (mTvwTime.getText().toString() == null || mTvwTime.getText().toString().equals("")) {
            mTvwTime.setText(poiModel.getOpenCloseTime());
        }
        if (mTvwWebsite.getText().toString() == null || mTvwWebsite.getText().toString().equals("")) {
            mTvwWebsite.setText(poiModel.getWebsite());
        }
        displayAds(poiModel);
        checkToDisplayExhibitors(poiModel);

    }

    /**
     * Only the first ad is used; a null or empty list, or an empty URL, leaves the ads view
     * unchanged.
     */
    private void displayAds(PoiModel poiModel) {

        List<PoiAdsModel> ads = poiModel.getListAds();
        if (ads != null && ads.size() != 0){
            final String photoUrl = ads.get(0).getImageUrl();

            if (!TextUtils.isEmpty(photoUrl)) {
                ImageLoader.getInstance().displayImage(photoUrl, mImgAds, options);
            }
        }
    }

    /**
     * Fills the exhibitor texts only for exhibitors; the container's visibility is set in
     * onPOIUpdate.
     */
    private void checkToDisplayExhibitors(PoiModel poiModel) {
        if (POIHelper.isExhibitor(poiModel)) {
            mTvwBoothNumber.setText(poiModel.getBoothNumber());
            mTvwDescription.setText(poiModel.getDescription());
            mTvwEmail.setText(poiModel.getEmail());
            mTvwMailingAddress.setText(poiModel.getMailingAddress());
            mTvwContactName.setText(poiModel.getContactName());
        }
    }

    private void displayLocalData(PoiModel poiModel) {
        // With more than one floor, the floor name is looked up in FLOOR_NAME_AEON_MAP for a
        // string resource, and a missing or 0 id falls back to the raw floor name. A single-floor
        // venue shows the venue name, and no parent venue leaves the label untouched.
        if (poiModel.getParentVenue() != null) {
            if (poiModel.getParentVenue().getNumberFloor() > 1) {
                Integer id = Constants.FLOOR_NAME_AEON.FLOOR_NAME_AEON_MAP.get(poiModel.getParentFloor().getName());
                if (id != null && id !=0 ){
                    mTvwFloor.setText(getString(id));
                } else {
                    mTvwFloor.setText(poiModel.getParentFloor().getName());
                }
            } else {
                mTvwFloor.setText(poiModel.getParentVenue().getName());
            }
        }

        final String photoUrl;
        // Downloaded venue data means the cover comes from the local offline path; otherwise it
        // comes from the remote URL.
        if (poiModel.getParentVenue() != null && poiModel.getParentVenue().isDataOfflineDownloaded()){
            photoUrl = poiModel.getOfflineCoverPath();
        } else {
            photoUrl = poiModel.getImageCoverUrl();
        }
        final ImageView imageView = (ImageView) findViewById(R.id.photo);

        if (!TextUtils.isEmpty(photoUrl)) {
            // loadImage has no target view, so the bitmap arrives only through the listener, which
            // sets it while isDetached is false; a failed load leaves the view as it is.
            ImageLoader.getInstance().loadImage(photoUrl, null, mPOIDisplayImageOptions, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (!isDetached) {
                        imageView.setImageBitmap(loadedImage);
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }
            });
        } else {
            // An empty path or URL shows the coming-soon drawable at once.
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.commingsoon));
        }
    }

    private void gotoDirectionActivity() {
        final Intent intent = new Intent(this, DirectionsActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_poi_info, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDetached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isDetached = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return true;
    }

    /**
     * The website and phone handlers read the view text at tap time, so values filled in later
     * from the API are the ones used.
     */
    private void setOnClick() {
        findViewById(R.id.poi_from_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickFrom();
            }
        });

        findViewById(R.id.poi_to_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickTo();
            }
        });

        findViewById(R.id.poi_website).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoWebAirport(mTvwWebsite.getText().toString());
            }
        });

        findViewById(R.id.poi_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoCallAirport(mTvwPhone.getText().toString());
            }
        });
    }

    private void gotoWebAirport(String url) {
        String validURL = url;
        if (!validURL.contains("http://") && !validURL.contains("https://")) {
            validURL = "http://" + validURL;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(validURL));
        startActivity(i);
    }

    private void gotoCallAirport(String number) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + number));

        // ACTION_CALL needs CALL_PHONE. Without it the permission is requested with code 1 and
        // this tap places no call; once granted, a later tap starts it.
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            final int MY_PERMISSIONS_REQUEST_PHONE_CALL = 1;
            // No explanation needed, we can request the permission.

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE},
                    MY_PERMISSIONS_REQUEST_PHONE_CALL);

        } else {
            startActivity(callIntent);
        }
    }

    private void gotoEditPOIActivity() {
        final Intent intent = new Intent(this, EditPoiActivity.class);
        intent.putExtra("POI_ID", poiID);
        startActivity(intent);
    }

    @Subscribe
    public void onPOIUpdate(POIData event) {
        Log.i(TAG, "onPOIUpdate " + event.dataType + " - " + event.poiModel);
        if (event.poiModel != null) {
            mPointOfInterest = event.poiModel;
        } else {
            return;
        }
        switch (event.dataType) {
            case GET_POI_BY_ID:
                displayLocalData(event.poiModel);

                if (POIHelper.isExhibitor(event.poiModel)) {
                    mViewExhibitorDetail.setVisibility(View.VISIBLE);
                } else {
                    mViewExhibitorDetail.setVisibility(View.GONE);
                }

                // Only the first GET_POI_BY_ID reply for this activity instance triggers the info
                // request.
                if (shouldGetPOIInfo) {
                    shouldGetPOIInfo = false;
                    mActionsCreator.getInfoOfPoi(event.poiModel);
                }
                break;
            case INFO_SUCCEED:
                displayDataFromAPI(event.poiModel);

                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        // Mirrors the three registrations in onResume, and the two lists must stay paired because
        // these calls run on every pause.
        super.onPause();
        mDispatcher.unregister(this);
        mDispatcher.unregister(mVenueStore);
        mDataBus.unregister(this);
    }

    public void clickFrom() {
        Log.i(TAG, "click from");
        if (mPointOfInterest == null) {
            return;
        }
        // Clearing the destination and route before selecting this POI as the start means no old
        // route is kept with the new endpoint.
        mActionsCreator.clearDestPOI();
        mActionsCreator.clearRoute();
        mActionsCreator.selectFromPOI(mPointOfInterest);

        final Intent returnIntent = new Intent();
        // The result carries 0 for the side not chosen and the POI id for the chosen side; clickTo
        // does the mirror.
        returnIntent.putExtra("to_poi", 0);
        returnIntent.putExtra("from_poi", mPointOfInterest.getId());
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    public void clickTo() {
        Log.i(TAG, "click to");
        if (mPointOfInterest == null) {
            return;
        }
        mActionsCreator.clearFromPOI();
        mActionsCreator.clearRoute();
        mActionsCreator.selectDestPOI(mPointOfInterest);

        final Intent returnIntent = new Intent();
        returnIntent.putExtra("to_poi", mPointOfInterest.getId());
        returnIntent.putExtra("from_poi", 0);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        trackScreen();

        // Registration comes before getPOIByID so the reply reaches onPOIUpdate; the request
        // repeats on every resume.
        mDispatcher.register(this);
        mDispatcher.register(mVenueStore);
        mDataBus.register(this);
        Log.i(TAG, "onResume");
        mActionsCreator.getPOIByID(poiID);
        setViewVenueNotAvailable();
    }

    private void setViewVenueNotAvailable(){
        if (mIsSubVenueNull){
            final AEONTextView tvwWarningVenueNotAvailable = (AEONTextView) findViewById(R.id.venue_not_available_tv);
            tvwWarningVenueNotAvailable.setVisibility(View.VISIBLE);
            mBtnFrom.setVisibility(View.GONE);
            mBtnTo.setVisibility(View.GONE);
        }
    }

    private void trackScreen() {
    }

    /**
     * Built once, with indeterminate progress and no cancel by back or outside touch. An empty
     * title or message keeps the previous text instead of clearing it.
     */
    public void showLoadingDialog(String title, String message) {
        if (mLoadingMaterialDialog == null) {
            final MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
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

    /**
     * Reuses one dialog like showLoadingDialog, but it can be dismissed by touching outside and is
     * never reset to null, so one instance serves every error.
     */
    public void showError(String message, String title) {
        if (notifyDialog == null) {
            final MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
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

    /**
     * Cancels and drops the dialog so the next showLoadingDialog builds a fresh one; does nothing
     * when none exists.
     */
    public void hideLoadingDialog() {
        if (mLoadingMaterialDialog != null) {
            mLoadingMaterialDialog.cancel();
            mLoadingMaterialDialog = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
