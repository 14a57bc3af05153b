/*
 * Builds a test screen that shows one map fragment in a pager and lets the user pick a display
 * language and a venue from two spinners. On creation it reads the saved language and venue codes
 * from mPreferences, applies the locale returned by LanguageAndLocaleUtils to the resources, and
 * stores the derived code in the static LanguageAndLocaleUtils.currentLanguage. The language
 * spinner reapplies the chosen locale and relaunches the app when the language code changes. The
 * venue spinner asks the fragment to load a new map only when the chosen id differs from the one
 * it already has. Both choices are written back under the same preference keys that onCreate
 * reads, so the next start preselects them.
 */
package place.where.common.view.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.media.session.h_2;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import localization.LanguageAndLocaleUtils;

import com.skydoves.powerspinner.PowerSpinnerView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import languages.LanguageCodes;

import com.skydoves.powerspinner.OnSpinnerItemSelectedListener;
import spinner.SpinnerAdapter;

import place.where.aeon.R;
import place.where.common.view.adapters.MyPagerAdapter;
import place.where.common.view.fragment.TorreviaFragment;

public class TestActivity extends TorreviaActivity {
    ViewPager mRequestCarPager;
    private MyPagerAdapter mPagerAdapter;
    Button mFirstBtn, mSecondBtn;
    private TorreviaFragment mFragment1;
    private TorreviaFragment mFragment2;
    /**
     * The saved choices are kept as plain strings; mLanguage is matched against language_codes
     * entries and mVenue against venue_ids entries, so the stored text must equal those array
     * items exactly.
     */
    private String mLanguage = "";
    private String mVenue = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity);
        h_2.H("default language " +   Locale.getDefault().getLanguage());
        // The defaults apply only when a key has never been written: "en" for the language and
        // "311" for the venue, which is later parsed as a long.
        mLanguage = mPreferences.getString("LANGUAGE_KEY", "en");
        mVenue = mPreferences.getString("VENUE_KEY", "311");

        Locale currentLocale =  LanguageAndLocaleUtils.getLocale(this);
        h_2.H("MyLocale " + LanguageAndLocaleUtils.getLocale(this) +
                " System Locale " +  Locale.getDefault());
        Toast.makeText(this, "MyLocale " + currentLocale +
                " DeviceLocale " +  Locale.getDefault().getDisplayLanguage(), Toast.LENGTH_SHORT).show();

        h_2.H("MyLocale " + LanguageAndLocaleUtils.getLocale(this) +
                " System Locale " +  Locale.getDefault());
        // Pushes the stored locale into the shared resources configuration before the pager and
        // spinners are built, then records its code in the static currentLanguage field.
        Locale myLocale = LanguageAndLocaleUtils.getLocale(this);
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);
        getApplicationContext().createConfigurationContext(conf);
        res.updateConfiguration(conf, res.getDisplayMetrics());
        conf.setLayoutDirection(myLocale);
        h_2.H("locale set " + myLocale);
        LanguageAndLocaleUtils.currentLanguage = LanguageAndLocaleUtils.getLanguageCode(this, myLocale);
        h_2.H("default_lan " + LanguageAndLocaleUtils.currentLanguage);
        mRequestCarPager = findViewById(R.id.request_car_pager);
        mFirstBtn = findViewById(R.id.map_first_btn);
        mSecondBtn = findViewById(R.id.map_second_btn);
        // The pager holds a single fragment at position 0; mFragment1 is also the fragment the
        // venue spinner later asks for its current venue id and tells to load a map.
        mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mFragment1 = new TorreviaFragment(this);
        mPagerAdapter.addFrag(mFragment1);
        mFragment1.isFragmentShown(true);
        mRequestCarPager.setAdapter(mPagerAdapter);
        mRequestCarPager.setCurrentItem(0);
        // Both map buttons are looked up but hidden on this screen.
        mFirstBtn.setVisibility(View.GONE);
        mSecondBtn.setVisibility(View.GONE);


        PowerSpinnerView mLanguageSpinner = findViewById(R.id.languages_btn);
        final List<String> language_codes =
                Arrays.asList(getResources().getStringArray(LanguageCodes.language_codes));
        // newIndex is used directly as an index into language_codes, so the spinner's items and
        // that resource array must be in the same order and of the same length.
        mLanguageSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int oldIndex, String s, int newIndex, String t1) {
                String selectLanguage = language_codes.get(newIndex);
                // The locale is read before the change so it can be compared afterwards to decide
                // whether a restart is needed.
                Locale currentLocale = LanguageAndLocaleUtils.getLocale(TestActivity.this);

                Locale myLocale;
                // A code such as "pt-BR" or "pt_BR" splits into ["pt", "BR"] and becomes language
                // pt with country BR; three parts become language, country and variant. A trailing
                // separator, as in "en-", leaves one part because split drops trailing empty
                // strings. Four or more parts fall to the last branch and use only the first part.
                if (selectLanguage.contains("-") || selectLanguage.contains("_")) {
                    // Handles both "-" and "_" as separators
                    String[] localeParts = selectLanguage.split("[-_]");
                    if (localeParts.length == 3) {
                        myLocale = new Locale(localeParts[0], localeParts[1], localeParts[2]); // Language, Country, Variant
                    } else if (localeParts.length == 2) {
                        myLocale = new Locale(localeParts[0], localeParts[1]); // Language, Country
                    } else {
                        myLocale = new Locale(localeParts[0]); // Just language
                    }
                } else {
                    myLocale = new Locale(selectLanguage); // No separator: language only
                }


                // Same steps as in onCreate, so the new locale takes effect on the shared
                // resources; onConfigurationChanged is then called directly with the updated
                // configuration.
                Resources res = getResources();
                Configuration conf = res.getConfiguration();
                conf.setLocale(myLocale);
                getApplicationContext().createConfigurationContext(conf);
                res.updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
                conf.setLayoutDirection(myLocale);

                LanguageAndLocaleUtils.currentLanguage = LanguageAndLocaleUtils.getLanguageCode(TestActivity.this, myLocale);
                h_2.H("default_lan " + LanguageAndLocaleUtils.currentLanguage);
                onConfigurationChanged(conf);
                Locale locale = LanguageAndLocaleUtils.getLocale(TestActivity.this);
                h_2.H("languages " + currentLocale + " " + locale);

                // Compares the codes derived from the locale read before the change and the one
                // read after it; if they differ, the app's launch intent is started with CLEAR_TOP
                // and NEW_TASK and this activity finishes.
                if (!LanguageAndLocaleUtils.getLanguageCode(TestActivity.this, currentLocale).equals(
                        LanguageAndLocaleUtils.getLanguageCode(TestActivity.this, locale)
                )){
                    Intent i = getBaseContext().getPackageManager()
                            .getLaunchIntentForPackage( getBaseContext().getPackageName() );
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);

                    // finish() does not return from this method, so the preference write and the
                    // mLanguage update below still run before the activity goes away.
                    finish();
                }
                mPreferences.edit().putString("LANGUAGE_KEY", selectLanguage).apply();
                h_2.H("select language " + selectLanguage);
                mLanguage = selectLanguage;
            }
        });

        // Preselects the spinner entry whose code equals the saved language; if no entry matches,
        // the loop ends without selecting anything.
        mLanguageSpinner.setVisibility(View.VISIBLE);
        for (int i = 0; i < language_codes.size(); i++) {
            if (language_codes.get(i).equals(mLanguage)) {
                ((SpinnerAdapter) mLanguageSpinner.e).selectIndex(i);
                break;
            }
        }

        PowerSpinnerView mVenueSpinner = findViewById(R.id.venue_btn);

        // As with languages, newIndex indexes venue_ids, so the spinner's items must line up with
        // that array.
        final List<String> venueIds = Arrays.asList(getResources().getStringArray(R.array.venue_ids));
        mVenueSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int oldIndex, String s, int newIndex, String t1) {
                String selectVenue = venueIds.get(newIndex);
                h_2.H("select " + selectVenue);
                mVenue = selectVenue;
                h_2.H("select Venue " + mVenue);

                // Comparing with the parsed long unboxes the fragment's Long, so the ids are
                // compared as numbers: selecting "311" while the fragment already holds 311 skips
                // the reload. A venue string that is not a number makes Long.parseLong throw
                // NumberFormatException.
                Long lastVenueId = mFragment1.getmCurrentVenueId();

                if (lastVenueId != Long.parseLong(mVenue)) {
                    h_2.H("load Venue " + mVenue);
                    mFragment1.isFragmentShown(true);
                    mFragment1.loadMapView(Long.parseLong(mVenue), TestActivity.this);
                }
                // The choice is saved even when no reload happened, so the next onCreate selects
                // it again.
                mPreferences.edit().putString("VENUE_KEY", selectVenue).apply();

            }
        });

        h_2.H("mVenue " + mVenue);
        // Preselects the saved venue the same way as the language; an id missing from venue_ids
        // leaves the spinner without a selection.
        for (int i = 0; i < venueIds.size(); i++) {
            h_2.H(venueIds.get(i) + " " + mVenue + " " + venueIds.get(i).equals(mVenue));
            if (venueIds.get(i).equals(mVenue)) {
                ((SpinnerAdapter) mVenueSpinner.e).selectIndex(i);
                break;
            }
        }
    }

    /**
     * Overrides the superclass hook with an empty body, so this screen sets no screen name.
     */
    @Override
    public void setScreenName() {

    }
}
