/*
 * Lets the user pick a start and a destination point of interest in two text fields, filtering a
 * shared POI list as they type, and then asks for a route between the two picks. The picks live in
 * mFromPoi and mDestPoi, which are seeded from the venue store. The mIsFromEditing and
 * mIsDestEditing flags decide which slot a tapped list item fills. Each field's text watcher is
 * attached only while that field is being edited, and it is detached before text is set from code,
 * so that filling a field does not start a filter. Results come back as bus events: POI lists,
 * venue data, route outcomes and errors. A single location fix can add a "my location" drop pin
 * when it falls inside the selected floor.
 */
package place.where.common.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.model.LatLng;

import com.squareup.otto.Subscribe;

import java.util.List;

import place.where.aeon.R;
import place.where.common.app.ApplicationLoader;
import place.where.common.data.POIData;
import place.where.common.data.POIListData;
import place.where.common.data.VenueData;
import place.where.common.domainmodels.DropPin;
import place.where.common.domainmodels.FloorModel;
import place.where.common.domainmodels.PoiModel;
import place.where.common.domainmodels.VenueModel;
import place.where.common.stores.ErrorStoreChangeEvent;
import place.where.common.utils.Log;
import place.where.common.utils.NetworkHelper;
import place.where.common.view.activity.TorreviaActivity;
import place.where.common.view.adapters.POIRecyclerAdapter;
import place.where.common.view.ui.DividerItemDecoration;

/**
 * Serves as the list's click reactor and as the Google API connection and location callback;
 * onCreateView hands it to the parent activity as both connection callbacks.
 */
public class DirectionsFragment extends BaseMapsFragment implements POIRecyclerAdapter.POIItemClickReactor,
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
  private static final String TAG = "DirectionsFragment";
  /**
   * Record which field last held text while focused; after ROUTE_NOT_FOUND, focus goes back to
   * that field.
   */
  private static final int FOCUS_VIEW_NONE = 0;
  private static final int FOCUS_VIEW_FROM = 1;
  private static final int FOCUS_VIEW_DEST = 2;
  ImageButton mBtnClear;
  EditText mEdtFrom;
  EditText mEdtTo;
  RecyclerView mRecyclerViewList;
  ImageButton mBtnSwap;
  ImageButton mBtnFromClear;
  ImageButton mBtnToClear;
  View mViewChooseOnMap;
  View mViewMyLocation;
  /**
   * Null means the slot is empty; either slot may hold a DropPin, which changes which route action
   * is used.
   */
  private PoiModel mFromPoi;
  private PoiModel mDestPoi;
  private TorreviaActivity mParentActivity;
  private boolean mIsFromLastEdit;
  private POIRecyclerAdapter mPoiRecyclerAdapter;
  /**
   * Built once in initTextWatcher; added when a field gains focus and removed when it loses focus
   * or before its text is set from code.
   */
  private TextWatcher mFromTextChangedListener;
  private TextWatcher mDestTextChangedListener;
  /**
   * The focus handlers set one flag and clear the other, and onPOIItemClick checks the destination
   * flag first.
   */
  private boolean mIsFromEditing = false; // tell that we are editing " from edittext"
  private boolean mIsDestEditing = false; // tell that we are editing "to edittext"
  /**
   * Null until the first onVenueUpdated event; until then no offline route is tried and location
   * fixes are ignored.
   */
  private VenueData mCurrentVenueData;
  /**
   * Stays null until a location fix lands inside the selected floor's bound.
   */
  private DropPin mMyLocationPoi;
  private FloorModel mFloorModel;
  int mFocusView = FOCUS_VIEW_NONE;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // The host must be an TorreviaActivity, otherwise this cast throws.
    mParentActivity = (TorreviaActivity) context;
  }

  /**
   * Removing before adding keeps the watcher from being attached twice when focus is gained
   * repeatedly, which would filter twice per keystroke. The key listener returns false so keys
   * still get default handling.
   */
  private void addFromTextChangedListener() {
    mEdtFrom.removeTextChangedListener(mFromTextChangedListener);
    mEdtFrom.addTextChangedListener(mFromTextChangedListener);
    mEdtFrom.setOnKeyListener(new View.OnKeyListener() {
      @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false; // continue onKey
      }
    });
  }

  private void addToTextChangedListener() {
    mEdtTo.removeTextChangedListener(mDestTextChangedListener);
    mEdtTo.addTextChangedListener(mDestTextChangedListener);
    mEdtTo.setOnKeyListener(new View.OnKeyListener() {
      @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false; // continue onKey
      }
    });
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_directions, container, false);
    mBtnClear = (ImageButton) view.findViewById(R.id.direction_delete);
    mEdtFrom = (EditText) view.findViewById(R.id.direction_from);
    mEdtTo = (EditText) view.findViewById(R.id.direction_to);
    mRecyclerViewList = (RecyclerView) view.findViewById(R.id.direction_list_poi);
    mBtnFromClear = (ImageButton) view.findViewById(R.id.direction_from_clear);
    mBtnToClear = (ImageButton) view.findViewById(R.id.direction_to_clear);
    mBtnSwap = (ImageButton) view.findViewById(R.id.direction_swap);
    mViewMyLocation = view.findViewById(R.id.direction_my_location);
    mViewChooseOnMap = view.findViewById(R.id.direction_choose_on_map);
    mEdtFrom.setTextColor(getContext().getResources().getColor(R.color.torrevia_colorPrimary));
    mEdtTo.setTextColor(getContext().getResources().getColor(R.color.torrevia_colorPrimary));
    // Order matters: injection must come before anything that uses mVenueStore or mActionsCreator,
    // the watchers must exist before any field attaches them, and the stored picks must be read
    // before the fields are filled and focused.
    initDependencies();
    initTextWatcher();
    setupViews();
    getFromAndDestPoiFromStore();
    setDataForEditText();
    setFocusForEditText();
    // Only creates the client; it is connected in onResume and disconnected in onPause.
    mParentActivity.createGoogleApiClient(this, this);
    setOnClick(view);
    return view;
  }

  /**
   * Restores earlier picks from the venue store, so the fields show them when the screen reopens.
   */
  private void getFromAndDestPoiFromStore() {
    mFromPoi = mVenueStore.getFromPOI();
    mDestPoi = mVenueStore.getDestPOI();
  }

  private void setOnClick(View view) {
    view.findViewById(R.id.direction_delete).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onDeleteClick();
      }
    });
    view.findViewById(R.id.direction_to_clear).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onClearToClick();
      }
    });
    view.findViewById(R.id.direction_from_clear).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onClearFromClick();
      }
    });
    view.findViewById(R.id.direction_swap).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onSwapClick();
      }
    });
    view.findViewById(R.id.direction_my_location).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onMyLocationClick();
      }
    });
    view.findViewById(R.id.direction_choose_on_map).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onChooseOnMapClick();
      }
    });
    view.findViewById(R.id.direction_from).setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        onFromFocusChange(hasFocus);
      }
    });
    view.findViewById(R.id.direction_to).setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        onDestFocusChange(hasFocus);
      }
    });
  }

  public void onMyLocationClick() {
    Log.i(TAG, "mIsFromEditing " + mIsFromEditing + " mIsDestEditing " + mIsDestEditing);
    onPOIItemClick(mMyLocationPoi);
  }

  /**
   * Writes "isChooseOnMapClick" into private preferences named "DirectionFragment", asks for a map
   * pick for the slot being edited, then closes the activity. If neither field is being edited,
   * only the flag is written.
   */
  public void onChooseOnMapClick() {
    SharedPreferences sharedPreferences = mParentActivity.getSharedPreferences("DirectionFragment", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putBoolean("isChooseOnMapClick", true);
    editor.apply();
    if (mIsFromEditing) {
      mActionsCreator.chooseFromPoiOnMap();
    } else if (mIsDestEditing) {
      mActionsCreator.chooseDestPoiOnMap();
    }
    mParentActivity.finish();
  }

  /**
   * requestFocusForToEdt attaches the destination watcher before the text is emptied, so clearing
   * sends a filter with an empty name.
   */
  public void onClearToClick() {
    mDestPoi = null;
    requestFocusForToEdt();
    removeFromTextChangedListener();
    mEdtTo.setText("");
  }

  public void onClearFromClick() {
    mFromPoi = null;
    requestFocusForFromEdt();
    removeToTextChangeListener();
    mEdtFrom.setText("");
  }

  /**
   * Does nothing when both slots are empty. Watchers are removed first so that refilling the
   * fields from code sends no filter. The route search itself returns early unless both fields
   * hold text.
   */
  public void onSwapClick() {
    if(mFromPoi==null && mDestPoi==null){
      return;
    }
    Log.i(TAG, "onSwapClick");
    removeFromTextChangedListener();
    removeToTextChangeListener();
    swapFromAndDestPOI();
    setDataForEditText();
    setFocusForEditText();
    findRouteBetweenPois();
  }

  /**
   * On gain, this field becomes the edit target, and its clear button shows only if it holds text.
   * On loss, the watcher is detached, so later code-driven text changes do not filter.
   */
  public void onFromFocusChange(boolean b) {
    Log.i(TAG, "onFromFocusChange " + b);
    if (b) {
      mIsFromEditing = true;
      mIsDestEditing = false;
      if (!TextUtils.isEmpty(mEdtFrom.getText())) {
        mBtnFromClear.setVisibility(View.VISIBLE);
        mFocusView = FOCUS_VIEW_FROM;
      }
      addFromTextChangedListener();
    } else {
      removeFromTextChangedListener();
      mBtnFromClear.setVisibility(View.INVISIBLE);
    }
  }

  public void onDestFocusChange(boolean b) {
    Log.i(TAG, "onDestFocusChange " + b);
    if (b) {
      mIsFromEditing = false;
      mIsDestEditing = true;
      if (!TextUtils.isEmpty(mEdtTo.getText())) {
        mBtnToClear.setVisibility(View.VISIBLE);
        mFocusView = FOCUS_VIEW_DEST;
      }
      addToTextChangedListener();
    } else {
      removeToTextChangeListener();
      mBtnToClear.setVisibility(View.INVISIBLE);
    }
  }

  public void onDeleteClick() {
    Log.i(TAG, "onDeleteCLick");
    getActivity().finish();
  }

  /**
   * Registers with both buses and the venue store; onPause undoes each of these. POIs are loaded
   * for the destination's venue first, else the start's venue, else -1 when nothing is picked; for
   * example, a start picked in venue 7 with no destination loads venue 7.
   */
  @CallSuper @Override public void onResume() {
    super.onResume();
    mDataBus.register(this);
    mDispatcher.register(this);
    mDispatcher.register(mVenueStore);
    if (mDestPoi != null) {
      mActionsCreator.getAllPoisOfCurrentVenue(mDestPoi.getParentVenue().getId());
    } else if (mFromPoi != null) {
      mActionsCreator.getAllPoisOfCurrentVenue(mFromPoi.getParentVenue().getId());
    } else {
      mActionsCreator.getAllPoisOfCurrentVenue(-1);
    }
    mParentActivity.connectGoogleApiClient();
  }

  @Override public void onPause() {
    super.onPause();
    mDataBus.unregister(this);
    mDispatcher.unregister(this);
    mDispatcher.unregister(mVenueStore);
    mParentActivity.disconnectGoogleApiClient();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * Filters the POI list by the typed name, within the venue of the other selected POI if there is one
   */
  private void initTextWatcher() {
    mFromTextChangedListener = new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      // Each change filters by the whole current text within the other slot's venue; typing "ca"
      // while the destination is in venue 7 sends filterPOIByName("ca", 7), and with no
      // destination it sends -1 as the venue.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mDestPoi != null) {
          mActionsCreator.filterPOIByName(s.toString(), mDestPoi.getParentVenue().getId());
        } else {
          mActionsCreator.filterPOIByName(s.toString(), -1);
        }
      }

      @Override public void afterTextChanged(Editable s) {
        // Keeps the cursor at the end. The clear button is toggled only while the field has focus,
        // so a code-driven change to an unfocused field leaves it alone.
        mEdtFrom.setSelection(s.length());
        if (mEdtFrom.hasFocus()) {
          if (TextUtils.isEmpty(s)) {
            mBtnFromClear.setVisibility(View.INVISIBLE);
          } else {
            mBtnFromClear.setVisibility(View.VISIBLE);
            mFocusView = FOCUS_VIEW_FROM;
          }
        }
      }
    };
    mDestTextChangedListener = new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      // Mirrors the start watcher, using the start POI's venue to narrow the destination search.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mFromPoi != null) {
          mActionsCreator.filterPOIByName(s.toString(), mFromPoi.getParentVenue().getId());
        } else {
          mActionsCreator.filterPOIByName(s.toString(), -1);
        }
      }

      @Override public void afterTextChanged(Editable s) {
        mEdtTo.setSelection(s.length());
        if (mEdtTo.hasFocus()) {
          if (TextUtils.isEmpty(s)) {
            mBtnToClear.setVisibility(View.INVISIBLE);
          } else {
            mBtnToClear.setVisibility(View.VISIBLE);
            mFocusView = FOCUS_VIEW_DEST;
          }
        }
      }
    };
  }

  /**
   * Runs first in onCreateView; the stores and action creators used everywhere else come from this
   * injection.
   */
  private void initDependencies() {
    ApplicationLoader applicationLoader;
    // Falls back to the application singleton when the activity is absent, is not an
    // TorreviaActivity, or its application is not an ApplicationLoader.
    try {
      TorreviaActivity activity = (TorreviaActivity) getActivity();
      applicationLoader = (ApplicationLoader) activity.getApplication();
      applicationLoader.getApplicationComponents().inject(this);
    } catch (Exception e) {
      ApplicationLoader.getInstance().getApplicationComponents().inject(this);
    }
  }

  /**
   * Action strings other than the two cases are ignored. Both outcomes close the activity; on a
   * miss, focus is restored from mFocusView before closing.
   */
  @Subscribe public void onNewEvent(String action) {
    // assume that this action is fetching route
    Log.i(TAG, action);
    switch (action) {
      case "ROUTE_FOUND":
        ((TorreviaActivity) getActivity()).hideLoadingDialog();
        Toast.makeText(getContext(), R.string.message_route_found, Toast.LENGTH_LONG).show();
        mParentActivity.finish();
        break;
      case "ROUTE_NOT_FOUND":
        ((TorreviaActivity) getActivity()).showError(getString(R.string.message_route_not_found));
        if (mFocusView == FOCUS_VIEW_FROM) {
          requestFocusForFromEdt();
        } else if (mFocusView == FOCUS_VIEW_DEST) {
          requestFocusForToEdt();
        }
        Toast.makeText(getContext(), R.string.message_route_not_found, Toast.LENGTH_LONG).show();
        mParentActivity.finish();
        break;
    }
  }

  /**
   * A null list leaves the current items showing.
   */
  @Subscribe public void onListPoisChanged(POIListData myData) {
    List<PoiModel> poiModels = myData.poiModelList;
    if (poiModels != null) {
      mPoiRecyclerAdapter.setItems(poiModels);
    }
  }

  @Subscribe public void onVenueUpdated(VenueData venueData) {
    Log.i(TAG, "onVenueUpdated " + venueData.dataType);
    mCurrentVenueData = venueData;
  }

  /**
   * A nearest-to-pin result follows the request sent from onLocationChanged, so the my-location
   * row appears only after a usable fix.
   */
  @Subscribe public void onPOIUpdate(POIData poiData) {
    if (poiData.dataType == POIData.TYPE.POI_NEAREST_TO_PIN) {
      mViewMyLocation.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The loading dialog is hidden for every error, but a message is shown only for ROUTE_NOT_FOUND.
   */
  @Subscribe public void onErrorStoreChange(ErrorStoreChangeEvent event) {
    // need to check for type of error
    ((TorreviaActivity) getActivity()).hideLoadingDialog();
    switch (event.getActionType()) {
      case "ROUTE_NOT_FOUND":
        ((TorreviaActivity) getActivity()).showError(event.getMessage());
        break;
    }
  }

  /**
   * Returns silently when offline. The destination flag is checked before the start flag. A pick
   * that has the same id as the other slot, or that contains it or is contained by it, is rejected
   * with an error. After the start is filled with no destination yet, focus moves to the
   * destination field. Once both slots are set, a loading dialog shows and the route search
   * starts.
   */
  @SuppressLint("StringFormatInvalid")
  @Override public void onPOIItemClick(PoiModel poiModel) {
    if (!NetworkHelper.isConnected(getContext())) {
      return;
    }
    if (mIsDestEditing) {
      if (isDuplicateWithFromPOI(poiModel)) {
        ((TorreviaActivity) getActivity()).showError(R.string.duplicate_with_start_poi);
        return;
      }
      // Detached before clearFocus and setDestText, so writing the chosen name does not filter the
      // list again.
      removeToTextChangeListener();
      mIsDestEditing = false;
      mIsFromLastEdit = false;
      mDestPoi = poiModel;
      mActionsCreator.selectDestPOI(poiModel);
      mEdtTo.clearFocus();
      setDestText(mDestPoi);
      if (null != mFromPoi) {
        ((TorreviaActivity) getActivity()).showLoadingDialog(String.format(getString(R.string.searching_route), mFromPoi.getName(), mDestPoi.getName()));
        findRouteBetweenPois();
        mLogActionCreator.logActionSearchDirection(mFromPoi, mDestPoi);
      }
    } else if (mIsFromEditing) {
      if (isDuplicateWithDestPOI(poiModel)) {
        ((TorreviaActivity) getActivity()).showError(R.string.duplicate_with_dest_poi);
        return;
      }
      mIsFromEditing = false;
      mIsFromLastEdit = false;
      mFromPoi = poiModel;
      mActionsCreator.selectFromPOI(mFromPoi);
      mEdtFrom.clearFocus();
      setFromText(mFromPoi);
      if (null == mDestPoi) {
        requestFocusForToEdt();
      } else {
        ((TorreviaActivity) getActivity()).showLoadingDialog(String.format(getString(R.string.searching_route), mFromPoi.getName(), mDestPoi.getName()));
        findRouteBetweenPois();
        mLogActionCreator.logActionSearchDirection(mFromPoi, mDestPoi);
      }
    } else {
      Log.i(TAG, "click but not do sth");
    }
  }

  /**
   * The parameter shadows the field. The watcher is removed before setText, so the name written
   * from code sends no filter; null empties the field.
   */
  private void setFromText(PoiModel mFromPoi) {
    mIsFromEditing = false;
    removeFromTextChangedListener();
    if (mFromPoi != null) {
      mEdtFrom.setText(mFromPoi.getName());
    } else {
      mEdtFrom.setText("");
    }
  }

  /**
   * Same as setFromText for the destination field: clears the edit flag, detaches the watcher,
   * then writes the name or an empty string.
   */
  private void setDestText(PoiModel mDestPoi) {
    mIsDestEditing = false;
    removeToTextChangeListener();
    if (mDestPoi != null) {
      mEdtTo.setText(mDestPoi.getName());
    } else {
      mEdtTo.setText("");
    }
  }

  private void getCurrentFocus() {
    if (mEdtFrom.isFocused()) {
      mFocusView = FOCUS_VIEW_FROM;
    } else if (mEdtTo.isFocused()) {
      mFocusView = FOCUS_VIEW_DEST;
    } else {
      mFocusView = FOCUS_VIEW_NONE;
    }
  }

  /**
   * With a destination set, focus goes to the start field even if a start is also set. With only a
   * start set, focus goes to the destination field. With neither, focus is left unchanged.
   */
  private void setFocusForEditText() {
    if (mDestPoi != null) {
      removeFromTextChangedListener();
      requestFocusForFromEdt();
    } else if (mFromPoi != null) {
      removeToTextChangeListener();
      requestFocusForToEdt();
    }
  }

  /**
   * The requestFocus call may fire onDestFocusChange, which also attaches the watcher; the add
   * method removes it first, so it is never attached twice.
   */
  private void requestFocusForToEdt() {
    mEdtTo.requestFocus();
    mEdtTo.setSelection(mEdtTo.getText().length());
    mIsDestEditing = true;
    addToTextChangedListener();
  }

  private void requestFocusForFromEdt() {
    mEdtFrom.requestFocus();
    mEdtFrom.setSelection(mEdtFrom.getText().length());
    mIsFromEditing = true;
    addFromTextChangedListener();
  }

  /**
   * Both setters clear their own edit flag and detach their watcher, so afterwards neither flag is
   * set until a field is focused again.
   */
  private void setDataForEditText() {
    if (mIsFromEditing) {
      setFromText(mFromPoi);
      setDestText(mDestPoi);
    } else {
      setDestText(mDestPoi);
      setFromText(mFromPoi);
    }
  }

  /**
   * The guard looks at the field text, not the picks: an empty field stops the search even when
   * its slot is set. Any old route is cleared, and both picks are sent again before the route
   * request.
   */
  private void findRouteBetweenPois() {
    if ((mEdtTo.getText() == null || mEdtFrom.getText() == null || mEdtFrom.getText().toString().equals("") || mEdtTo.getText().toString().equals(""))) {
      return;
    }
    mActionsCreator.clearRoute();
    mActionsCreator.selectFromPOI(mFromPoi);
    mActionsCreator.selectDestPOI(mDestPoi);

    // The offline route is used only when venue data has arrived, there is no network and the
    // venue's data is downloaded. The start slot is checked for a DropPin first, so with pins in
    // both slots the pin-to-POI action is used.
    if (mCurrentVenueData != null
        && !NetworkHelper.isConnected(getContext()) && mCurrentVenueData.venueModel.isDataOfflineDownloaded()) {
      // offline route
      if (mFromPoi instanceof DropPin) {
        mActionsCreator.findOfflineRouteFromDropPinToPoi((DropPin) mFromPoi, mDestPoi);
      } else if (mDestPoi instanceof DropPin) {
        mActionsCreator.findOfflineRouteFromPoiToDropPin(mFromPoi, (DropPin) mDestPoi);
      } else {
        mActionsCreator.findOfflineRouteBetweenPOIs(mFromPoi, mDestPoi);
      }
      return;
    }

    // online route (normal case)
    if (mFromPoi instanceof DropPin) {
      mActionsCreator.findRouteFromDropPinToPoi((DropPin) mFromPoi, mDestPoi);
    } else if (mDestPoi instanceof DropPin) {
      mActionsCreator.findRouteFromPoiToDropPin(mFromPoi, (DropPin) mDestPoi);
    } else {
      mActionsCreator.findRouteBetweenPOIs(mFromPoi, mDestPoi);
    }
  }

  private void swapFromAndDestPOI() {
    PoiModel tmp = mFromPoi;
    mFromPoi = mDestPoi;
    mDestPoi = tmp;
  }

  /**
   * The adapter reports taps back to onPOIItemClick, and a divider decoration goes between rows.
   */
  private void setupViews() {
    mPoiRecyclerAdapter = new POIRecyclerAdapter(this);
    mPoiRecyclerAdapter.setShouldShowLocationButton(false);
    mRecyclerViewList.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerViewList.setAdapter(mPoiRecyclerAdapter);

    DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1);
    mRecyclerViewList.addItemDecoration(itemDecoration);
  }

  /**
   * An empty destination never conflicts. For example, a pick with id 12 conflicts when the
   * destination's id is 12, or when either one's parent venue has poiReferenceId 12 equal to the
   * other's id.
   */
  private boolean isDuplicateWithDestPOI(PoiModel poiModel) {
    if (mDestPoi == null) {
      return false;
    }
    if (mDestPoi.getId() == poiModel.getId()) {
      return true;
    }
    if (isOnePoiContainOther(poiModel, mDestPoi)) {
      return true;
    }

    return false;
  }

  /**
   * The argument order differs from the destination check, but the containment test looks both
   * ways, so the order makes no difference.
   */
  private boolean isDuplicateWithFromPOI(PoiModel poiModel) {
    if (mFromPoi == null) {
      return false;
    }
    if (mFromPoi.getId() == poiModel.getId()) {
      return true;
    }
    if (isOnePoiContainOther(mFromPoi, poiModel)) {
      return true;
    }
    return false;
  }

  /**
   * Check to see if 2 poi is valid to select as from and dest
   *
   * @param poiModel1 new poi model
   * @param poiModel2 other poi model
   * @return true if one of them contain other
   */
  private boolean isOnePoiContainOther(PoiModel poiModel1, PoiModel poiModel2) {
    // Each direction asks whether one POI's parent venue points at the other POI. An id of 0 is
    // skipped, so it never matches a reference id of 0.
    if (poiModel1.getParentVenue() != null && poiModel2.getId() != 0
        && poiModel1.getParentVenue().getPoiReferenceId() == poiModel2.getId()) {
      return true;
    }
    if (poiModel2.getParentVenue() != null && poiModel1.getId() != 0
        && poiModel2.getParentVenue().getPoiReferenceId() == poiModel1.getId()) {
      return true;
    }
    return false;
  }

  private void removeFromTextChangedListener() {
    mEdtFrom.removeTextChangedListener(mFromTextChangedListener);
  }

  private void removeToTextChangeListener() {
    mEdtTo.removeTextChangedListener(mDestTextChangedListener);
  }

  /**
   * Left empty; tapping a row's location button does nothing here.
   */
  @Override public void onLocationBtnClick(PoiModel poi) {

  }

  /**
   * Hides the loading dialog when the fragment stops, so it is not left showing over the next
   * screen.
   */
  @CallSuper @Override public void onStop() {
    super.onStop();
    ((TorreviaActivity) getActivity()).hideLoadingDialog();
  }

  @CallSuper @Override public void onStart() {
    super.onStart();
  }

  /**
   * Location updates start only after the client connects, with this fragment as the listener.
   */
  @Override public void onConnected(@Nullable Bundle bundle) {
    mParentActivity.createLocationRequest();
    mParentActivity.startLocationUpdates(this);
  }

  @Override public void onConnectionSuspended(int i) {

  }

  @Override public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

  }

  /**
   * Acts on one fix only: updates stop at once. The fix is ignored until venue data has arrived. A
   * drop pin is built only if the fix lies inside the bound of the venue's selected floor, and the
   * nearest-POI request that follows is what shows the my-location row.
   */
  @Override public void onLocationChanged(Location location) {
    Log.i(TAG, "onLocationChanged");
    mParentActivity.stopLocationUpdates(this);
    // if my location is on this venue, create a drop pin
    if (mCurrentVenueData != null) {
      VenueModel venueModel = mCurrentVenueData.venueModel;
      mFloorModel = venueModel.getFloorModelList().get(venueModel.getSelectedFloorPosition());
      if (mFloorModel != null && mFloorModel.getFloorBound().contains(new LatLng(location.getLatitude(), location.getLongitude()))) {
        mMyLocationPoi = new DropPin(location.getLatitude(), location.getLongitude());
        mMyLocationPoi.setName(getString(R.string.my_location));
        mMyLocationPoi.setParentFloor(mFloorModel);
        mActionsCreator.findNearestPOI(mMyLocationPoi, false);
      }
    }
  }
}
