/*
 * Declares the dialogs a lost-and-found view must show: success, category picker, date picker, and
 * a time picker given a TextView and current time.
 */
package com.brivevex.app.ui.feature.tabmore.lost_and_found.presenter;

import android.widget.TextView;

public interface LostAndFoundContract {
    interface LostAndFound_View {
        void showSuccessDialog();

        void showCategoryPickerDialog();

        void showDatePickerDialog(String currentDate);

        void showTimePickerDialog(TextView tvTime, String currentTime);
    }
}
