/*
 * Shows a congratulation screen that switches to a Waon-points variant when the launching intent
 * sets pms_field_matched. onCreate reads that flag after the base setup, rewrites the texts and
 * shows the extra button. setOnClick wires three buttons, and two of them just close the screen.
 * The Waon button shows a progress dialog, then after 1.5 seconds on the main thread hides it,
 * broadcasts IS_TENANT_JOINS_PROGRAM to this app's own package and finishes.
 */
package com.brivevex.app.ui.feature.point_system.congratulation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.databinding.ActivityCongratulationBinding;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;

public class CongratulationActivity extends BaseMVVMActivity<ActivityCongratulationBinding, CongratulationViewModel> {

    boolean isWaonPoints = false;

    @Override
    public int getContentView() {
        return R.layout.activity_congratulation;
    }

    @Override
    public Class<CongratulationViewModel> modelClass() {
        return CongratulationViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag defaults to false, so a missing extra keeps the layout's default texts.
        isWaonPoints = getIntent().getBooleanExtra("pms_field_matched", false);
        if (isWaonPoints) {
            binding.tvTitle.setText(R.string.congrats_title);
            binding.tvContent1.setText(R.string.congratulation_content_waon_1);
            binding.tvContent2.setText(R.string.congratulation_content_waon_2);
            binding.btnWaonPoints.setVisibility(View.VISIBLE);
            binding.btnStart.setText(R.string.btn_start);
            binding.btnStart.setAllCaps(true);
        }
    }

    @Override
    public void setOnClick() {
        super.setOnClick();
        // Start and close share the same behaviour: after the double-click check they only finish
        // the screen.
        binding.btnStart.setOnClickListener(view -> onStartClick(view));
        binding.btnClose.setOnClickListener((view -> onCloseClick(view)));
        binding.btnWaonPoints.setOnClickListener(this::onWaonPointsClick);
    }

    //region Event

    private void onStartClick(View view) {
        if (isDoubleClick()) return;
        finish();
    }

    private void onCloseClick(View view) {
        if (isDoubleClick()) return;
        finish();
    }

    private void onWaonPointsClick(View view) {
        if (isDoubleClick()) return;
        DialogUtils.showProgress(this, true);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            DialogUtils.showProgress(this, false);

            // Notify the app that the tenant has joined the program
            Intent intent = new Intent("IS_TENANT_JOINS_PROGRAM");
            // Restricting the intent to this package keeps the broadcast inside the app.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
            finish();
        }, 1500);
    }
    //endregion

}
