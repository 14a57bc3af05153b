/*
 * Shows an edit form for one point of interest whose id comes from the "POI_ID" intent extra.
 * onResume registers this activity and mVenueStore with mDispatcher, registers the activity with
 * mDataBus, and asks mActionsCreator for the POI while none is loaded. The answer arrives on
 * onPOIUpdate, which fills the fields. onPause unregisters all three, so updates sent while the
 * screen is paused never reach it. Because mPoiModel is kept, resuming again does not send a
 * second request.
 */
package place.where.common.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.squareup.otto.Subscribe;

import place.where.aeon.R;
import place.where.common.data.POIData;
import place.where.common.domainmodels.PoiModel;
import place.where.common.utils.ImageLoaderHelper;
import place.where.common.utils.Log;

public class EditPoiActivity extends TorreviaActivity {
    private static final String TAG = EditPoiActivity.class.getSimpleName();

    EditText mTvwPoiName, mEdtAddress, mEdtPhone, mEdtRadius, mEdtWebsite;
    Spinner mSpnCloseTime, mSpnOpenTime, mSpnPoiType;
    ImageView mImgPoiCover;

    PoiModel mPoiModel;
    /**
     * Defaults to 0 when the intent has no "POI_ID" extra.
     */
    long poiId;

    private void setPOIDataForViews(PoiModel poi) {
        mTvwPoiName.setText(poi.getName());
        mEdtAddress.setText(poi.getAddress());
        mEdtPhone.setText(poi.getPhone());
        // The radius is concatenated into a String because setText with an int would treat the
        // number as a string resource id.
        mEdtRadius.setText("" + poi.getRadius());
        mEdtWebsite.setText(poi.getWebsite());
        ImageLoaderHelper.displayImage(poi.getImageCoverUrl(), mImgPoiCover);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_poi);
        mTvwPoiName = (EditText) findViewById(R.id.edit_poi_name);
        mEdtAddress = (EditText) findViewById(R.id.edit_poi_address);
        mEdtPhone = (EditText) findViewById(R.id.edit_poi_phone);
        mEdtRadius = (EditText) findViewById(R.id.edit_poi_radius);
        mEdtWebsite = (EditText) findViewById(R.id.edit_poi_website);
        mImgPoiCover = (ImageView) findViewById(R.id.edit_poi_cover);
        mSpnCloseTime = (Spinner) findViewById(R.id.edit_poi_close_time);
        mSpnOpenTime = (Spinner) findViewById(R.id.edit_poi_open_time);
        mSpnPoiType = (Spinner) findViewById(R.id.edit_poi_type);

        setTitle(R.string.edit_poi);

        poiId = getIntent().getLongExtra("POI_ID", 0);

        setupPOITypeSpinner();

        findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void onPOIUpdate(final POIData poiData) {
        Log.i(TAG, "onPOIUpdate");

        // Only GET_POI_BY_ID results are used, and any other data type on the bus is ignored.
        switch (poiData.dataType) {
            case GET_POI_BY_ID:
                mPoiModel = poiData.poiModel;
                setPOIDataForViews(mPoiModel);
                break;
        }
    }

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
        mDispatcher.register(this);
        mDispatcher.register(mVenueStore);
        mDataBus.register(this);

        // A request is sent only while no POI has been received, so a screen that already shows
        // data does not fetch it again.
        if (mPoiModel == null) {
            mActionsCreator.getPOIByID(poiId);
        }
    }

    @Override
    public void setScreenName() {
        screenName = "ViewEditPOI";
    }

    private void setupPOITypeSpinner() {
    }
}
