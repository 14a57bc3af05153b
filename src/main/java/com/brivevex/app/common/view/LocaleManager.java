/*
 * Stores the chosen language code and applies it to contexts through a lazily created singleton
 * seeded with the application context. changeLanguage saves the code under two preference keys and
 * sets the process default locale. It then starts the home activity on a cleared task and ends the
 * process. On the next start, wrapContext reads the code back and returns a context whose
 * configuration uses that locale.
 */
package com.brivevex.app.common.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;

import java.util.Locale;

public class LocaleManager {
    public static LocaleManager instance;
    public Context context;
    private LocaleManager(){
        this.context=AeonApplication.getContext();
    }

    public static LocaleManager getInstance() {
        if (instance == null) {
            instance = new LocaleManager();
        }
        return instance;
    }

    public static void changeLanguage(FragmentActivity activity, String languageCode) {
        LocaleManager localeManager = AeonApplication.localeManager;
        // Uses the instance held by the application rather than getInstance. A null context is
        // filled with the activity so the preference write below has one.
        if(localeManager.context == null) {
            localeManager.context = activity;
        }
        SharedPreferencesUtil.getInstance().putString("language_key", languageCode);

        SharedPreferencesUtil.saveString(localeManager.context,"CURRENT_LANGUAGE",languageCode);
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // The context created here is not kept; the relaunch below is what carries the new
        // language.
        activity.createConfigurationContext(configuration);
        SharedPreferencesUtil.getInstance().putBoolean("pref_restart_app", true);
        // Restart on a fresh home task so the new language is applied everywhere
        activity.startActivity(new Intent(activity, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        System.exit(0);
    }

    // "language_key" wins; "CURRENT_LANGUAGE" is the fallback
    public final String getSavedLanguage() {
        String language = SharedPreferencesUtil.getString(context,"CURRENT_LANGUAGE","");

        return SharedPreferencesUtil.getString(context, "language_key", language);
    }

    public final Context wrapContext(Context context) {
        if(this.context == null) {
            this.context = context;
        }
        String language = getSavedLanguage();
        // An empty result, when neither key is stored, keeps the current default locale; for
        // example a saved "en" becomes new Locale("en").
        Locale locale = language.isEmpty() ? Locale.getDefault() : new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();

        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
