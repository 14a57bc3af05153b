/*
 * Runs a venue picker that loads venue lists, lets the user open, unlock or download a venue, and
 * returns the chosen venue's details to the caller. The constructor injects dependencies, builds
 * the list adapter, subscribes this object to the dispatcher and data bus, and starts the first
 * search. A venue click leads to checkToGetInfoOfVenue, which fills the shared intent and
 * resultCode and asks the action creator for venue info from memory, the API or the database. The
 * @Subscribe handlers then react to the posted results. onVenueDataUpdated saves the venue to
 * preferences and finishes. onListVenueUpdated tracks download progress in isDownloadingVenueData,
 * which allows one download at a time.
 */
package place.where.common.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import com.squareup.otto.Subscribe;

import java.util.List;

import place.where.common.actions.LogActionCreator;
import place.where.common.actions.VenueActionsCreator;
import place.where.common.app.ApplicationComponents;
import place.where.common.app.ApplicationLoader;
import place.where.common.data.ComplexVenueData;
import place.where.common.data.VenueData;
import place.where.common.data.VenueListData;
import place.where.common.domainmodels.AppLinkObject;
import place.where.common.domainmodels.SimpleVenueTypeVenueItem;
import place.where.common.domainmodels.VenueModel;
import place.where.common.stores.ErrorStoreChangeEvent;
import place.where.common.utils.Log;
import place.where.common.utils.TimeHelper;
import place.where.common.view.adapters.VenueSectionAdapter;

public class SelectVenue extends TorreviaActivity implements VenueSectionAdapter.VenueItemClickReactor {

    private final static String TAG = "SelectVenue";

    private boolean shouldShowVenueLocation = false;

    private VenueSectionAdapter allVenueRecyclerAdapter;

    private boolean isSearchByVenueType = false;

    private int currentVenueType;

    private String textSearch;

    private long lastUpdateUITime = 0;

    private boolean isDownloadingVenueData;
    private VenueModel downloadingVenue;

    protected MaterialDialog mLoadingMaterialDialog;
    private VenueModel pendingVeriryVenue;
    private boolean shouldStartIndoor;
    private Context mContext;
    private AppLinkObject mAppLinkObject;
    private ApplicationComponents mApplicationComponents;

    public LogActionCreator mLogActionCreator;
    public VenueActionsCreator mVenueActionsCreator;

    private List<VenueModel> mVenueModelList;
    private int resultCode;
    private Intent intent;

    protected MaterialDialog notifyDialog;

    public SelectVenue(Context pContext) {
        mContext = pContext;
        intent = new Intent();
        // The intent was created empty on the line above, so this read always yields the default
        // false.
        shouldShowVenueLocation = intent.getBooleanExtra("SHOULD_SHOW_VENUE_LOCATION", false);
        initDependencies();
        setupAllVenueRecyclerView();
        mDispatcher.register(this);
        mDispatcher.register(mVenueStore);
        mDataBus.register(this);
        searchVenuesByName();
    }

    @Override
    public void setScreenName() {

    }

    @Override
    public void showError(String error) {
        showError(error, null);
    }

    @Override
    public void showLoadingDialog(int pMessageId) {
        showLoadingDialog(null, mContext.getString(pMessageId));
    }

    @Override
    public void showError(int pMessageId) {
        showError(mContext.getString(pMessageId));
    }

    @Override
    public void onVenueLocationClick(VenueModel venueModel) {

    }

    /**
     * Switches searchVenuesByName into type mode; currentVenueType stays set for later searches in
     * this picker.
     */
    @Override
    public void onVenueTypeClick(SimpleVenueTypeVenueItem env) {
        isSearchByVenueType = true;
        currentVenueType = env.getVenueTypeID();
        mVenueActionsCreator.filterIndoorVenueByType(currentVenueType);
    }

    /**
     * Private venues must pass the key prompt first; a venue whose key is accepted reaches
     * checkToGetInfoOfVenue through onErrorStoreChange.
     */
    @Override
    public void onVenueItemClick(VenueModel venueModel) {
        Log.i(TAG, "onVenueItemClick " + venueModel);
        if (venueModel.isPrivate()) {
            showVenueKeyPopup(venueModel);
            return;
        }
        checkToGetInfoOfVenue(venueModel);
    }

    /**
     * Only one download may run at a time. Status 1 is set before the request so the list redraws
     * at once, and the flag is cleared only by a completed or not-downloaded status event.
     */
    @Override
    public void onDownloadVenueDataClick(VenueModel venueModel) {
        if (canDownloadVenue()) {
            downloadingVenue = venueModel;
            isDownloadingVenueData = true;
            venueModel.setDataDownloadStatus(1);
            allVenueRecyclerAdapter.notifyAllSectionsDataSetChanged();
            mVenueActionsCreator.downloadVenueData(venueModel);
        } else {
            showError("Please wait for downloading process completed");
        }
    }

    @Override
    public void onSubVenueItemClick(VenueModel mVenueModel, VenueModel mSubVenueModel) {
        mVenueActionsCreator.selectSubVenue(mSubVenueModel);
    }


    private boolean canDownloadVenue() {
        return !isDownloadingVenueData;
    }

    /**
     * Picks where venue info comes from and records resultCode for onVenueDataUpdated to return:
     * 102 from memory when info is already held, 101 from the API when the venue is not stored
     * offline and is stale, otherwise 100 from the database.
     */
    private void checkToGetInfoOfVenue(VenueModel venueModel) {
        mLogActionCreator.logActionSearchVenue(venueModel);
        mVenueActionsCreator.manualSelectVenue(venueModel);
        boolean isNoIndoor = true;
        if (venueModel.isHasIndoorData()) {
            isNoIndoor = false;
        }

        // A fresh intent on each pick keeps extras from an earlier venue out of the result.
        intent = new Intent();
        intent.putExtra("LAST_VENUE_ID", venueModel.getId());
        intent.putExtra("VENUE_SHOULD_CALL_API", venueModel.isShouldCallAPIToGetInfo());
        intent.putExtra("VENUE_LAT", venueModel.getVenueCenterLat());
        intent.putExtra("VENUE_LONG", venueModel.getVenueCenterLong());
        intent.putExtra("VENUE_IS_NO_INDOOR", isNoIndoor);
        intent.putExtra("VENUE_TYPE_ID", venueModel.getVenueTypeId());
        // The memory path shows no loading dialog and returns before the API and database checks.
        if (venueModel.isGotInfo()) {
            resultCode = 102;
            mVenueActionsCreator.getInfoOfVenueFromMem(venueModel);
            return;
        }

        // A venue counts as stale when its publish time is 0 or differs from the last API fetch.
        // Example: not downloaded offline, published 500, last fetched 400, status 0, so it goes
        // to the API with code 101. The same venue with status 1 or 2 gets only the wait message
        // and no request.
        if (!venueModel.isDataOfflineDownloaded() && ((venueModel.getPublishTime() != venueModel.getLastTimeGotInfoFromAPI()) || venueModel.getPublishTime() == 0)) {
            if (venueModel.getDataDownloadStatus() != 1 && venueModel.getDataDownloadStatus() != 2) {
                resultCode = 101;
                showLoadingDialog("Getting info of venue");
                mVenueActionsCreator.getInfoOfVenueFromAPI(venueModel.getId(), true);
            } else {
                showError("Please wait for downloading process completed");
            }
        } else {
            showLoadingDialog("Loading data");
            resultCode = 100;
            mVenueActionsCreator.getInfoOfVenueFromDB(venueModel.getId());
        }
    }

    /**
     * If getting or casting the application throws, the shared ApplicationLoader instance supplies
     * the components instead.
     */
    private void initDependencies() {
        try {
            mApplicationComponents = ((ApplicationLoader) getApplication()).getApplicationComponents();
            mApplicationComponents.inject(this);
        } catch (Exception e) {
            mApplicationComponents = ApplicationLoader.getInstance().getApplicationComponents();
            mApplicationComponents.inject(this);
        }
    }

    /**
     * Private venues are never stored. Coordinates are narrowed to float because they are kept
     * with putFloat, which loses precision past about seven significant digits.
     */
    private void saveInfoOfLastVenue(VenueModel venueModel) {
        Log.i(TAG, "saveInfoOfLastVenue " + venueModel.getName());
        if (venueModel.isPrivate()) return;
        double long_dou = venueModel.getVenueCenterLong();
        double lat_dou = venueModel.getVenueCenterLat();
        float long_float = (float) long_dou;
        float lat_float = (float) lat_dou;

        // Each apply saves the editor's changes so far, so the last call holds all four values.
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putFloat("OUTDOOR_LAST_LONGITUDE", long_float).apply();
        editor.putFloat("OUTDOOR_LAST_LATIDUTE", lat_float).apply();
        editor.putLong("LAST_VISITED_VENUE_ID", venueModel.getId()).apply();
        editor.putInt("LAST_VENUE_TYPE_ID", venueModel.getVenueTypeId()).apply();
    }

    /**
     * Four cases. In type mode with text, the filtered list is searched by name; in type mode
     * without text, it is filtered by type alone. In all-venue mode without text, the full complex
     * list loads; with text, all venues are searched by name. A type of 0 counts as all-venue
     * mode.
     */
    private void searchVenuesByName() {
        if (isSearchByVenueType && currentVenueType != 0) {
            if (!TextUtils.isEmpty(textSearch)) {
                mVenueActionsCreator.searchFilteredVenueByName(textSearch);
            } else {
                mVenueActionsCreator.filterIndoorVenueByType(currentVenueType);
            }
        } else {
            if (TextUtils.isEmpty(textSearch)) {
                mVenueActionsCreator.getComplexVenueList();
            } else
                mVenueActionsCreator.searchAllVenueByName(textSearch);
        }
    }


    private void setupAllVenueRecyclerView() {
        allVenueRecyclerAdapter = new VenueSectionAdapter(this, this);
        allVenueRecyclerAdapter.setShouldShowVenueLocation(shouldShowVenueLocation);
    }

    /**
     * The callback stores the venue in pendingVeriryVenue so the key-success event in
     * onErrorStoreChange knows which venue to open.
     */
    private void showVenueKeyPopup(final VenueModel venueModel) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
        builder.content("This venue requires a secret key to view");
        builder.inputType(1);
        builder.input("Secret key", "", true, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence nameInput) {
                pendingVeriryVenue = venueModel;
                checkPrivateKeyOfVenue(venueModel.getId(), nameInput.toString());
            }
        });
        builder.build().show();
    }

    private void checkPrivateKeyOfVenue(long venueId, String privateKey) {
        showLoadingDialog("Verifying your key");
        mVenueActionsCreator.checkPrivateKeyOfVenue(venueId, privateKey);
    }

    /**
     * The loading dialog closes on every result, but only the two success types go on.
     */
    @Subscribe
    public void onVenueDataUpdated(VenueData data) {
        VenueData.TYPE dataType = data.dataType;
        hideLoadingDialog();
        if (dataType != VenueData.TYPE.API_SUCCEED && dataType != VenueData.TYPE.DB_SUCCEED) {
            return;
        }
        // This ID is read before saveInfoOfLastVenue overwrites it, so the check asks whether any
        // venue was saved before this one.
        long lastVisitedID = mPreferences.getLong("LAST_VISITED_VENUE_ID", 0);
        shouldStartIndoor = (lastVisitedID == 0);
        Log.i(TAG, "onVenueDataUpdated " + dataType + " shouldStartIndoor " + shouldStartIndoor);
        saveInfoOfLastVenue(data.venueModel);
        // With no earlier venue saved, the screen finishes without setting a result code or the
        // intent.
        if (shouldStartIndoor) {
            finish();
        } else {
            setResult(resultCode, intent);
            finish();
        }
    }

    /**
     * The dialog is hidden before the switch, so any action type closes it. Types not listed here
     * do nothing else.
     */
    @Subscribe
    public void onErrorStoreChange(ErrorStoreChangeEvent changeEvent) {
        hideLoadingDialog();
        switch (changeEvent.getActionType()) {
            case "ACTION_VERIFY_PRIVATE_KEY_SUCCESS":
                hideLoadingDialog();
                // Uses the venue stored by the key prompt. The success event carries no venue
                // itself.
                checkToGetInfoOfVenue(pendingVeriryVenue);
                break;
            case "ACTION_VERIFY_PRIVATE_KEY_FAIL":
                hideLoadingDialog();
                showError("Your key is not verified");
                break;
            case "ACTION_API_ERROR":
                String apiMessage = changeEvent.getMessage();
                showError(apiMessage);
                break;
        }
    }

    /**
     * A null list skips the whole handler, including download status changes.
     */
    @Subscribe
    public void onListVenueUpdated(VenueListData data) {
        mVenueModelList = data.venueModelList;
        Log.i(TAG, "onListVenueUpdated " + data.dataType);
        if (mVenueModelList != null) {
            switch (data.dataType) {
                case FILTER_BY_NAME:
                    // A name filter replaces the adapter contents with the plain list in the first
                    // slot and no other sections.
                    allVenueRecyclerAdapter.setComplexVenueData(new ComplexVenueData(data.venueModelList, null, null, null));
                    break;
                case UPDATE_DOWNLOAD_STATUS_DOWNLOADING:
                    isDownloadingVenueData = true;
                    // Refresh the list at most once per second while downloading
                    if (TimeHelper.isPassedARangeTime(lastUpdateUITime, 1000L)) {
                        allVenueRecyclerAdapter.notifyAllSectionsDataSetChanged();
                        // The timestamp moves only when a redraw happens, so the one-second window
                        // is counted from the last redraw.
                        lastUpdateUITime = System.currentTimeMillis();
                    }
                    break;
                case UPDATE_DOWNLOAD_STATUS_EXTRACTING:
                    isDownloadingVenueData = true;
                    allVenueRecyclerAdapter.notifyAllSectionsDataSetChanged();
                    break;
                case UPDATE_DOWNLOAD_STATUS_COMPLETED:
                    // Completed and not-downloaded statuses both release the single-download check
                    // in canDownloadVenue.
                    isDownloadingVenueData = false;
                    allVenueRecyclerAdapter.notifyAllSectionsDataSetChanged();
                    break;
                case UPDATE_DOWNLOAD_STATUS_NOT_DOWNLOAD:
                    isDownloadingVenueData = false;
                    allVenueRecyclerAdapter.notifyAllSectionsDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Replaces the adapter contents with every section of the posted data.
     */
    @Subscribe
    public void onComplexVenueUpdated(ComplexVenueData data) {
        Log.i(TAG, "onComplexVenueUpdated");
        allVenueRecyclerAdapter.setComplexVenueData(data);
    }

    /**
     * Builds one non-cancelable progress dialog on first use and reuses it. An empty or null title
     * or message leaves the dialog's earlier text in place, so the overloads that pass null change
     * only the content.
     */
    @Override
    public void showLoadingDialog(String pTitleText, String pMessageText) {
        if (mLoadingMaterialDialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
            builder.progress(true, 0);
            builder.cancelable(false);
            builder.contentGravity(GravityEnum.START);
            builder.canceledOnTouchOutside(false);
            mLoadingMaterialDialog = builder.build();
        }
        if (!TextUtils.isEmpty(pTitleText)) {
            mLoadingMaterialDialog.setTitle(pTitleText);
        }
        if (!TextUtils.isEmpty(pMessageText)) {
            mLoadingMaterialDialog.setContent(pMessageText);
        }
        mLoadingMaterialDialog.show();
    }

    /**
     * Reuses one dialog built on first use; unlike the loading dialog, a touch outside closes it.
     * A null title, as passed by showError(String), keeps any title set by an earlier call.
     */
    @Override
    public void showError(String message, String title) {
        if (notifyDialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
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
}
