package place.where.common.view.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.afollestad.materialdialogs.MaterialDialog;

import place.where.aeon.R;

public class RatingDialog {

    private static final String TAG = "RatingDialog";
    private static final long MIN_TIME_USING_APP_TO_SHOW_DIALOG = 300000;
    private static final String PREF_CLICKED_RATE = "PREF_CLICKED___RATE";
    private static final String PREF_CLICKED_LATER = "PREF_CLICKED__LATER";
    private static final String PREF_CLICKED_CANCEL = "PREF_CLICKED_NOT__GREAT";
    private static final String PREF_OPEN_APP = "PREF_OPEN_APP";

    private boolean isClickedRate;
    private boolean isClickedLater;
    private boolean isClickedNo;
    private int numberOfOpeningApp;
    private Activity hostActivity;

    private MaterialDialog dialog;
    private SharedPreferences mPref;
    private SharedPreferences.Editor mEditor;

    /**
     * Load shared preferences value that we observed.
     */
    private void getPreferences() {
        isClickedRate = mPref.getBoolean(PREF_CLICKED_RATE, false);
        isClickedLater = mPref.getBoolean(PREF_CLICKED_LATER, false);
        isClickedNo = mPref.getBoolean(PREF_CLICKED_CANCEL, false);
        numberOfOpeningApp = mPref.getInt(PREF_OPEN_APP, 0);
    }

    /**
     * Start activity to Google Play.
     */
    private void gotoStore() {
        final String packageName = this.hostActivity.getPackageName();

        try {

            // Tries the web store link first and falls back to the market scheme only when no
            // activity can open the https link.
            this.hostActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        catch(ActivityNotFoundException e) {

            this.hostActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }
    }

    /**
     * We consider that the user has been using the app long enough if he has opened it at least 3 times.
     */
    private boolean isUsingAppLongEnough() {
        return this.numberOfOpeningApp >= 3;
    }

    /**
     * Save number of app openings into Preferences.
     */
    private void saveNumberOfOpeningApp() {
        mEditor.putInt(PREF_OPEN_APP, this.numberOfOpeningApp).apply();
    }

    /**
     * Init this class with the host activity and count one more opening of the app.
     */
    public void onCreate(Activity hostActivity) {

        this.hostActivity = hostActivity;

        mPref = PreferenceManager.getDefaultSharedPreferences(this.hostActivity);
        mEditor = mPref.edit();
        getPreferences();
        // Every onCreate counts one opening and stores it. For example, a stored 2 becomes 3 here,
        // which is enough to show the popup. onCreate must run before shouldShowRatingPopup or
        // showRatingPopup, because mPref and hostActivity are set only here.
        numberOfOpeningApp++;
        saveNumberOfOpeningApp();

    }

    /**
     * @return Only show if we need to do and enough condition
     */
    public boolean shouldShowRatingPopup() {
        // Only Rate or No stop the popup for good. Later only resets the counter, so the popup
        // returns once the count reaches 3 again.
        return !isClickedNo && !isClickedRate && isUsingAppLongEnough();
    }

    /**
     * Show this dialog
     */
    public void showRatingPopup() {
        // The dialog is built once per instance and reused on later calls.
        if (dialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this.hostActivity);
            builder.positiveText(R.string.ok);
            builder.negativeText(R.string.no);
            int later = R.string.later;
            if (later != 0) {
                builder.neutralText(this.hostActivity.getText(later));
            }
            builder.onAny((clickedDialog, action) -> {
                switch (action) {
                    case POSITIVE:
                        /* Store Rate chose in Preferences */
                        isClickedRate = true;
                        mEditor.putBoolean(PREF_CLICKED_RATE, true).apply();
                        gotoStore();
                        break;
                    case NEGATIVE:
                        /* Store No Rate chose in Preferences */
                        isClickedNo = true;
                        // Unlike the other branches, this uses commit(), which writes the flag
                        // synchronously before the host activity is finished.
                        mEditor.putBoolean(PREF_CLICKED_CANCEL, true).commit();
                        // Choosing No closes the host activity, but choosing Rate leaves it open.
                        hostActivity.finish();
                        break;
                    case NEUTRAL:
                        /* Show later */
                        isClickedLater = true;
                        /* Store later chose in Preferences */
                        mEditor.putBoolean(PREF_CLICKED_LATER, true).apply();
                        /* Each opening of the app adds 1 to this value */
                        /* After 3 more openings isUsingAppLongEnough will be true again */
                        numberOfOpeningApp = 0;
                        // The stored count becomes 0, so the next onCreate makes it 1, and it
                        // takes three more openings to reach 3.
                        saveNumberOfOpeningApp();
                        hostActivity.finish();
                        break;
                }
            });
            dialog = builder.build();
        }
        dialog.show();
    }
}
