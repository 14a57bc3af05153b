/*
 * Dialog that shows a QR code together with an optional name and title message. It reads its
 * values from the arguments set by newInstance and shows a progress bar on creation. The QR code
 * is then bound from a LazyReminderTask callback, which also stops the task and hides the progress
 * bar.
 */
package vn.obranix.sdk.booking.module.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import io.reactivex.disposables.Disposable;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseDialog;
import vn.obranix.sdk.basic.service.LazyReminderTask;
import vn.obranix.sdk.basic.widget.LazyTextView;
import vn.obranix.sdk.basic.zxing.ILogicQRView;

class QrCodeGuidance extends BaseDialog {
    private String mCode;
    private String mName;
    private String mMessage;
    private ILogicQRView qrCode;
    private LazyTextView tvTitle;
    private ProgressBar progressBar;
    private Disposable disposable;

    /**
     * Android recreates fragments through a public no-argument constructor, which is why the
     * values travel in the arguments bundle instead.
     */
    public QrCodeGuidance() {
    }

    public static QrCodeGuidance newInstance(String qrCode, String name, String message) {
        Bundle args = new Bundle();
        args.putString("code", qrCode);
        args.putString("name", name);
        args.putString("message", message);
        QrCodeGuidance customDialog = new QrCodeGuidance();
        customDialog.setArguments(args);
        return customDialog;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        tvTitle = (LazyTextView) findView(R.id.tv_title);
        qrCode = (ILogicQRView) findView(R.id.qr_code);
        progressBar = (ProgressBar) findView(R.id.progressBar);
        // An empty or null message leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(mMessage))
            tvTitle.setText(mMessage);
        progressBar.setVisibility(View.VISIBLE);
        // The task is started with 750L for both timing arguments. Its callback first stops the
        // task through the disposable stored here, then binds the code and name and hides the
        // spinner.
        disposable = LazyReminderTask.getInstance().onStart(750L, 750L, () -> {
            LazyReminderTask.getInstance().onStop(disposable);
            qrCode.bindCode(mCode, mName);
            progressBar.setVisibility(View.GONE);
        });
    }

    @Override
    public int layoutResource() {
        return R.layout.ilogic_qrcode_guidance;
    }

    @Override
    public void onExtras(Bundle args) {
        super.onExtras(args);
        if (args.containsKey("code"))
            mCode = args.getString("code");
        if (args.containsKey("name"))
            mName = args.getString("name");
        if (args.containsKey("message"))
            mMessage = args.getString("message");
    }
}
