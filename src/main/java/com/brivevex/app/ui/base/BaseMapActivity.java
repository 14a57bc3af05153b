/*
 * Abstract activity that gives subclasses a shared toolbar (title, back button, logo, search and
 * notification buttons with an unread badge), a loading dialog and remind dialogs. onCreate
 * inflates the layout from getContentView, looks the toolbar views up by id and registers three
 * broadcast receivers, which onDestroy unregisters. The unread badge is recomputed from shared
 * preferences both in onResume and on each UPDATE_READ broadcast, and both paths end in
 * updateNotiText. The isPaused flag, cleared in onResume and set in onPause, lets remind
 * broadcasts open a RemindDialog only while the screen is in the foreground. Font scale is pinned
 * to 1.0 through attachBaseContext and applyOverrideConfiguration.
 */
package com.brivevex.app.ui.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.feature.bustracking.dialog.RemindDialog;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.brivevex.app.ui.feature.s0200_create_account.CreateAccountActivity;
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip;

import place.where.common.view.activity.TorreviaActivity;
import place.where.common.view.fragment.TorreviaFragment;

public abstract class BaseMapActivity extends TorreviaActivity implements TorreviaFragment.OnIndoorMapFragmentInteraction,
        DialogMemberShip.IMemberShipConfirm, RemindDialog.RemindDialogCallback {


    /**
     * Toolbar views are looked up in onCreate; each stays null when the subclass layout lacks that
     * id, which is why most toggles below check for null first.
     */
    TextView tvNotification;
    ImageButton imbSearch;
    ImageButton imbNotification;
    ImageView imgLogoTitle;
    public ImageView mIbBack;
    public TextView mTvTitle;
    /**
     * Created on the first showProgressDialog call and reused afterwards; onStop dismisses it.
     */
    public ProgressDialog mProgressDialog;
    boolean isPaused = false;

    /**
     * Subclasses override this to supply the layout that onCreate passes to setContentView before
     * any view lookup.
     */
    public int getContentView() {
        return 0;
    }

    @Override
    public void dosignUp() {
        // Opens account creation on top of this screen, which stays in the back stack.
        Intent intent = new Intent();
        intent.setClass(this, CreateAccountActivity.class);
        startActivity(intent);
    }

    @Override
    public void gotoLogin() {
        // Clears the stored mall selection before opening login, and finish() drops this screen so
        // back does not return to it.
        SharedPreferencesUtil.getInstance().remove("mall_id");
        SharedPreferencesUtil.getInstance().remove("selected_mall");
        SharedPreferencesUtil.getInstance().remove("mall_url");
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Resets the override to the base context's configuration but keeps the incoming uiMode,
        // so a night-mode override survives, and forces fontScale to 1.0 so the system text size
        // setting does not enlarge layouts.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
            overrideConfiguration.fontScale = 1.0f;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped by the application's locale manager first; the override is
        // then built from newBase's configuration with fontScale 1.0 and reshaped by
        // applyOverrideConfiguration above, which has to run before resources are first used.
        super.attachBaseContext(AeonApplication.localeManager.wrapContext(newBase));
        Configuration config = new Configuration(newBase.getResources().getConfiguration());
        config.fontScale = 1.0f;
        applyOverrideConfiguration(config);
    }

    public void showHideButtonNotification(boolean isShow) {
        // Only imbNotification is checked, so a layout that has the button must also have
        // tvNotification.
        if (imbNotification != null) {
            imbNotification.setVisibility(isShow ? View.VISIBLE : View.GONE);
            tvNotification.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    public void showHideButtonSearch(boolean isShow) {
        if (imbSearch != null) {
            imbSearch.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Left empty, as is setScreenName below, so calls to either have no effect in this class.
     */
    @Override
    public void showToolBar(boolean isShow) {
    }

    /**
     * Passing false does nothing; use showHideButtonBack to make the button visible again.
     */
    public void isHideButtonBack(boolean isHide) {
        if (isHide) {
            mIbBack.setVisibility(View.GONE);
        }
    }

    /**
     * Requires the layout to contain image_in_toolbar, since imgLogoTitle is used directly.
     */
    public void setImgLogoTitle(Drawable drawable) {
        imgLogoTitle.setImageDrawable(drawable);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes to the custom toolbar title view, not the framework title, and does nothing when
        // the layout has no toolbar_title.
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (mTvTitle != null) {
            mTvTitle.setText(titleId);
        }
    }

    public void showHideButtonBack(boolean isShow) {
        if (mIbBack != null) {
            mIbBack.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setScreenName() {

    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        // These lookups depend on setContentView having run just above.
        mTvTitle = (TextView) findViewById(R.id.toolbar_title);
        mIbBack = (ImageView) findViewById(R.id.toolbar_back);
        imgLogoTitle = findViewById(R.id.image_in_toolbar);
        imbNotification = findViewById(R.id.imbNotification);
        imbSearch = findViewById(R.id.imbSearch);
        tvNotification = findViewById(R.id.tvNotification);

        IntentFilter filter = new IntentFilter("UPDATE_READ");
        IntentFilter filterRemind = new IntentFilter("show_remind_dialog");
        IntentFilter filterFinal = new IntentFilter("show_remind_final_dialog");
        // Android 13 added export flags for receivers registered at runtime, so from that level
        // registration goes through compat.ReceiverCompat; older levels use the plain
        // registerReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            compat.ReceiverCompat.register(this, mMessageReceiver, filter);
            compat.ReceiverCompat.register(this, broadcastRemindReceiver, filterRemind);
            compat.ReceiverCompat.register(this, broadcastRemindFinalReceiver, filterFinal);
        } else {
            registerReceiver(mMessageReceiver, filter);
            registerReceiver(broadcastRemindReceiver, filterRemind);
            registerReceiver(broadcastRemindFinalReceiver, filterFinal);
        }

    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws if a receiver is not registered; catching here keeps
        // super.onDestroy() running either way.
        try {
            unregisterReceiver(mMessageReceiver);
            unregisterReceiver(broadcastRemindReceiver);
            unregisterReceiver(broadcastRemindFinalReceiver);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        super.onDestroy();
    }

    public void hideKeyboard(final View view) {
        // Uses the given view's window token, so the view should be attached to this activity's
        // window.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(this.getString(R.string.loading));
            mProgressDialog.setIndeterminate(true);
        }
        mProgressDialog.show();
    }

    public void hideProgressDialog() {
        // Does nothing when no dialog was created yet or it is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void changeStatusColor(int color) {
        // color is a color resource id, resolved through ContextCompat, not a packed ARGB value.
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), color));
    }

    @Override
    public void onResume() {
        // Cleared first so remind broadcasts arriving from here on may show their dialog.
        isPaused = false;
        int unReadLocal = SharedPreferencesUtil.getInstance().preferences.getInt("total_noti_unread", 0);
        if (tvNotification != null) {
            // A stored access_token marks a signed-in user, who sees the total_noti_unread count
            // as is.
            String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
            if (token != null) {
                updateNotiText(unReadLocal);
            } else {
                // Guest: unread count minus the ids already marked as read
                String listPush = SharedPreferencesUtil.getInstance().preferences.getString("list_read_notification_ids", null);
                int unReadPush = SharedPreferencesUtil.getInstance().preferences.getInt("total_noti_unread_guest", 0);
                if (listPush != null) {
                    // For example, 5 guest unread with "a;b" stored gives 5 - 2 = 3 on the badge.
                    String[] unReadIds = listPush.split(";");
                    if (unReadIds != null)
                        updateNotiText(unReadPush - unReadIds.length);
                } else {
                    updateNotiText(unReadPush);
                }
            }
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Records this as the application's current activity each time it becomes visible, so the
        // most recently started screen is the one held.
        AeonApplication.activity = this;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses a visible loading dialog so it is not left attached to a stopped screen.
        hideProgressDialog();
    }

    @Override
    public void onPause() {
        isPaused = true;
        super.onPause();
    }

    /**
     * Remind receivers hop to the UI thread and skip the dialog if the activity is finishing or
     * paused; this one passes false to RemindDialog, the final variant below passes true.
     */
    private final BroadcastReceiver broadcastRemindReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("show_remind_dialog".equalsIgnoreCase(action)) {
                runOnUiThread(() -> {
                    if (!isFinishing() && !isPaused)
                        new RemindDialog(BaseMapActivity.this, BaseMapActivity.this, false).show();
                });
            }
        }
    };


    private final BroadcastReceiver broadcastRemindFinalReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("show_remind_final_dialog".equalsIgnoreCase(action)) {
                runOnUiThread(() -> {
                    if (!isFinishing() && !isPaused)
                        new RemindDialog(BaseMapActivity.this, BaseMapActivity.this, true).show();
                });
            }
        }
    };

    /**
     * Repeats the onResume badge calculation whenever UPDATE_READ is broadcast, so the badge
     * refreshes while the screen is shown.
     */
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int unReadLocal = SharedPreferencesUtil.getInstance().preferences.getInt("total_noti_unread", 0);
            if (tvNotification != null) {
                String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
                if (token != null) {
                    updateNotiText(unReadLocal);
                } else {
                    String listPush = SharedPreferencesUtil.getInstance().preferences.getString("list_read_notification_ids", null);
                    int unReadPush = SharedPreferencesUtil.getInstance().preferences.getInt("total_noti_unread_guest", 0);
                    if (listPush != null) {
                        String[] unReadIds = listPush.split(";");
                        if (unReadIds != null)
                            updateNotiText(unReadPush - unReadIds.length);
                    } else {
                        updateNotiText(unReadPush);
                    }
                }
            }
        }
    };


    /**
     * 0 or less makes the badge INVISIBLE, keeping its space; 1 to 9 shows the digit; 10 or more
     * shows 9+. tvNotification must be non-null, which both callers check first.
     */
    public synchronized void updateNotiText(int unRead) {
        if (unRead <= 0) {
            tvNotification.setVisibility(View.INVISIBLE);
        } else {
            tvNotification.setVisibility(View.VISIBLE);
            if (unRead <= 9) {
                tvNotification.setText(unRead + "");
            } else {
                tvNotification.setText("9+");
            }


        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode && data != null) {
            if (data.hasExtra("iLogic_booking")) {
                data.getStringExtra("iLogic_booking");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Empty interface callbacks; subclasses may override them.
     */
    @Override
    public void onConfirm() {
    }

    @Override
    public void onRemind() {
    }
}
