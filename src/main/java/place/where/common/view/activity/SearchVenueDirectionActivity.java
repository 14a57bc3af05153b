/*
 * Lets the user pick a start venue and a destination venue, then asks for a route between them
 * once both are set. Typing in either field runs a name search through mVenueActionsCreator.
 * Results arrive as VenueListData events on the data bus and fill the RecyclerView, and tapping a
 * row fills whichever field the editing flags point to. The two text watchers are detached before
 * any programmatic setText, so filling in a chosen name does not start a new search; they are
 * reattached when a field is clicked or cleared. Route results come back as a String event or an
 * ErrorStoreChangeEvent, and the handlers shown for both close the loading dialog.
 */
package place.where.common.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Subscribe;

import java.util.List;

import place.where.aeon.R;
import place.where.common.data.VenueListData;
import place.where.common.domainmodels.VenueModel;
import place.where.common.stores.ErrorStoreChangeEvent;
import place.where.common.utils.Log;
import place.where.common.view.adapters.VenueRecyclerAdapter;

/**
 * Implements VenueItemClickReactor so the adapter can hand tapped rows to onVenueItemClick.
 */
public class SearchVenueDirectionActivity extends TorreviaActivity implements VenueRecyclerAdapter.VenueItemClickReactor {
    private static final String TAG = "SearchVenueDirectionActivity";

    /**
     * Current start and destination choices. They are seeded from mVenueStore in onCreate and are
     * null when unset or cleared.
     */
    private VenueModel mFromVenue;
    private VenueModel mDestVenue;
    /**
     * True when the start field was the last one filled from the list. On a route-not-found error
     * it decides which field gets focus and its watcher back.
     */
    private boolean mIsFromLastEdit;

    private TextWatcher mFromTextChangedListener;
    private TextWatcher mDestTextChangedListener;

    /**
     * Makes onResume load the nearby venues only on the first resume of this instance, not after
     * every pause.
     */
    private boolean shouldGetListVenueData = true;

    /**
     * Flags for which field a list tap fills. When neither is set, a tap does nothing.
     */
    private boolean mIsFromEditing = false;
    private boolean mIsDestEditing = false;

    EditText mEdtFrom;

    EditText mEdtTo;

    ImageButton mBtnSwap;

    ImageButton mBtnFromClear;

    ImageButton mBtnToClear;

    ImageButton mBtnCancel;

    RecyclerView mRecyclerView;

    private VenueRecyclerAdapter mVenueRecycleAdapter;

    @Override
    public void setScreenName() {
        screenName = "SearchVenueDirection";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_venue);

        // A touch outside the window does not close this screen; only the cancel button finishes
        // it.
        setFinishOnTouchOutside(false);

        mBtnSwap = (ImageButton) findViewById(R.id.search_venue_swap);
        mBtnFromClear = (ImageButton) findViewById(R.id.search_venue_from_clear);
        mBtnToClear = (ImageButton) findViewById(R.id.search_venue_to_clear);
        mBtnCancel = (ImageButton) findViewById(R.id.search_venue_delete);
        mEdtFrom = (EditText) findViewById(R.id.search_venue_from);
        mEdtTo = (EditText) findViewById(R.id.search_venue_to);
        mRecyclerView = (RecyclerView) findViewById(R.id.search_venue_list_poi);


        // Injection must run before mVenueStore and mVenueActionsCreator are used by the calls
        // below.
        initDependencies();

        initTextWatcher();

        setupViews();

        getFromAndDestVenueFromStore();
        
        // setFromText and setDestText detach the watchers first, so writing the stored names does
        // not start a search.
        setDataForEditText();

        setFocusForEditText();

        mBtnToClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //clear view and reset state
                mDestVenue = null;
                mEdtTo.setText("");
                requestFocusForToEdt();
                // Detaches the start watcher and attaches the destination one, so typing after the
                // clear searches for the destination.
                removeFromTextChangedListener();
                addToTextChangedListener();
            }
        });

        mBtnFromClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //clear view and reset state
                mFromVenue = null;
                mEdtFrom.setText("");
                requestFocusForFromEdt();
                // Mirror of the destination clear: the destination watcher is dropped and the
                // start watcher is attached.
                removeToTextChangeListener();
                addFromTextChangedListener();
            }
        });

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onDeleteCLick");
                finish();
            }
        });

        mEdtFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handler stands in for a focus listener: the field's current focus
                // state is passed on as hasFocus.
                boolean isChecked = v.isFocused();
                onFromFocusChange(isChecked);
            }
        });

        mEdtTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = v.isFocused();
                onDestFocusChange(isChecked);
            }
        });

        mBtnSwap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSwapClick();
            }
        });
    }

    private void getFromAndDestVenueFromStore() {
        mFromVenue = mVenueStore.getFromVenue();
        mDestVenue = mVenueStore.getDestVenue();
    }

    private void setDataForEditText() {
        setFromText(mFromVenue);
        setDestText(mDestVenue);
    }

    /**
     * Moves focus to the field that still needs a venue. With a destination set, focus goes to the
     * start field; with only a start set, it goes to the destination field; with neither set,
     * nothing is focused. The focused field's watcher stays detached until that field is clicked
     * or cleared.
     */
    private void setFocusForEditText() {
        if (mDestVenue != null) {
            removeFromTextChangedListener();
            requestFocusForFromEdt();
        } else {
            if (mFromVenue != null) {
                removeToTextChangeListener();
                requestFocusForToEdt();
            }
        }
    }

    private void initDependencies() {
        getApplicationComponents().inject(this);
    }

    private void initTextWatcher() {
        mFromTextChangedListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //      do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change searches by the whole current text, and the results come back
                // through onListVenueUpdated.
                mVenueActionsCreator.searchAllVenueByName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end of the text after each change.
                mEdtFrom.setSelection(s.length());
                // The clear button follows emptiness only while the field is focused;
                // onFromFocusChange hides it when focus is lost.
                if (mEdtFrom.hasFocus()) {
                    if (TextUtils.isEmpty(s)) {
                        mBtnFromClear.setVisibility(View.INVISIBLE);
                    } else {
                        mBtnFromClear.setVisibility(View.VISIBLE);
                    }
                }
            }
        };

        mDestTextChangedListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mVenueActionsCreator.searchAllVenueByName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                mEdtTo.setSelection(s.length());
                if (mEdtTo.hasFocus()) {
                    if (TextUtils.isEmpty(s)) {
                        mBtnToClear.setVisibility(View.INVISIBLE);
                    } else {
                        mBtnToClear.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
    }

    /**
     * Swaps only the two model references; the caller refreshes the texts and focus.
     */
    private void swapFromAndDestVenue() {
        VenueModel tempVenue = mFromVenue;
        mFromVenue = mDestVenue;
        mDestVenue = tempVenue;
    }

    /**
     * Writes the venue name, or empty text for null, with the watcher detached, and marks the
     * start field as not being edited. The watcher is not reattached here.
     */
    private void setFromText(VenueModel fromVenue) {
        mIsFromEditing = false;
        removeFromTextChangedListener();
        if (fromVenue != null) {
            mEdtFrom.setText(fromVenue.getName());
        } else {
            mEdtFrom.setText("");
        }
    }

    private void setDestText(VenueModel destVenue) {
        mIsDestEditing = false;
        removeToTextChangeListener();
        if (destVenue != null) {
            mEdtTo.setText(destVenue.getName());
        } else {
            mEdtTo.setText("");
        }
    }

    private void removeFromTextChangedListener() {
        Log.i(TAG, "removeFromTextChangedListener");
        mEdtFrom.removeTextChangedListener(mFromTextChangedListener);
    }

    private void removeToTextChangeListener() {
        Log.i(TAG, "removeToTextChangeListener");
        mEdtTo.removeTextChangedListener(mDestTextChangedListener);
    }

    private void addFromTextChangedListener() {
        Log.i(TAG, "addFromTextChangedListener");
        mEdtFrom.addTextChangedListener(mFromTextChangedListener);
    }

    private void addToTextChangedListener() {
        Log.i(TAG, "addToTextChangedListener");
        mEdtTo.addTextChangedListener(mDestTextChangedListener);
    }

    private void setupViews() {
        mVenueRecycleAdapter = new VenueRecyclerAdapter(SearchVenueDirectionActivity.this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mVenueRecycleAdapter);
    }

    public void onFromFocusChange(boolean hasFocus) {
        Log.i(TAG, "onFromFocusChange " + hasFocus);

        if (hasFocus) {
            mIsFromEditing = true;
            mIsDestEditing = false;
            // Shows the clear button only when there is text; the watcher hides it again if the
            // text becomes empty.
            if (!TextUtils.isEmpty(mEdtFrom.getText()))
                mBtnFromClear.setVisibility(View.VISIBLE);
            // Removing before adding keeps the watcher attached once, because adding the same
            // TextWatcher twice would run every search twice.
            removeFromTextChangedListener();
            addFromTextChangedListener();
        } else {
            mBtnFromClear.setVisibility(View.INVISIBLE);
        }
    }

    public void onDestFocusChange(boolean hasFocus) {
        Log.i(TAG, "onDestFocusChange " + hasFocus);
        if (hasFocus) {
            mIsFromEditing = false;
            mIsDestEditing = true;
            if (!TextUtils.isEmpty(mEdtTo.getText()))
                mBtnToClear.setVisibility(View.VISIBLE);
            removeToTextChangeListener();
            addToTextChangedListener();
        } else {
            mBtnToClear.setVisibility(View.INVISIBLE);
        }
    }

    public void onSwapClick() {
        // There is nothing to swap when both ends are empty. Example: start A and no destination
        // becomes no start and destination A, and focus then moves to the start field.
        if (mFromVenue == null && mDestVenue == null)
            return;

        Log.i(TAG, "onSwapClick");
        // Both watchers are detached before the swapped names are written, so neither rewrite
        // starts a search.
        removeFromTextChangedListener();
        removeToTextChangeListener();
        swapFromAndDestVenue();
        setDataForEditText();
        setFocusForEditText();
    }

    @Subscribe
    public void onListVenueUpdated(VenueListData event) {
        List<VenueModel> venueList;
        // Nearby results and name-filter results both replace the whole list; any other data type
        // is ignored.
        switch (event.dataType) {
            case NEARBY_FROM_DB:
                venueList = event.venueModelList;
                setupDataForRecyclerView(venueList);
                break;
            case FILTER_BY_NAME:
                venueList = event.venueModelList;
                setupDataForRecyclerView(venueList);
                break;
        }
    }

    private void setupDataForRecyclerView(List<VenueModel> venues) {
        mVenueRecycleAdapter.setVenueList(venues);
    }

    @Override
    public void onVenueItemClick(VenueModel item) {
        // The destination branch is checked first, so it wins if both editing flags are true.
        if (mIsDestEditing) {
            // The watcher is detached before the duplicate check, so after a duplicate error the
            // field is left without its watcher.
            removeToTextChangeListener();
            // A venue whose id equals the start's id is refused, so both ends can never be the
            // same venue.
            if (isDuplicateWithFromVenue(item.getId())) {
                showError(R.string.duplicate_with_start_poi);
            } else {
                mIsDestEditing = false;
                mIsFromLastEdit = false;
                mDestVenue = item;
                // The store is told of the choice before the route request below.
                mVenueActionsCreator.selectDestVenue(item);
                mEdtTo.clearFocus();
                setDestText(mDestVenue);
                // A route is requested only when both ends are set. The dialog is closed by
                // onNewEvent on success or by onErrorStoreChange on failure.
                if (mFromVenue != null) {
                    showLoadingDialog(String.format(getString(R.string.searching_route), mFromVenue.getName(), mDestVenue.getName()));
                    mVenueActionsCreator.findRouteBetweenVenues(mFromVenue, mDestVenue);
                }
            }
        } else if (mIsFromEditing) {
            removeFromTextChangedListener();
            if (isDuplicateWithDestVenue(item.getId())) {
                showError(R.string.duplicate_with_dest_poi);
            } else {
                mIsFromEditing = false;
                // Recorded so that a route-not-found error returns focus to this start field.
                mIsFromLastEdit = true;
                mFromVenue = item;
                mVenueActionsCreator.selectFromVenue(item);
                mEdtFrom.clearFocus();
                setFromText(mFromVenue);
                if (mDestVenue != null) {
                    showLoadingDialog(String.format(getString(R.string.searching_route), mFromVenue.getName(), mDestVenue.getName()));
                    mVenueActionsCreator.findRouteBetweenVenues(mFromVenue, mDestVenue);
                }

            }
        } else {
            Log.i(TAG, "click not do sth");
        }

    }

    /**
     * Returns false when no start is set. Example: a start with id 7 and a tapped row with id 7
     * gives true.
     */
    private boolean isDuplicateWithFromVenue(long id) {
        if (mFromVenue == null) {
            return false;
        }

        return (mFromVenue.getId() == id);
    }

    private boolean isDuplicateWithDestVenue(long id) {
        if (mDestVenue == null) {
            return false;
        }

        return mDestVenue.getId() == id;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the three registrations made in onResume, so no events reach this screen or the
        // store while paused, and each resume registers them afresh.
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
        // The flag is cleared before the request, so later resumes keep whatever list is currently
        // shown.
        if (shouldGetListVenueData) {
            shouldGetListVenueData = false;
            mVenueActionsCreator.getAllNearbyVenuesFromDB();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void onErrorStoreChange(ErrorStoreChangeEvent event) {
        // The dialog is closed for every error event, not only for route errors.
        hideLoadingDialog();
        switch (event.getActionType()) {
            case "OUTDOOR_ROUTE_NOT_FOUND": {
                String errorMessage = event.getMessage();
                showError(errorMessage);
                // Gives the watcher and focus back to the field the user last filled, so the user
                // can type a different venue for that end.
                if (mIsFromLastEdit) {
                    addFromTextChangedListener();
                    requestFocusForFromEdt();
                } else {
                    addToTextChangedListener();
                    requestFocusForToEdt();
                }
                break;
            }
        }
    }

    /**
     * Unlike requestFocusForFromEdt, this does not clear mIsFromEditing; the destination still
     * wins because onVenueItemClick checks it first.
     */
    private void requestFocusForToEdt() {
        mEdtTo.requestFocus();
        mEdtTo.setSelection(mEdtTo.getText().length());
        mIsDestEditing = true;
    }

    private void requestFocusForFromEdt() {
        mEdtFrom.requestFocus();
        mEdtFrom.setSelection(mEdtFrom.getText().length());
        mIsFromEditing = true;
        mIsDestEditing = false;
    }

    private static final String OUTDOOR_ROUTE_FOUND = "OUTDOOR_ROUTE_FOUND";

    /**
     * Subscribes to plain String events. Only OUTDOOR_ROUTE_FOUND is handled, by closing the
     * loading dialog and showing a long toast; other strings are only logged.
     */
    @Subscribe
    public void onNewEvent(String event) {
        Log.i(TAG, event);
        switch (event) {
            case OUTDOOR_ROUTE_FOUND:
                hideLoadingDialog();
                Toast.makeText(this, R.string.message_route_found, Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }
}
