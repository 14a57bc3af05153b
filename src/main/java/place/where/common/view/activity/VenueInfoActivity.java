/*
 * Shows one venue's details on a sliding screen: cover photo, name, address, phone, opening hours
 * and website, plus two extra views shown only for a fixed set of venue ids. init inflates the
 * layout, injects dependencies through the application's component, wires the phone and website
 * rows, and reads the venue id from the launching intent. Each onResume registers the activity and
 * the venue store with the dispatcher and the activity with the data bus, then asks the venue
 * action creator for that id. The answer comes back as VenueData on the bus and fills the views.
 * onPause removes the same registrations.
 */
package place.where.common.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import com.klinker.android.sliding.SlidingActivity;


import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import com.squareup.otto.Subscribe;


import place.where.aeon.R;
import place.where.common.actions.LogActionCreator;
import place.where.common.actions.VenueActionsCreator;
import place.where.common.app.ApplicationComponents;
import place.where.common.app.ApplicationLoader;
import place.where.common.busses.DataBus;
import place.where.common.data.VenueData;
import place.where.common.dispatchers.Dispatcher;
import place.where.common.domainmodels.VenueModel;
import place.where.common.stores.VenueStore;
import place.where.common.utils.Log;


public class VenueInfoActivity extends SlidingActivity {
    /**
     * Shared by every image load on this screen: images are cached on disk but not in memory,
     * decoded as ARGB_4444 at two bytes per pixel instead of four for ARGB_8888 (a 1000 x 600
     * cover takes about 1.2 MB rather than 2.4 MB), and scaled with ImageScaleType.EXACTLY.
     */
    private final static DisplayImageOptions mVenueDisplayImageOptions;

    static {
        DisplayImageOptions.Builder m = new DisplayImageOptions.Builder();
        m.cacheInMemory(false);
        m.cacheOnDisk(true);
        m.bitmapConfig(Bitmap.Config.ARGB_4444);
        m.imageScaleType(ImageScaleType.EXACTLY);
        mVenueDisplayImageOptions = m.build();
    }

    TextView mTvwVenueAddress;
    TextView mTvwVenuePhone;
    TextView mTvwVenueTime;
    TextView mTvwVenueWebsite;

    View mViewVNUInform,mViewVNULogo;
    private MaterialDialog notifyDialog;
    /**
     * Stays 0 when the intent carries no extras; that value is still sent to getVenueById on each
     * resume.
     */
    private long venueID;
    /**
     * Set once the screen is destroyed or leaves its window; the image callback checks it so that
     * a late load does not update the view after that.
     */
    private boolean isDetached;

    /**
     * The dialog is built on the first call and reused; an empty title or message leaves the text
     * from the previous call in place, so both must be passed whenever they should change.
     */
    public void showError(String message, String title) {
        if (notifyDialog == null) {
            MaterialDialog.Builder m = new MaterialDialog.Builder(this);
            m.contentGravity(GravityEnum.START);
            m.cancelable(true);
            notifyDialog = m.build();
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
     * Package-private so VenueInfoActivity_MembersInjector can assign them during
     * injectComponents; they stay null until init has run, and onResume and onPause use them.
     */
    DataBus mDataBus;
    Dispatcher mDispatcher;
    VenueActionsCreator mVenueActionsCreator;
    LogActionCreator mLogActionCreator;
    VenueActionsCreator mMallActionsCreator;
    VenueStore mVenueStore;
    private ApplicationLoader application;
    private ApplicationComponents mApplicationComponents;
    private VenueModel mVenueModel;
    private RelativeLayout mVenuePhoneLayout;
    private RelativeLayout mVenueWebLayout;

    private static final String TAG = "VenueInfoActivity";

    /**
     * Opens the dialer with the number filled in; ACTION_DIAL needs no permission.
     */
    private void gotoCallAirport(String phone) {

        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(android.net.Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    private void gotoWebAirport(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri data = Uri.parse(url);
            String prefix = "http://";
            if (!url.startsWith(prefix) && !url.startsWith("https://")) {
                data = Uri.parse(prefix + url);
            }
            intent.setData(data);
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    private void gotoSearchVenueDirectionActivity() {
        Intent intent = new Intent(getApplicationContext(), SearchVenueDirectionActivity.class);
        startActivity(intent);
    }

    /**
     * Uses the component of this activity's own application; if the cast or the lookup throws, it
     * retries with ApplicationLoader.getInstance(), and an exception from the retry is not caught.
     */
    private void injectComponents() {
        try {
            application = (ApplicationLoader) getApplication();
            mApplicationComponents = application.getApplicationComponents();
            mApplicationComponents.inject(VenueInfoActivity.this);
        } catch (Exception e) {
            application = ApplicationLoader.getInstance();
            mApplicationComponents = application.getApplicationComponents();
            mApplicationComponents.inject(VenueInfoActivity.this);
        }
    }

    /**
     * Order matters: setContent must run before the findViewById calls, and injectComponents must
     * run before onResume touches mDispatcher, mVenueStore and mDataBus.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContent(R.layout.activity_venue_info);
        injectComponents();
        setPrimaryColors(getResources().getColor(R.color.torrevia_dark_gray), getResources().getColor(R.color.torrevia_dark_gray));
        mTvwVenueAddress = (TextView) findViewById(R.id.venue_address);
        mTvwVenuePhone = (TextView) findViewById(R.id.venue_phone);
        mTvwVenueWebsite = (TextView) findViewById(R.id.venue_website);
        mTvwVenueTime = (TextView) findViewById(R.id.venue_time);
        mViewVNUInform = findViewById(R.id.layout_vnu_inform);
        mViewVNULogo = findViewById(R.id.layout_vnu_logo);
        mVenuePhoneLayout = (RelativeLayout) findViewById(R.id.venue_phone_layout);
        mVenueWebLayout = (RelativeLayout) findViewById(R.id.venue_website_layout);
        mVenuePhoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dials whatever text the phone view currently shows, which is the model's phone
                // once the venue has loaded.
                gotoCallAirport(mTvwVenuePhone.getText().toString());
            }
        });
        mVenueWebLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the model's website string rather than the text view, and does nothing
                // until a venue has loaded.
                if (mVenueModel != null) {
                    gotoWebAirport(mVenueModel.getWebsite());
                }
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            venueID = bundle.getLong("LAST_VENUE_ID", 0);
        }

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

    /**
     * Removes exactly the three registrations made in onResume, keeping each register paired with
     * an unregister.
     */
    @Override
    public void onPause() {
        super.onPause();

        mDispatcher.unregister(this);
        mDispatcher.unregister(mVenueStore);
        mDataBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen();
        mDispatcher.register(this);
        mDispatcher.register(mVenueStore);
        mDataBus.register(this);
        //get Venue Infomation by id
        Log.i(TAG, "onResume getVenueById " + venueID);
        // Requests the venue again on every resume, so returning to the screen refreshes the
        // views; the result is handled by onVenueDataUpdated.
        mVenueActionsCreator.getVenueById(venueID);
    }

    private void trackScreen() {
    }

    /**
     * Receives each VenueData posted on the data bus while registered; only VENUE_BY_ID results
     * are used, and other data types are ignored.
     */
    @Subscribe
    public void onVenueDataUpdated(VenueData venueData) {
        switch (venueData.dataType) {
            case VENUE_BY_ID: {
                mVenueModel = venueData.venueModel;
                onVenueModelLoaded(mVenueModel);
                break;
            }
        }
    }

    /**
     * update mVenueModel to ui
     */
    private void onVenueModelLoaded(VenueModel venueModel) {
        // Offline-downloaded venues use the local cover path and others the remote cover url; an
        // empty path shows the commingsoon drawable instead.
        String path;
        if (venueModel.isDataOfflineDownloaded()) {
            path = venueModel.getOfflineCoverPath();
        } else {
            path = venueModel.getCoverUrl();
        }
        final ImageView imageView = (ImageView) findViewById(R.id.photo);
        if (!TextUtils.isEmpty(path)) {
            ImageLoader
                    .getInstance()
                    .loadImage(path,
                            mVenueDisplayImageOptions, new SimpleImageLoadingListener() {
                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
                                    Log.i(TAG, "loadingComplete " + imageUri);
                                    if (!isDetached) {
                                        imageView.setImageBitmap(loadedBitmap);
                                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                    }
                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                    Log.i(TAG, "onLoadingFailed " + imageUri);
                                }
                            });
        } else {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.commingsoon));
        }

        setTitle(venueModel.getName());
        mTvwVenueAddress.setText(venueModel.getAddress());
        mTvwVenuePhone.setText(venueModel.getPhone());
        mTvwVenueTime.setText(venueModel.getOpenCloseTime());
        mTvwVenueWebsite.setText(venueModel.getWebsite());
        if (isVNUVenue(venueModel)){
            mViewVNUInform.setVisibility(View.VISIBLE);
            mViewVNULogo.setVisibility(View.VISIBLE);
        } else {
            mViewVNUInform.setVisibility(View.GONE);
            mViewVNULogo.setVisibility(View.GONE);
        }

    }

    /**
     * Returns true only for the four ids listed below; every other venue hides both views.
     */
    private boolean isVNUVenue(VenueModel venueModel) {
        long venueId = venueModel.getId();
        // Venues that show the VNU information and logo
        if (venueId == 1466 || venueId == 1431 || venueId == 1445 || venueId == 1384) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Start Google Maps navigation to the given coordinates
     */
    private void searchDirectionInGoogleMap(double latitude, double longitude) {
        // Latitude 10.5 and longitude 106.7 give "google.navigation:q=10.5,106.7". setPackage
        // limits the intent to the Google Maps app, so when that app is missing the catch shows an
        // error dialog, and its empty title leaves any earlier title on the reused dialog.
        try {
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + latitude + "," + longitude);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            showError(getString(R.string.please_install_Google_map_to_use_this_function), "");
        }
    }
}
