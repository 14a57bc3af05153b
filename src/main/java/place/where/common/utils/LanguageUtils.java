/*
 * Applies a language code to the app's resources by setting it as the locale of the Resources
 * configuration and pushing that configuration back with the current display metrics. Two private
 * preference files are involved: the CURRENT_LANGUAGE key of the CURRENT_LANGUAGE file supplies
 * the one-argument changeLanguage, while the curent_l key of the curent_l file gates loadLanguage
 * and is what getCurrentLanguage returns.
 */
package place.where.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.Locale;

public class LanguageUtils {

    /**
     * Reads the language from the CURRENT_LANGUAGE preference instead of a parameter; when nothing
     * is stored there it only logs and leaves the configuration untouched.
     */
    public static void changeLanguage(Context mContext) {

        Resources res = mContext.getResources();
// Change locale settings in the app.
        android.content.res.Configuration conf = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();


        SharedPreferences preferences = mContext.getSharedPreferences("CURRENT_LANGUAGE", Context.MODE_PRIVATE);
        String curent_l = preferences.getString("CURRENT_LANGUAGE", null);

        if (curent_l == null) {

            Log.e("LanguageUtils", "don't find CURRENT_LANGUAGE");


        } else {

            // The stored string is used as a bare language code, so "fr" gives a locale with no
            // country part.
            Locale myLocale = new Locale(curent_l);


            conf.setLocale(myLocale);
            Log.e("LanguageUtils", "changeLanguage: " + myLocale.getLanguage());


            res.updateConfiguration(conf, dm);
        }


    }

    /**
     * Side effect: writes "en" under CURRENT_LANGUAGE before reading when no value is saved there. The value returned
     * comes from the separate curent_l file, defaulting to "en".
     */
    public static String getCurrentLanguage(Context mContext) {

        SharedPreferences preferences = mContext.getSharedPreferences("CURRENT_LANGUAGE", Context.MODE_PRIVATE);
        if (!preferences.contains("CURRENT_LANGUAGE")) {
            preferences.edit().putString("CURRENT_LANGUAGE", "en").commit();
        }

        preferences = mContext.getSharedPreferences("curent_l", Context.MODE_PRIVATE);
        String actual = preferences.getString("curent_l", "en");
        return actual;
    }

    public static void loadLanguage(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("curent_l", Context.MODE_PRIVATE);
        String restoredText = prefs.getString("curent_l", null);

        // A non-null value in curent_l only triggers the reapply; that value is not passed on,
        // because changeLanguage(Context) takes its language from the CURRENT_LANGUAGE file.
        if (restoredText != null) {

            changeLanguage(mContext);
        }

    }

    /**
     * Applies the given code directly without writing it to either preference file.
     */
    public static void changeLanguage(Context mContext, String language) {
        Resources res = mContext.getResources();
        /// Change locale settings in the app.
        android.content.res.Configuration conf = res.getConfiguration();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();

        Locale mLocale = new Locale(language);
        conf.setLocale(mLocale);
        Log.e("LanguageUtils", "changeLanguage: " + mLocale.getLanguage());

        res.updateConfiguration(conf, displayMetrics);
    }
}
