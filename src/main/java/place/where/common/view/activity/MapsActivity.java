/*
 * Shows one indoor map screen. onCreate inflates the layout, hides the action bar and builds one
 * fragment instance without attaching it, and onResume wires the buttons that act on that
 * instance. The open-map button loads the map and adds the fragment into the fragment_place
 * container. The other buttons request a route between two fixed location codes, toggle the
 * parking filter, or set map transparency to half or zero.
 */
package place.where.common.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Locale;

import place.where.aeon.R;
import place.where.common.view.fragment.TorreviaFragment;

/**
 * Hosts one TorreviaFragment, created in onCreate but only added to the layout when the open-map
 * button is tapped. Every button below calls that same instance.
 */
public class MapsActivity extends TorreviaActivity implements TorreviaFragment.OnIndoorMapFragmentInteraction {
    FragmentManager fragmentManager;
    /**
     * Assigned once in onCreate, so every listener and onBackPressed act on the same object.
     */
    TorreviaFragment torreviaFragment;
    LinearLayout mChooseVenueLayout;
    Button mOpenMap;

    private void restartActivity() {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    @Override
    public void showToolBar(boolean visible) {

    }

    private void updateResources(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @Override
    public void setScreenName() {

    }

    @Override
    public void onBackPressed() {
        // The fragment decides first: only a true result lets the default back handling run, and
        // false means the fragment consumed the press.
        if (torreviaFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps_main);
        getActionBar().hide();
        fragmentManager = getSupportFragmentManager();
        // Only constructed here; no transaction adds it, so its view does not exist until the
        // open-map button is tapped.
        torreviaFragment = new TorreviaFragment();
        mChooseVenueLayout = (LinearLayout) findViewById(R.id.choose_venue_layout);
        mOpenMap = (Button) findViewById(R.id.open_map_btn);
        mOpenMap.setClickable(true);
        mOpenMap.setFocusable(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Listeners are set on each resume, and setOnClickListener replaces the earlier one, so
        // repeated resumes do not stack handlers.
        findViewById(R.id.open_map_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long id = 20;
                // The map is loaded on the fragment object before the transaction that attaches it
                // is committed.
                torreviaFragment.loadMapView(id, MapsActivity.this);
                final FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.fragment_place, torreviaFragment);
                // commit schedules the add rather than running it at once, so isFragmentShown
                // below runs before the fragment is actually attached.
                transaction.commit();
                torreviaFragment.isFragmentShown(true);
                // Clearing clickable and focusable stops taps reaching this listener until a later
                // onResume sets the listener again, which makes the button clickable again.
                mOpenMap.setClickable(false);
                mOpenMap.setFocusable(false);
            }
        });

        findViewById(R.id.click_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //vị trí đích đi tới
                torreviaFragment.setDirection("2F-10", "1F-14.1");
            }
        });

        findViewById(R.id.binh_tan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String locate = Locale.getDefault().getLanguage();
                // Reads the current parking filter and writes back its negation, so each tap flips
                // it.
                torreviaFragment.setFilterParking(!torreviaFragment.getFilterParking());
            }
        });

        findViewById(R.id.ha_dong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0.5f asks the fragment for a half-transparent map; the tan_phu button passes 0f.
                torreviaFragment.setTransparentMap(0.5f, MapsActivity.this);
            }
        });

        final MapsActivity context = this;
        findViewById(R.id.tan_phu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                torreviaFragment.setTransparentMap(0f, MapsActivity.this);
                ((Activity) context).getSharedPreferences("CURRENT_LANGUAGE", MODE_PRIVATE);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();

        // Resets isSelectVenueView in the "TORREVIA" preferences on every stop. apply() writes in
        // the background, so onStop does not wait for the disk.
        SharedPreferences sharedPreferences = getSharedPreferences("TORREVIA", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isSelectVenueView", false);
        editor.apply();

    }
}
