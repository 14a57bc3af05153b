package com.brivevex.app.common.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Full-screen QR scanner. The first decoded code is returned to the caller under
 * RESULT_QR_CODE with RESULT_OK; leaving without a scan returns RESULT_CANCELED.
 */
public class SimpleScannerActivity extends Activity implements ZXingScannerView.ResultHandler {
    public static final String RESULT_QR_CODE = "RESULT_QR_CODE";
    private ZXingScannerView mScannerView;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        mScannerView = new ZXingScannerView(this);
        setContentView(mScannerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        Intent data = new Intent();
        data.putExtra(RESULT_QR_CODE, rawResult.getText());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Button of the scanner's dialog: closes the dialog and the scanner without a result.
     */
    public static void onDialogButtonClick(SimpleScannerActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
