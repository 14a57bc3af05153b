/*
 * Shows a searchable, sectioned list of venues and turns the user's pick into a result for the
 * caller. Typing in the search box or choosing a venue type sends a request through
 * mVenueActionsCreator, and the answer comes back on the bus as ComplexVenueData or VenueListData,
 * which is handed to VenueSectionAdapter. Tapping a venue first asks for a key if the venue is
 * private. It then loads the venue's info from memory, the API or the database, records which one
 * in resultCode, and finishes once a successful VenueData event arrives. Bus registration is done
 * in onResume and undone in onPause, so events reach this screen only while it is in the
 * foreground. The isDownloadingVenueData flag allows one venue data download at a time.
 */
package place.where.common.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import com.squareup.otto.Subscribe;

import java.util.List;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

import place.where.aeon.R;
import place.where.common.app.ApplicationComponents;
import place.where.common.app.ApplicationLoader;
import place.where.common.data.ComplexVenueData;
import place.where.common.data.VenueData;
import place.where.common.data.VenueListData;
import place.where.common.domainmodels.AppLinkObject;
import place.where.common.domainmodels.SimpleVenueTypeVenueItem;
import place.where.common.domainmodels.VenueModel;
import place.where.common.stores.ErrorStoreChangeEvent;
import place.where.common.utils.InputMethodUtils;
import place.where.common.utils.Log;
import place.where.common.utils.TimeHelper;
import place.where.common.view.adapters.VenueSectionAdapter;

public class SelectVenueActivity extends TorreviaActivity implements VenueSectionAdapter.VenueItemClickReactor {
    private static final String TAG = "SelectVenueActivity";
    public static final String SHOULD_START_INDOOR = "SHOULD_START_INDOOR";
    /**
     * Read in onCreate and passed to the adapter, which decides whether venue locations are shown
     * in the list.
     */
    public static final String SHOULD_SHOW_VENUE_LOCATION = "SHOULD_SHOW_VENUE_LOCATION";
    /**
     * Result codes given to setResult so the caller knows where the venue info was loaded from
     * (database, API or memory); checkToGetInfoOfVenue chooses one per pick.
     */
    public static final int SELECT_VENUE_FROM_DB = 100;
    public static final int SELECT_VENUE_FROM_API = 101;
    public static final int SELECT_VENUE_FROM_MEM = 102;

    EditText mEdtSearch;
    ImageView mImgSearchClose;
    RecyclerView mRecyclerView;
    TextView mTvwHeaderTitle;
    View mRootView;
    View mViewVenueTypeHeader;
    TextView mTvwVenueType;

    TextView mTvwFilter;

    private ApplicationComponents mApplicationComponents;
    private VenueSectionAdapter allVenueRecyclerAdapter;
    /**
     * Result intent built by checkToGetInfoOfVenue and returned with resultCode when the venue
     * data arrives in onVenueDataUpdated.
     */
    private Intent intent;
    private boolean shouldShowVenueLocation = false;

    private AppLinkObject mAppLinkObject;
    private List<VenueModel> mVenueModelList;

    /**
     * Time in milliseconds of the last adapter refresh during download progress; used to limit
     * those refreshes to about one per second.
     */
    private long lastUpdateUITime = 0;
    /**
     * True while a venue type filter is active; back and the clear-type button leave this mode
     * first instead of closing the screen.
     */
    private boolean isSearchByVenueType = false;
    /**
     * Trimmed search text; it stays null until the first text change, and TextUtils.isEmpty treats
     * null as empty, so the first search lists all venues.
     */
    private String textSearch;
    private int currentVenueType;

    /**
     * Set when a download starts and updated by the download status events; while true,
     * onDownloadVenueDataClick refuses a second download.
     */
    private boolean isDownloadingVenueData;
    private VenueModel downloadingVenue;
    /**
     * Private venue whose key is being verified; the verify-success event continues the selection
     * with this venue.
     */
    private VenueModel pendingVeriryVenue;
    private boolean shouldStartIndoor;

    /**
     * Set in checkToGetInfoOfVenue before the info request goes out, so it already holds the right
     * code when onVenueDataUpdated calls setResult.
     */
    private int resultCode;

    @Override public void setScreenName() {
        this.screenName = "SearchVenue";
    }

    public SelectVenueActivity() {
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setupAllVenueRecyclerView runs, because the adapter receives this flag when
        // it is built.
        shouldShowVenueLocation = getIntent()
                .getBooleanExtra(SelectVenueActivity.SHOULD_SHOW_VENUE_LOCATION, false);
        // Injection runs before any view setup; onResume depends on the injected dispatcher, bus
        // and store.
        initDependencies();
        setContentView(R.layout.activity_select_venue);
        mEdtSearch = (EditText) findViewById(R.id.select_venue_search_box);
        mImgSearchClose = (ImageView) findViewById(R.id.select_venue_search_close);
        mRecyclerView = (RecyclerView) findViewById(R.id.select_venue_recycler);
        mTvwHeaderTitle = (TextView) findViewById(R.id.header_title);
        mTvwFilter = (TextView) findViewById(R.id.header_right_button);
        mRootView = findViewById(R.id.select_venue_root_view);
        mViewVenueTypeHeader = findViewById(R.id.select_venue_type_header_layout);
        mTvwVenueType = (TextView) findViewById(R.id.venue_type_name);

        setupAllVenueRecyclerView();
        mTvwHeaderTitle.setText(R.string.title_search_airport);
        // Touching the list hides the soft keyboard.
        InputMethodUtils.hideKeyboardWhenTouch(mRecyclerView, this);
        setOnClick();
    }

    private void setOnClick() {
        findViewById(R.id.select_venue_search_close).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onClearClick();
            }
        });

        findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onBackClick();
            }
        });

        findViewById(R.id.header_right_button)
                .setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        onFilterClick();
                    }
                });

        findViewById(R.id.venue_type_clear).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onClearVenueTypeClick();
            }
        });

        ((EditText) findViewById(R.id.select_venue_search_box)).addTextChangedListener(
                new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                    int i2) {

            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1,
                    int i2) {
                SelectVenueActivity.this.onTextChanged(charSequence);
            }

            @Override public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void onFilterClick() {
        Intent intent = new Intent(SelectVenueActivity.this, FilterVenueActivity.class);
        startActivity(intent);
    }

    public void onBackClick() {
        // In venue type mode the first back only leaves the type filter and searches by name
        // again; a second back closes the screen.
        if (isSearchByVenueType) {
            onClearVenueTypeClick();
            return;
        }

        finish();
    }

    @Override
    public void onBackPressed() {
        if (isSearchByVenueType) {
            onClearVenueTypeClick();
            return;
        }

        super.onBackPressed();
    }

    public void onClearClick() {
        mEdtSearch.setText("");
    }

    public void onClearVenueTypeClick() {
        isSearchByVenueType = false;
        mViewVenueTypeHeader.setVisibility(View.GONE);
        // currentVenueType keeps its value, but with the flag cleared searchVenuesByName takes the
        // all-venues branch.
        searchVenuesByName();
        mEdtSearch.setHint(R.string.search_venues_hint);
    }

    private void setupAllVenueRecyclerView() {
        // The activity is passed twice: as the context and as the click reactor that receives the
        // item callbacks below.
        allVenueRecyclerAdapter = new VenueSectionAdapter(this, this);
        allVenueRecyclerAdapter.setShouldShowVenueLocation(shouldShowVenueLocation);
        // The sticky header layout manager keeps each section's header pinned at the top while its
        // rows scroll.
        StickyHeaderLayoutManager layoutManager = new StickyHeaderLayoutManager();
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(allVenueRecyclerAdapter);
    }

    private void initDependencies() {
        // If the cast or the component lookup throws, the components are taken from
        // ApplicationLoader.getInstance() instead; in both cases inject fills the injected fields.
        try {
            mApplicationComponents = ((ApplicationLoader) getApplication()).getApplicationComponents();
            mApplicationComponents.inject(this);
        } catch (Exception e) {
            mApplicationComponents =
                    ApplicationLoader.getInstance().getApplicationComponents();
            mApplicationComponents.inject(this);
        }
    }

    @Override public void onPause() {
        super.onPause();
        // Mirrors the registrations in onResume, including the venue store on the dispatcher, so
        // neither this screen nor the store gets actions or data while paused.
        mDispatcher.unregister(this);
        mDispatcher.unregister(mVenueStore);
        mDataBus.unregister(this);
    }

    @Override public void onResume() {
        super.onResume();
        mDispatcher.register(this);
        mDispatcher.register(mVenueStore);
        mDataBus.register(this);
        // The list is refreshed on every resume, for example after coming back from
        // FilterVenueActivity.
        searchVenuesByName();
    }

    @Override public void onStop() {
        super.onStop();
        Log.i(TAG, "onStop");
    }

    @Override public void onVenueItemClick(VenueModel venue) {
        Log.i(TAG, "onVenueItemClick " + venue);

        // A private venue needs its key first; the selection continues only after the
        // ACTION_VERIFY_PRIVATE_KEY_SUCCESS event.
        if (venue.isPrivate()) {
            showVenueKeyPopup(venue);
        } else {
            checkToGetInfoOfVenue(venue);
        }
    }

    @Override public void onSubVenueItemClick(VenueModel mainVenue, VenueModel subVenue) {
        mVenueActionsCreator.selectSubVenue(subVenue);
    }

    @Override public void onVenueTypeClick(SimpleVenueTypeVenueItem item) {
        isSearchByVenueType = true;
        mViewVenueTypeHeader.setVisibility(View.VISIBLE);
        mTvwVenueType.setText(item.getItemName());
        // Scrolls back to the top before the filtered list replaces the current one.
        mRecyclerView.scrollToPosition(0);
        currentVenueType = item.getVenueTypeID();
        mVenueActionsCreator.filterIndoorVenueByType(currentVenueType);
        mEdtSearch.setHint(getString(R.string.search_for) + " " + item.getItemName());
    }

    @Override public void onVenueLocationClick(VenueModel venue) {

    }

    public void onTextChanged(CharSequence text) {
        Log.i(TAG, "onTextChanged " + text);
        // Trimming makes whitespace-only input count as empty: "  " becomes "", which hides the
        // clear icon and lists all venues again.
        textSearch = text.toString().trim();

        if ((TextUtils.isEmpty(textSearch))) {
            mImgSearchClose.setVisibility(View.GONE);
        } else {
            mImgSearchClose.setVisibility(View.VISIBLE);
        }

        searchVenuesByName();
    }

    private void searchVenuesByName() {
        // There are four cases. With a type filter and a non-zero type, empty text filters by type
        // and other text searches the filtered venues. Otherwise, empty text loads the full
        // complex list and other text searches all venues. A type of 0 always falls through to the
        // all-venues branch.
        if (isSearchByVenueType && currentVenueType != 0) {
            if (TextUtils.isEmpty(textSearch)) {
                mVenueActionsCreator.filterIndoorVenueByType(currentVenueType);
            } else {
                mVenueActionsCreator.searchFilteredVenueByName(textSearch);
            }

        } else {
            if (TextUtils.isEmpty(textSearch)) {
                mVenueActionsCreator.getComplexVenueList();
            } else {
                mVenueActionsCreator.searchAllVenueByName(textSearch);
            }
        }
    }

    @Override
    public void onDownloadVenueDataClick(VenueModel venue) {
        // Only one download may run at a time. Status 1 is set locally so the adapter shows the
        // venue as downloading before any progress event arrives.
        if (canDownloadVenue()) {
            downloadingVenue = venue;
            isDownloadingVenueData = true;
            venue.setDataDownloadStatus(1);
            allVenueRecyclerAdapter.notifyAllSectionsDataSetChanged();
            mVenueActionsCreator.downloadVenueData(venue);
        } else {
            showError(R.string.please_wait_when_downloading_data);
        }
    }

    private boolean canDownloadVenue() {
        return !isDownloadingVenueData;
    }

    @Subscribe
    public void onErrorStoreChange(ErrorStoreChangeEvent changeEvent) {
        // Every error-store event closes the loading dialog first; action types not listed below
        // are ignored.
        hideLoadingDialog();
        switch (changeEvent.getActionType()) {
            case "ACTION_API_ERROR":
                showError(changeEvent.getMessage());
                break;
            case "ACTION_VERIFY_PRIVATE_KEY_SUCCESS":
                hideLoadingDialog();
                // Continues the selection of the venue whose key the user entered in
                // showVenueKeyPopup.
                checkToGetInfoOfVenue(pendingVeriryVenue);
                break;
            case "ACTION_VERIFY_PRIVATE_KEY_FAIL":
                hideLoadingDialog();
                showError(R.string.veriry_key_fail);
                break;
        }
    }

    @Subscribe
    public void onVenueDataUpdated(VenueData data) {
        VenueData.TYPE dataType = data.dataType;
        hideLoadingDialog();
        // Only API or database success moves on; any other data type just closes the loading
        // dialog.
        if (dataType != VenueData.TYPE.API_SUCCEED && dataType != VenueData.TYPE.DB_SUCCEED) {
            return;
        }
        // Read before saveInfoOfLastVenue writes the id, so it reflects whether an id was saved
        // before this pick. On the first pick ever the stored value is 0, so the activity finishes
        // without setting a result; otherwise it returns resultCode and the intent.
        shouldStartIndoor =
                mPreferences.getLong("LAST_VISITED_VENUE_ID", 0L) == 0L;
        Log.i(TAG, "onVenueDataUpdated " + dataType + " shouldStartIndoor " + shouldStartIndoor);

        saveInfoOfLastVenue(data.venueModel);
        if (shouldStartIndoor) {
            finish();
        } else {
            setResult(resultCode, intent);
            finish();
        }
    }

    @Subscribe
    public void onListVenueUpdated(VenueListData data) {
        mVenueModelList = data.venueModelList;
        Log.i(TAG, "onListVenueUpdated " + data.dataType);
        // The list is kept even when null, but the adapter is updated only for a non-null list.
        if (mVenueModelList != null) {
            switch (data.dataType) {
                case FILTER_BY_NAME:
                    allVenueRecyclerAdapter.setComplexVenueData(
                            new ComplexVenueData(data.venueModelList, null, null, null));
                    break;
                case UPDATE_DOWNLOAD_STATUS_NOT_DOWNLOAD:
                    // The not-downloaded and completed states clear the flag, so a new download
                    // can be started.
                    isDownloadingVenueData = false;
                    allVenueRecyclerAdapter.notifyAllSectionsDataSetChanged();
                    break;
                case UPDATE_DOWNLOAD_STATUS_DOWNLOADING:
                    isDownloadingVenueData = true;
                    // Progress events can come often. The adapter is redrawn only when
                    // TimeHelper.isPassedARangeTime passes for lastUpdateUITime with a 1000 ms
                    // range, and lastUpdateUITime is reset to now after each redraw.
                    if (TimeHelper.isPassedARangeTime(lastUpdateUITime, 1000)) {
                        allVenueRecyclerAdapter.notifyAllSectionsDataSetChanged();
                        lastUpdateUITime = System.currentTimeMillis();
                    }
                    break;
                case UPDATE_DOWNLOAD_STATUS_EXTRACTING:
                    isDownloadingVenueData = true;
                    allVenueRecyclerAdapter.notifyAllSectionsDataSetChanged();
                    break;
                case UPDATE_DOWNLOAD_STATUS_COMPLETED:
                    isDownloadingVenueData = false;
                    allVenueRecyclerAdapter.notifyAllSectionsDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe
    public void onComplexVenueUpdated(ComplexVenueData complexVenueData) {
        Log.i(TAG, "onComplexVenueUpdated");
        allVenueRecyclerAdapter.setComplexVenueData(complexVenueData);
    }

    private void checkToGetInfoOfVenue(VenueModel venue) {
        mLogActionCreator.logActionSearchVenue(venue);
        mVenueActionsCreator.manualSelectVenue(venue);
        boolean noIndoor = !venue.isHasIndoorData();
        // A new result intent is built on every pick, so extras from an earlier pick are not
        // carried over.
        intent = new Intent();
        intent.putExtra("LAST_VENUE_ID", venue.getId());
        intent.putExtra("VENUE_SHOULD_CALL_API", venue.isShouldCallAPIToGetInfo());
        intent.putExtra("VENUE_LAT", venue.getVenueCenterLat());
        intent.putExtra("VENUE_LONG", venue.getVenueCenterLong());
        intent.putExtra("VENUE_IS_NO_INDOOR", noIndoor);
        intent.putExtra("VENUE_TYPE_ID", venue.getVenueTypeId());

        // Info already in memory is used first. A venue not downloaded for offline use whose
        // publish time differs from the last API fetch time, or is 0, goes to the API; any other
        // venue loads from the database. For example, a venue not downloaded with publish time 500
        // and last fetch 400 goes to the API, while one with last fetch 500 loads from the
        // database.
        if (venue.isGotInfo()) {
            resultCode = SELECT_VENUE_FROM_MEM;
            mVenueActionsCreator.getInfoOfVenueFromMem(venue);
        } else if (venue.isDataOfflineDownloaded() == false
                && (venue.getPublishTime() != venue.getLastTimeGotInfoFromAPI()
                || venue.getPublishTime() == 0)) {

            // a download of this venue's data is already under way
            if (venue.getDataDownloadStatus() == 1
                    || venue.getDataDownloadStatus() == 2) {
                Toast.makeText(this, getResources().getString(R.string.please_wait_when_downloading_data),
                        Toast.LENGTH_LONG)
                        .show();
            } else {
                resultCode = SELECT_VENUE_FROM_API;
                // This dialog is closed by onVenueDataUpdated or, on an API error, by
                // onErrorStoreChange.
                showLoadingDialog(R.string.getting_info_of_venue);
                mVenueActionsCreator.getInfoOfVenueFromAPI(venue.getId(), true);
            }

        } else {
            resultCode = SELECT_VENUE_FROM_DB;
            mVenueActionsCreator.getInfoOfVenueFromDB(venue.getId());
        }
    }

    /**
     * Saves the venue's outdoor location, id and type; private venues are skipped.
     */
    private void saveInfoOfLastVenue(VenueModel venue) {
        Log.i(TAG, "saveInfoOfLastVenue " + venue.getName());
        if (venue.isPrivate()) {
            return;
        }
        double longitude = venue.getVenueCenterLong();
        double latitude = venue.getVenueCenterLat();
        SharedPreferences.Editor editor = mPreferences.edit();
        // The coordinates are stored as floats, so the double values lose precision; the key names
        // are used exactly as written.
        editor.putFloat("OUTDOOR_LAST_LONGITUDE", (float) longitude).apply();
        editor.putFloat("OUTDOOR_LAST_LATIDUTE", (float) latitude).apply();

        // onVenueDataUpdated reads this key to decide between finishing with or without a result.
        editor.putLong("LAST_VISITED_VENUE_ID", venue.getId()).apply();
        editor.putInt("LAST_VENUE_TYPE_ID",venue.getVenueTypeId()).apply();
    }

    private void showVenueKeyPopup(VenueModel venue) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(getText(R.string.enter_key_of_private_venue));
        builder.inputType(InputType.TYPE_CLASS_TEXT);

        String hint = getString(R.string.secret_key);

        // The dialog starts empty and allows empty input, so an empty key is still sent for
        // checking.
        builder.input(hint, "", true, new MaterialDialog.InputCallback() {
            @Override public void onInput(MaterialDialog dialog, CharSequence input) {
                // The pending venue is set only when a key is submitted; closing the dialog leaves
                // it unchanged.
                pendingVeriryVenue = venue;
                checkPrivateKeyOfVenue(venue.getId(), input.toString());
            }
        });

        MaterialDialog dialog = builder.build();
        dialog.show();
    }

    private void checkPrivateKeyOfVenue(long venueId, String key) {
        // The loading dialog is closed by the verify success or fail event in onErrorStoreChange.
        showLoadingDialog(R.string.checking_key_of_venue);
        mVenueActionsCreator.checkPrivateKeyOfVenue(venueId, key);
    }
}
