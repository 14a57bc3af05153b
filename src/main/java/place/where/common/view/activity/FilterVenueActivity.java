/*
 * Shows seven venue-type checkboxes and keeps each box's state in the shared preferences inherited
 * from TorreviaActivity. onCreate reads the stored flags and pushes them into the checkboxes. Only
 * then does it attach the click and checked-change listeners, so the initial setChecked calls
 * write nothing back. After that, tapping a row flips its checkbox, the checkbox fires
 * onCheckedChanged, and the matching handler stores the new value with apply. While resumed, the
 * activity and the venue store are registered with the dispatcher, and the activity with the data
 * bus.
 */
package place.where.common.view.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import place.where.aeon.R;

public class FilterVenueActivity extends TorreviaActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = FilterVenueActivity.class.getCanonicalName();


    /**
     * The checkbox fields are bound in onCreate after setContentView. The row-click handlers and
     * setFilterValuesForCheckboxes dereference them, so neither may run before that point.
     */
    CheckBox mMallCheckbox;

    CheckBox mHotelCheckbox;

    CheckBox mStationCheckbox;

    CheckBox mParkCheckbox;

    CheckBox mAirportCheckbox;

    CheckBox mTradeShowCheckbox;

    CheckBox mTouristCheckbox;

    TextView mTvwHeaderTitle;
    /**
     * One editor, created in onCreate, is reused by every checked-change handler. Each handler
     * puts its one key and calls apply, which queues the write in the background instead of
     * blocking the UI thread.
     */
    SharedPreferences.Editor mEditor;

    /**
     * These cached flags hold the values read in getFilterVenuePref. They are used only to
     * initialise the checkboxes and are not updated when a box later changes.
     */
    private boolean isMallsFilterEnable;
    private boolean isHotelsFilterEnable;
    private boolean isStationFilterEnable;
    private boolean isParkFilterEnable;
    private boolean isAirportFilterEnable;
    private boolean isTradeShowFilterEnable;
    private boolean isTouristSpotFilterEnable;

    /**
     * Each flag has a default for when its key has never been written: every venue type defaults
     * to enabled except stations, which defaults to disabled. The tourist flag is read from the
     * key FILTER_VENUE_SPORT, the same key onTouristCheckboxChanged writes.
     */
    private void getFilterVenuePref(){
        isMallsFilterEnable = mPreferences.getBoolean("FILTER_VENUE_MALLS", true);
        isHotelsFilterEnable = mPreferences.getBoolean("FILTER_VENUE_HOTELS", true);
        isStationFilterEnable = mPreferences.getBoolean("FILTER_VENUE_STATION", false);
        isParkFilterEnable = mPreferences.getBoolean("FILTER_VENUE_PARK", true);
        isAirportFilterEnable = mPreferences.getBoolean("FILTER_VENUE_AIRPORT", true);
        isTradeShowFilterEnable = mPreferences.getBoolean("FILTER_VENUE_TRADE_SHOW", true);
        isTouristSpotFilterEnable = mPreferences.getBoolean("FILTER_VENUE_SPORT", true);
    }


    /**
     * Runs before setonCheckedChanged in onCreate, so these setChecked calls reach no listener and
     * cause no preference writes.
     */
    private void setFilterValuesForCheckboxes(){
        mMallCheckbox.setChecked(isMallsFilterEnable);
        mHotelCheckbox.setChecked(isHotelsFilterEnable);
        mStationCheckbox.setChecked(isStationFilterEnable);
        mParkCheckbox.setChecked(isParkFilterEnable);
        mAirportCheckbox.setChecked(isAirportFilterEnable);
        mTradeShowCheckbox.setChecked(isTradeShowFilterEnable);
        mTouristCheckbox.setChecked(isTouristSpotFilterEnable);
    }


    /**
     * The rows and the header back button share this activity as their click listener; onClick
     * tells them apart by view id.
     */
    private void setOnClick(){
        findViewById(R.id.header_back).setOnClickListener(this);
        findViewById(R.id.filter_venue_malls_row).setOnClickListener(this);
        findViewById(R.id.filter_venue_hotels_row).setOnClickListener(this);
        findViewById(R.id.filter_venue_stations_row).setOnClickListener(this);
        findViewById(R.id.filter_venue_parks_row).setOnClickListener(this);
        findViewById(R.id.filter_venue_airport_row).setOnClickListener(this);
        findViewById(R.id.filter_venue_trade_show_row).setOnClickListener(this);
        findViewById(R.id.filter_venue_tourist_row).setOnClickListener(this);
    }

    /**
     * Looks the checkboxes up again by the same ids used in onCreate, so the listener is attached
     * to the very views stored in the fields.
     */
    private void setonCheckedChanged(){
        ((CheckBox) findViewById(R.id.filter_venue_malls_checkbox)).setOnCheckedChangeListener(this);
        ((CheckBox) findViewById(R.id.filter_venue_hotels_checkbox)).setOnCheckedChangeListener(this);
        ((CheckBox) findViewById(R.id.filter_venue_stations_checkbox)).setOnCheckedChangeListener(this);
        ((CheckBox) findViewById(R.id.filter_venue_parks_checkbox )).setOnCheckedChangeListener(this);
        ((CheckBox) findViewById(R.id.filter_venue_airport_checkbox)).setOnCheckedChangeListener(this);
        ((CheckBox) findViewById(R.id.filter_venue_trade_show_checkbox)).setOnCheckedChangeListener(this);
        ((CheckBox) findViewById(R.id.filter_venue_tourist_checkbox)).setOnCheckedChangeListener(this);
    }

    /**
     * Stores the airport flag. It is reached only through onCheckedChanged, including when
     * onAirportRowClick flips the box.
     */
    public void onAirportCheckboxChanged(boolean checked) {
        mEditor.putBoolean("FILTER_VENUE_AIRPORT",checked).apply();
    }

    /**
     * Inverts the checkbox rather than writing the preference itself; the resulting checked-change
     * event performs the write. Example: box unchecked, row tapped, setChecked(true),
     * onCheckedChanged with b true, FILTER_VENUE_AIRPORT stored as true.
     */
    public void onAirportRowClick() {
        mAirportCheckbox.setChecked(!mAirportCheckbox.isChecked());
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Dispatches on the checkbox id to the per-venue handler; an id other than the seven
        // checkbox ids is ignored.
        int id = compoundButton.getId();
        if (id == R.id.filter_venue_malls_checkbox) {
            onMallCheckboxChanged(b);
        } else if (id == R.id.filter_venue_hotels_checkbox) {
            onHotelCheckboxChanged(b);
        } else if (id == R.id.filter_venue_stations_checkbox) {
            onStationCheckboxChanged(b);
        } else if (id == R.id.filter_venue_parks_checkbox) {
            onParkCheckboxChanged(b);
        } else if (id == R.id.filter_venue_airport_checkbox) {
            onAirportCheckboxChanged(b);
        } else if (id == R.id.filter_venue_trade_show_checkbox) {
            onTradeShowCheckboxChanged(b);
        } else if (id == R.id.filter_venue_tourist_checkbox) {
            onTouristCheckboxChanged(b);
        }
    }

    @Override
    public void onClick(View view) {
        // header_back only closes the screen. Nothing extra needs saving, because every change was
        // already applied when its checkbox changed.
        int id = view.getId();
        if (id == R.id.header_back) {
            finish();
        } else if (id == R.id.filter_venue_malls_row) {
            onMallsRowClick();
        } else if (id == R.id.filter_venue_hotels_row) {
            onHotelsRowClick();
        } else if (id == R.id.filter_venue_stations_row) {
            onStationsRowClick();
        } else if (id == R.id.filter_venue_parks_row) {
            onParksRowClick();
        } else if (id == R.id.filter_venue_airport_row) {
            onAirportRowClick();
        } else if (id == R.id.filter_venue_trade_show_row) {
            onTradeShowRowClick();
        } else if (id == R.id.filter_venue_tourist_row) {
            onTouristRowClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate injects mPreferences and the other dependencies, so it must run before
        // mPreferences.edit() below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_venue);

        mMallCheckbox = findViewById(R.id.filter_venue_malls_checkbox);
        mHotelCheckbox = findViewById(R.id.filter_venue_hotels_checkbox);
        mStationCheckbox = findViewById(R.id.filter_venue_stations_checkbox);
        mParkCheckbox = findViewById(R.id.filter_venue_parks_checkbox);
        mAirportCheckbox = findViewById(R.id.filter_venue_airport_checkbox);
        mTradeShowCheckbox = findViewById(R.id.filter_venue_trade_show_checkbox);
        mTouristCheckbox = findViewById(R.id.filter_venue_tourist_checkbox);

        mTvwHeaderTitle = findViewById(R.id.header_title);
        mEditor = mPreferences.edit();


        // Order matters here: read the preferences, fill the checkboxes, then attach the
        // listeners. Attaching the listeners first would rewrite every stored value during
        // start-up.
        getFilterVenuePref();

        setFilterValuesForCheckboxes();

        mTvwHeaderTitle.setText(R.string.filter_venue);
        setOnClick();
        setonCheckedChanged();
    }

    public void onHotelCheckboxChanged(boolean checked) {
        Log.i(TAG, "onHotelCheckboxChanged " + checked);

        mEditor.putBoolean("FILTER_VENUE_HOTELS", checked).apply();
    }

    /**
     * As with every row handler, the toggle is saved by the checked-change listener, not here.
     */
    public void onHotelsRowClick() {
        Log.i(TAG, "onHotelsRowClick");
        mHotelCheckbox.setChecked(!mHotelCheckbox.isChecked());
    }

    public void onMallCheckboxChanged(boolean checked) {
        Log.i(TAG, "onMallCheckboxChanged " + checked );
        mEditor.putBoolean("FILTER_VENUE_MALLS", checked).apply();
    }

    public void onMallsRowClick() {
        Log.i(TAG, "onMallsRowClick");
        mMallCheckbox.setChecked(!mMallCheckbox.isChecked());
    }

    public void onParkCheckboxChanged(boolean checked) {
        mEditor.putBoolean("FILTER_VENUE_PARK", checked).apply();
    }

    public void onParksRowClick() {
        mParkCheckbox.setChecked(!mParkCheckbox.isChecked());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume, so that no dispatcher or data-bus events reach this activity or the
        // venue store while the screen is paused.
        mDispatcher.unregister(this);
        mDispatcher.unregister(mVenueStore);
        mDataBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens on every resume and is undone in onPause, which keeps the
        // registrations balanced across repeated pause and resume cycles.
        mDispatcher.register(this);
        mDispatcher.register(mVenueStore);
        mDataBus.register(this);
    }

    @Override
    public void setScreenName() {
        // Called from the base onCreate before injection; the name is later passed to trackScreen
        // on each resume.
        this.screenName = "FilterVenues";
    }

    public void onStationCheckboxChanged(boolean checked) {
        Log.i(TAG, "onStationCheckboxChanged " + checked);
        mEditor.putBoolean("FILTER_VENUE_STATION", checked).apply();
    }

    public void onStationsRowClick() {
        Log.i(TAG, "onStationsRowClick");
        mStationCheckbox.setChecked(!mStationCheckbox.isChecked());
    }

    /**
     * Tourist state is written under FILTER_VENUE_SPORT, matching the key getFilterVenuePref reads
     * for the tourist flag.
     */
    public void onTouristCheckboxChanged(boolean checked) {
        mEditor.putBoolean("FILTER_VENUE_SPORT", checked).apply();
    }

    public void onTouristRowClick() {
        mTouristCheckbox.setChecked(!mTouristCheckbox.isChecked());
    }

    public void onTradeShowCheckboxChanged(boolean checked) {
        mEditor.putBoolean("FILTER_VENUE_TRADE_SHOW", checked).apply();
    }

    public void onTradeShowRowClick() {
        mTradeShowCheckbox.setChecked(!mTradeShowCheckbox.isChecked());
    }
}
