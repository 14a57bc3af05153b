/*
 * Screen where a user reports a lost or found item: it loads category names when created, lets the
 * user pick category, date and a start and end time through dialogs, checks the form and posts it
 * as JSON. onCreate fills mList from the category call, and the category dialog later reads it;
 * each picker writes its choice into a text view, and the send handler reads those texts back.
 * Sending runs the empty-field checks, then a phone-format check, then a date-and-time check whose
 * code 0, 1 or 2 chooses between an error dialog and the network post. A progress dialog opens
 * before each request and closes in both callbacks.
 */
package com.brivevex.app.ui.feature.tabmore.lost_and_found.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.tabmore.lost_and_found.objects.LnFCategoryObj;
import com.brivevex.app.ui.feature.tabmore.lost_and_found.objects.LnFCategoryResponseObj;
import com.brivevex.app.ui.feature.tabmore.lost_and_found.objects.LostAndFoundReponseObj;
import com.brivevex.app.ui.feature.tabmore.lost_and_found.service.ILostAndFoundService;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.MyDatePickerDialogFragment;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LostAndFoundActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Error labels sit under the inputs; the field checks switch them between VISIBLE and
     * INVISIBLE, and the send handler also sets the phone label to GONE once the format passes.
     */
    TextView mTvErrorCategory, mTvErrorItems, mTvErrorTime, mTvErrorDate, mTvErrorPhone, mTvErrorMessage;
    TextView mTvLostFoundCategory, mTvLostFoundStartTime, mTvLostFoundEndTime, mTvLostFoundDate;
    EditText mEtLostFoundItems, mEtLostFoundPhone, mEtLostFoundMessage;
    Button mBtnLostFoundSend;
    /**
     * Category objects from the server; onCreate starts it empty and the fetch callback fills it,
     * so the picker offers no items until that succeeds.
     */
    private List<LnFCategoryObj> mList;
    private ILostAndFoundService mService;

    @Override
    public void finish() {
        super.finish();
        // Plays the pop animations as the screen closes, pairing with the enter animations set in
        // onCreate.
        overridePendingTransition(R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_lost_and_found;
    }

    /**
     * Routes taps by view id: the three picker fields open dialogs seeded with their current text,
     * and the send button runs the checks and then the post.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvLostFoundCategory) {
            showCategoryPickerDialog();
        } else if (v.getId() == R.id.tvLostFoundDate) {
            String dateText = mTvLostFoundDate.getText().toString();
            showDatePickerDialog(dateText);

        } else if (v.getId() == R.id.tvLostFoundStartTime) {
            String startTimeText = mTvLostFoundStartTime.getText().toString();
            showTimePickerDialog(mTvLostFoundStartTime, startTimeText);

        } else if (v.getId() == R.id.tvLostFoundEndTime) {
            String endTimeText = mTvLostFoundEndTime.getText().toString();
            showTimePickerDialog(mTvLostFoundEndTime, endTimeText);

        } else if (v.getId() == R.id.btnLostFoundSend) {
            // Moves focus onto the button so an edit text holding it loses focus, which fires
            // onFocusChange and hides the keyboard before any dialog appears.
            mBtnLostFoundSend.requestFocusFromTouch();

            if (checkValidationFields()) {
                String date = mTvLostFoundDate.getText().toString();
                String startTime = mTvLostFoundStartTime.getText().toString();
                String endTime = mTvLostFoundEndTime.getText().toString();
                // normalize is applied only for the checks; the raw field text is what gets posted
                // under phone.
                String phone = StringUtils.normalize(mEtLostFoundPhone.getText().toString());

                // A number that fails Patterns.PHONE shows the format error and stops here, so no
                // date check or request follows.
                if (!Patterns.PHONE.matcher(phone).matches()) {
                    mTvErrorPhone.setVisibility(View.VISIBLE);
                    mTvErrorPhone.setText(R.string.error_lost_found_phone_format);
                    return;
                } else {
                    mTvErrorPhone.setVisibility(View.GONE);
                }
                // checkDateAndTimeValidation is called afresh in each of the three branches, and
                // only the branch matching its result acts: 0 means the times are equal, reversed
                // or unreadable, 2 means a moment not yet passed, 1 means the form may be sent.
                if (checkDateAndTimeValidation(date, startTime, endTime) == 0) {
                    DialogUtils.showMessageWithAction(this, getString(R.string.error_range_time), getString(R.string.dialog_ok), (dialog, which) -> {
                        dialog.dismiss();
                    });
                }
                if (checkDateAndTimeValidation(date, startTime, endTime) == 2) {
                    DialogUtils.showMessageWithAction(this, getString(R.string.error_future_date_time), getString(R.string.dialog_ok), (dialog, which) -> {
                        dialog.dismiss();
                    });
                }
                if (checkDateAndTimeValidation(date, startTime, endTime) == 1) {
                    try {
                        DialogUtils.showProgress(this, true);
                        Gson gson = new Gson();
                        // The mall chosen elsewhere in the app is read back as a JSON string, and
                        // its id becomes mall_id.
                        String mallDataJson = SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", "");
                        MallData mallData = gson.fromJson(mallDataJson, MallData.class);
                        // Keys match the SerializedName values in LostAndFoundObj; values are the
                        // texts shown in the fields, so times are HH:mm and the date has the
                        // dd-MM-yyyy shape that the date dialog and the validation parse.
                        JSONObject jsonBody = new JSONObject();
                        jsonBody.put("mall_id", mallData.id);
                        jsonBody.put("category", mTvLostFoundCategory.getText().toString());
                        jsonBody.put("item", mEtLostFoundItems.getText().toString());
                        jsonBody.put("time_from", mTvLostFoundStartTime.getText().toString());
                        jsonBody.put("time_to", mTvLostFoundEndTime.getText().toString());
                        jsonBody.put("date", mTvLostFoundDate.getText().toString());
                        jsonBody.put("phone", mEtLostFoundPhone.getText().toString());
                        jsonBody.put("message", mEtLostFoundMessage.getText().toString());
                        // The JSONObject goes out as its string form, matching the String body the
                        // service declares.
                        mService.sendLostAndFoundForm(jsonBody.toString()).enqueue(new MyCallback<LostAndFoundReponseObj>() {
                            @Override
                            public final void onError(Call<LostAndFoundReponseObj> call, ApiObj errorObj) {
                                DialogUtils.showProgress(LostAndFoundActivity.this, false);
                                // Only ApiErrorObj errors get a dialog; any other error object
                                // just closes the progress.
                                if (errorObj instanceof ApiErrorObj) {
                                    DialogUtils.showDialogWithTitle(
                                            LostAndFoundActivity.this,
                                            LostAndFoundActivity.this.getString(R.string.dialog_title_error),
                                            ((ApiErrorObj) errorObj).getMessage(),
                                            LostAndFoundActivity.this.getString(R.string.dialog_ok),
                                            (dialog, which) -> dialog.dismiss());
                                }
                            }

                            @Override
                            public final void onSuccess2(Call<LostAndFoundReponseObj> call, Response<LostAndFoundReponseObj> response) {
                                DialogUtils.showProgress(LostAndFoundActivity.this, false);
                                // The reply body is not read; any success shows the done dialog.
                                showSuccessDialog();
                            }
                        });
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                }
            }
        }
    }

    /**
     * Binds views, wires listeners, creates the service, then starts the category fetch under a
     * progress dialog; its result arrives later into mList.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvLostFoundCategory = findViewById(R.id.tvLostFoundCategory);
        mEtLostFoundItems = findViewById(R.id.etLostFoundItems);
        mTvLostFoundStartTime = findViewById(R.id.tvLostFoundStartTime);
        mTvLostFoundEndTime = findViewById(R.id.tvLostFoundEndTime);
        mTvLostFoundDate = findViewById(R.id.tvLostFoundDate);
        mEtLostFoundPhone = findViewById(R.id.etLostFoundPhone);
        mEtLostFoundMessage = findViewById(R.id.etLostFoundMessage);
        mBtnLostFoundSend = findViewById(R.id.btnLostFoundSend);
        mTvErrorCategory = findViewById(R.id.tvErrorCategory);
        mTvErrorItems = findViewById(R.id.tvErrorItems);
        mTvErrorTime = findViewById(R.id.tvErrorTime);
        mTvErrorDate = findViewById(R.id.tvErrorDate);
        mTvErrorPhone = findViewById(R.id.tvErrorPhone);
        mTvErrorMessage = findViewById(R.id.tvErrorMessage);
        setTitle(getString(R.string.lost_and_found));
        setTitleBold(false);
        overridePendingTransition(R.anim.h_fragment_enter, R.anim.h_fragment_exit);
        mTvLostFoundCategory.setOnClickListener(this);
        mTvLostFoundStartTime.setOnClickListener(this);
        mTvLostFoundEndTime.setOnClickListener(this);
        mTvLostFoundDate.setOnClickListener(this);
        mBtnLostFoundSend.setOnClickListener(this);
        // Only the three edit texts get the focus listener, so leaving any of them hides the
        // keyboard.
        mEtLostFoundItems.setOnFocusChangeListener(this);
        mEtLostFoundPhone.setOnFocusChangeListener(this);
        mEtLostFoundMessage.setOnFocusChangeListener(this);
        mList = new ArrayList<>();
        // The send branch posts through mService, which exists from here on.
        mService = RetrofitClient.getRetrofit().create(ILostAndFoundService.class);
        DialogUtils.showProgress(this, true);
        // Language comes from preferences and defaults to vi when none is stored.
        mService.getCategoryLostnFound(SharedPreferencesUtil.getInstance().preferences.getString("language_key", "vi")).enqueue(new MyCallback<LnFCategoryResponseObj>() {
            @Override
            public final void onError(Call<LnFCategoryResponseObj> call, ApiObj errorObj) {
                DialogUtils.showProgress(LostAndFoundActivity.this, false);
                if (errorObj instanceof ApiErrorObj) {
                    // No error dialog is shown while another DialogUtils dialog is already up, so
                    // errors don't stack.
                    if (!DialogUtils.isDialogShowing()) {
                        ApiErrorObj apiErrorObj = (ApiErrorObj) errorObj;
                        // Status -2 is shown under the no-internet title; every other status is
                        // shown under the general error title.
                        if (apiErrorObj.getStatus() == -2) {
                            DialogUtils.showDialogWithTitle(
                                    LostAndFoundActivity.this,
                                    LostAndFoundActivity.this.getString(R.string.no_internet),
                                    apiErrorObj.getMessage(),
                                    LostAndFoundActivity.this.getString(R.string.dialog_ok),
                                    (dialog, which) -> dialog.dismiss());
                        } else {
                            DialogUtils.showDialogWithTitle(
                                    LostAndFoundActivity.this,
                                    LostAndFoundActivity.this.getString(R.string.dialog_title_error),
                                    apiErrorObj.getMessage(),
                                    LostAndFoundActivity.this.getString(R.string.dialog_ok),
                                    (dialog, which) -> dialog.dismiss());
                        }
                    }
                }
            }

            @Override
            public final void onSuccess2(Call<LnFCategoryResponseObj> call, Response<LnFCategoryResponseObj> response) {
                DialogUtils.showProgress(LostAndFoundActivity.this, false);
                // Appends the fetched categories; the category dialog builds its names from this
                // list each time it opens.
                List<LnFCategoryObj> objList = response.body().getData().getObjList();
                mList.addAll(objList);
            }
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only losing focus acts, hiding the keyboard from that view; gaining focus does nothing.
        if (!hasFocus) {
            hideKeyboard(v);
        }
    }

    /**
     * Checks the fields top to bottom and stops at the first empty one, showing its error and
     * focusing it. Labels of fields before it are hidden, and labels after it keep whatever state
     * they had. Example: category blank with items filled returns false at once, showing only the
     * category error.
     */
    private boolean checkValidationFields() {
        if (mTvLostFoundCategory.getText().toString().trim().isEmpty()) {
            // In touch mode requestFocus only succeeds on a view focusable in touch mode, so the
            // flag is set first.
            mTvLostFoundCategory.setFocusableInTouchMode(true);
            mTvLostFoundCategory.requestFocus();
            mTvErrorCategory.setVisibility(View.VISIBLE);
            mTvErrorCategory.setText(R.string.error_lost_found_category);
            return false;
        } else {
            mTvErrorCategory.setVisibility(View.INVISIBLE);
        }
        if (mEtLostFoundItems.getText().toString().trim().isEmpty()) {
            mEtLostFoundItems.requestFocus();
            mTvErrorItems.setVisibility(View.VISIBLE);
            mTvErrorItems.setText(R.string.error_lost_found_items);
            return false;
        } else {
            mTvErrorItems.setVisibility(View.INVISIBLE);
        }
        // Either missing time fails the check, and one shared label reports both.
        if (mTvLostFoundStartTime.getText().toString().trim().isEmpty() || mTvLostFoundEndTime.getText().toString().trim().isEmpty()) {
            mTvLostFoundStartTime.requestFocus();
            mTvErrorTime.setVisibility(View.VISIBLE);
            mTvErrorTime.setText(R.string.error_lost_found_time);
            return false;
        } else {
            mTvErrorTime.setVisibility(View.INVISIBLE);
        }
        if (mTvLostFoundDate.getText().toString().trim().isEmpty()) {
            mTvLostFoundDate.requestFocus();
            mTvErrorDate.setVisibility(View.VISIBLE);
            mTvErrorDate.setText(R.string.error_lost_found_date);
            return false;
        } else {
            mTvErrorDate.setVisibility(View.INVISIBLE);
        }
        // Phone is judged after normalize, so input that normalizes to empty counts as missing.
        if (StringUtils.normalize(mEtLostFoundPhone.getText().toString()).isEmpty()) {
            mEtLostFoundPhone.requestFocus();
            mTvErrorPhone.setVisibility(View.VISIBLE);
            mTvErrorPhone.setText(R.string.error_lost_found_phone);
            return false;
        } else {
            mTvErrorPhone.setVisibility(View.INVISIBLE);
        }
        if (mEtLostFoundMessage.getText().toString().trim().isEmpty()) {
            mEtLostFoundMessage.setFocusable(true);
            mEtLostFoundMessage.setFocusableInTouchMode(true);
            mEtLostFoundMessage.requestFocus();
            mTvErrorMessage.setVisibility(View.VISIBLE);
            mTvErrorMessage.setText(R.string.error_lost_found_message);
            return false;
        } else {
            mTvErrorMessage.setVisibility(View.INVISIBLE);
        }


        return true;
    }

    // month arrives 1-based from the date picker
    private void updatePickedDate(Calendar calendar, int year, int month, int day) {
        // Calendar months are 0-based, hence month - 1: March arrives as 3 and is stored as 2.
        calendar.set(year, month - 1, day);
        // This text is what the send handler later parses as dd-MM-yyyy.
        mTvLostFoundDate.setText(DateTimeUtil.formatCalendarDate(calendar));
    }

    public void showCategoryPickerDialog() {
        // Builds a list of names from mList under a custom title; with mList empty the dialog
        // shows only that title.
        View view = getLayoutInflater().inflate(R.layout.custom_title_dialog, null);
        TextView textViewTitle = view.findViewById(R.id.tvTitleDialog);
        textViewTitle.setText(getString(R.string.choose_a_category));
        // Array of category names
        String[] category = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            category[i] = mList.get(i).getName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setCustomTitle(view);
        // setItems is skipped when there are no categories, leaving nothing to pick until the
        // fetch succeeds.
        if (mList != null && mList.size() > 0) {
            // which indexes the same array the names were copied into, so the chosen name goes
            // straight into the field.
            builder.setItems(category, (dialog, which) -> mTvLostFoundCategory.setText(category[which]));
        }
        AlertDialog categoryDialog = builder.create();
        categoryDialog.show();
    }

    public void showDatePickerDialog(String dateText) {
        // Seeds the picker from the field's text, or from the current time when it is blank; both
        // branches parse with dd-MM-yyyy.
        Calendar userDate = dateText.isEmpty()
                ? DateTimeUtil.parseCalendar(DateTimeUtil.nowDateTimeString(), "dd-MM-yyyy")
                : DateTimeUtil.parseCalendar(dateText, "dd-MM-yyyy");
        int mYear = userDate.get(Calendar.YEAR);
        int mMonth = userDate.get(Calendar.MONTH);
        int mDay = userDate.get(Calendar.DAY_OF_MONTH);
        MyDatePickerDialogFragment dialogFragment = new MyDatePickerDialogFragment();
        dialogFragment.setSelectedDate(mYear, mMonth + 1, mDay); // the picker takes 1-based months
        // The listener changes the same userDate Calendar, so only year, month and day are
        // replaced and the other fields keep their parsed values.
        dialogFragment.setOnDateChooseListener((year, month, dayOfMonth) -> {
            updatePickedDate(userDate, year, month, dayOfMonth);
        });
        dialogFragment.show(getFragmentManager(), "");
    }

    public void showSuccessDialog() {
        // Shows a dialog whose Done button closes it and then leaves the screen through
        // onBackPressed.
        AlertDialog.Builder mySuccessDialog = new AlertDialog.Builder(this);
        View view = this.getLayoutInflater().inflate(R.layout.dialog_submit_success, null);
        mySuccessDialog.setView(view);
        AlertDialog dialog = mySuccessDialog.create();
        view.findViewById(R.id.btnDone).setFocusable(false);
        view.findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onBackPressed();
            }
        });
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps are ignored, so Done is the only way out.
        dialog.setCancelable(false);
        dialog.show();
    }

    public void showTimePickerDialog(TextView textView, String timeText) {
        // Seeds a 24-hour picker from the field's HH:mm text, or from the current time when blank;
        // the pick is written back as HH:mm.
        Calendar timePicker = timeText.isEmpty()
                ? DateTimeUtil.parseCalendar(DateTimeUtil.nowDateTimeString(), "HH:mm")
                : DateTimeUtil.parseCalendar(timeText, "HH:mm");
        int hour = timePicker.get(Calendar.HOUR_OF_DAY);
        int minute = timePicker.get(Calendar.MINUTE);
        TimePickerDialog tpd = new TimePickerDialog(
                this,
                R.style.PickerDialogTheme,
                (view, selectedHour, selectedMinute) -> {
                    timePicker.set(Calendar.HOUR_OF_DAY, selectedHour);
                    timePicker.set(Calendar.MINUTE, selectedMinute);
                    // Compared by reference, so only the two time fields receive a value and any
                    // other TextView gets nothing.
                    if (textView == mTvLostFoundStartTime) {
                        // Locale.US keeps the digits ASCII whatever the device locale, so the
                        // validation can parse the text back.
                        mTvLostFoundStartTime.setText(new SimpleDateFormat("HH:mm", Locale.US).format(timePicker.getTime()));
                    } else if (textView == mTvLostFoundEndTime) {
                        mTvLostFoundEndTime.setText(new SimpleDateFormat("HH:mm", Locale.US).format(timePicker.getTime()));
                    }
                }, hour, minute, true);
        tpd.show();
    }

    /**
     * Returns 0 when the start time is not strictly before the end or the times fail to parse.
     * Returns 2 when the date lies ahead, or is today with either time not yet passed. Returns 1
     * otherwise, including when the date fails to parse.
     */
    private int checkDateAndTimeValidation(String date, String startTime, String endTime) {
        DateFormat formatterTime = new SimpleDateFormat("HH:mm", Locale.US);
        DateFormat formatterDate = DateTimeUtil.dateFormatYmd;
        DateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        try {
            // Times parse as points within a single day, so a span over midnight such as 22:00 to
            // 01:00 counts as reversed and gives 0.
            if (formatterTime.parse(startTime).before(formatterTime.parse(endTime))) {
                // start before end: go on to check the date
            } else if (formatterTime.parse(startTime).equals(formatterTime.parse(endTime))) {
                return 0;
            } else {
                return 0;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
        int comparedDate;
        try {
            Date dateUser = dateFormatter.parse(date);
            // Round-trips the current time through the formatter to drop the time of day, so now
            // is compared at day precision.
            Date dateNow = dateFormatter.parse(dateFormatter.format(new Date()));
            // Date.compareTo gives -1, 0 or 1: picking tomorrow gives -1 and so 2, picking today
            // gives 0, and picking yesterday gives 1 and so 1.
            comparedDate = dateNow.compareTo(dateUser);
        } catch (Exception ex) {
            // An unreadable date is let through as valid.
            return 1;
        }

        // A value of 0 or less means the picked date is today or later. Only today can pass, and
        // only when both times have already passed, otherwise the result is 2.
        if (comparedDate <= 0) {
            // Date and time are joined with a space for isBeforeNow. Example: today from 08:00 to
            // 09:00 gives 1 at 10:00, but 2 at 08:30 because the end is still ahead.
            if (comparedDate == 0 && DateTimeUtil.isBeforeNow(date + " " + startTime) && DateTimeUtil.isBeforeNow(date + " " + endTime)) {
                return 1;
            } else {
                return 2;
            }
        } else {
            // A past date passes whatever its times are.
            return 1;
        }
    }

    public static void startLostAndFoundActivity(Activity activity) {
        // Entry point for other screens; the enter animation is applied later, in onCreate.
        activity.startActivity(new Intent(activity, LostAndFoundActivity.class));
    }

    public static void setPickedDate(LostAndFoundActivity lostAndFoundActivity, Calendar userDate, int year, int month, int dayOfMonth) {
        // Static route into the private updatePickedDate, so code holding the activity sets the
        // date field the same way the picker does.
        lostAndFoundActivity.updatePickedDate(userDate, year, month, dayOfMonth);
    }

    public static List getList(LostAndFoundActivity lostAndFoundActivity) {
        // Returns the list itself, not a copy, so a caller's changes show up in the category
        // dialog.
        return lostAndFoundActivity.mList;
    }
}
