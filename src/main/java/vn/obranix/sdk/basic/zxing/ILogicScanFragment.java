/*
 * Camera barcode-scanning fragment with a single-result mode and a multi-result mode. The mode and
 * a prefix are set in newInstance and read back from the arguments in onAttach, before createView
 * needs them. Each decode plays a sound. In single mode the first result goes to the listener,
 * followed by onStop. In multi mode results are de-duplicated into a list, shown as a count and a
 * last value, and the preview resumes for the next scan. A bottom dialog accepts typed codes that
 * follow the same path, and the back button hands over the collected list before onStop.
 */
package vn.obranix.sdk.basic.zxing;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.dialog.LazyCustomDialog;
import vn.obranix.sdk.basic.lazy.LazyFragment;
import vn.obranix.sdk.basic.other.DebugLog;
import vn.obranix.sdk.basic.service.LazyAsyncTask;

public class ILogicScanFragment extends LazyFragment {
    /**
     * Created on the first appended code and filled in appendData's background step; empty and
     * repeated codes never enter it.
     */
    private List<String> mList;
    /**
     * Only passed on to ScanInputFragment.newInstance.
     */
    private String prefix;
    private boolean isMultiResult;
    private ILogicScanListener listener;
    private ZXingScannerView scannerView;
    private AppCompatImageButton ibBack, ibInput;
    private AppCompatTextView tvCount, tvValue;

    private ScanInputFragment scanInputFragment;

    /**
     * The scanner pauses its preview after each result, so multi mode calls resumeCameraPreview to
     * keep scanning. Single mode leaves the preview paused and relies on the listener to close the
     * screen. With no listener, a single-mode result is dropped and the preview stays paused.
     */
    private final ZXingScannerView.ResultHandler resultHandler = new ZXingScannerView.ResultHandler() {
        @Override
        public void handleResult(Result result) {
            playSound();

            final String scanResult = result.getText();
            DebugLog.show("Scan-R: " + scanResult);

            if (isMultiResult) {
                appendData(scanResult);

                scannerView.resumeCameraPreview(resultHandler);

            } else {
                if (listener != null) {
                    listener.onSuccess(scanResult);
                    listener.onStop();
                }
            }
        }
    };
    /**
     * Back delivers the list only in multi mode and only if it holds at least one code; onStop is
     * called whether or not anything was scanned.
     */
    private final View.OnClickListener clickListener = v -> {
        if (R.id.ib_back == v.getId()) {

            if (listener != null) {

                if (isMultiResult && mList != null && mList.size() > 0) {
                    listener.onSuccess(mList);
                }

                listener.onStop();
            }

        } else if (R.id.ib_input == v.getId()) {
            openInput();
        }

    };

    public void setOnListener(ILogicScanListener listener) {
        this.listener = listener;
    }

    /**
     * The background step returns the new list size, or 0 for an empty or repeated code, and
     * onPostExecute acts on that number. Scanning A, B, A shows a count of 1 and then 2; the third
     * scan only turns the value text red and the count stays at 2. Each new code also reaches
     * listener.onSuccess(String) at once, besides the list that the back button delivers later.
     */
    private void appendData(final String code) {
        LazyAsyncTask.getInstance().execute(new LazyAsyncTask.TaskListener<String, Integer>() {
            @Override
            public Integer doInBackground(String in) {

                if (mList == null) {
                    mList = new ArrayList<>();
                }

                if (!TextUtils.isEmpty(in) && !mList.contains(in)) {

                    mList.add(in);

                    return mList.size();
                }

                return 0;
            }

            @Override
            public void onPostExecute(Integer result) {

                if (result > 0) {

                    if (tvCount != null) {
                        tvCount.setText(String.valueOf(result));
                    }

                    if (tvValue != null) {
                        tvValue.setText(code);
                        tvValue.setTextColor(Color.WHITE);
                    }

                    if (listener != null) {
                        listener.onSuccess(code);
                    }

                } else {

                    if (tvValue != null) {
                        tvValue.setTextColor(Color.RED);
                    }

                }
            }
        }, code);

    }

    /**
     * The camera is started here only when checkPermission reports the permission as held.
     */
    private void cameraPermission() {
        if (checkPermission(Manifest.permission.CAMERA)) {

            if (scannerView != null) {
                scannerView.startCamera();
            }
        }
    }

    /**
     * Typed codes follow the scan path. Multi mode appends them, so an empty entry only turns the
     * value red. Single mode ignores an empty entry and otherwise finishes the same way a scan
     * does.
     */
    private void onInputResult(String code) {

        if (isMultiResult) {
            appendData(code);

        } else if (!TextUtils.isEmpty(code)) {
            listener.onSuccess(code);
            listener.onStop();
        }
    }

    public static void handleInputResult(ILogicScanFragment fragment, String code) {
        fragment.onInputResult(code);
    }

    /**
     * The value argument is not used; the method only resumes the preview.
     */
    public static void restartScanner(ILogicScanFragment fragment, Object value) {
        if (fragment.scannerView != null) {
            fragment.scannerView.resumeCameraPreview(fragment.resultHandler);
        }
    }

    /**
     * The preview is paused while the dialog is open so that no scan arrives at the same time, and
     * it resumes when the dialog is dismissed.
     */
    private void openInput() {

        if (scannerView != null) {
            scannerView.stopCameraPreview();
        }

        scanInputFragment = ScanInputFragment.newInstance(prefix);

        LazyCustomDialog dialog = LazyCustomDialog.builder()
                .setLayoutGravity(Gravity.BOTTOM)
                .addContentView(scanInputFragment)
                .onPositive(result -> {
                    final String code = (String) result;
                    onInputResult(code);
                })
                .onDismissed(dialog12 -> {

                    if (scannerView != null) {
                        scannerView.resumeCameraPreview(resultHandler);
                    }

                }).build();

        // Typed codes are passed to the dialog's setPositive; the onPositive callback above casts
        // its result to String.
        scanInputFragment.setOnInputListener(code -> dialog.setPositive(code));

        dialog.show(getFragmentManager());

    }

    public static ILogicScanFragment newInstance(boolean isMultiResult, String prefix) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("multi_result", isMultiResult);
        bundle.putString("prefix", prefix);

        ILogicScanFragment fragment = new ILogicScanFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private void playSound() {
        int soundId = R.raw.thin;
        // Builds an android.resource URI from the package name and the raw resource id, which
        // RingtoneManager can resolve and play.
        Uri defaultSoundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + baseContext().getPackageName() + "/" + soundId);
        Ringtone r = RingtoneManager.getRingtone(baseContext(), defaultSoundUri);
        r.play();
    }

    @Override
    public int layoutResource() {
        return R.layout.ilogic_scan_code;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        scannerView = findView(R.id.zxing_view);

        ibBack = findView(R.id.ib_back);
        ibInput = findView(R.id.ib_input);

        tvCount = findView(R.id.tv_count);
        tvValue = findView(R.id.tv_value);

        ibBack.setOnClickListener(clickListener);
        ibInput.setOnClickListener(clickListener);

        scannerView.setAspectTolerance(0.5f);
        scannerView.setResultHandler(resultHandler);
        cameraPermission();

        if (isMultiResult) {
            tvCount.setVisibility(View.VISIBLE);
            tvValue.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The arguments are read here, before the view exists, because createView already depends on
     * isMultiResult.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();

        if (bundle != null) {

            if (bundle.containsKey("multi_result")) {
                isMultiResult = bundle.getBoolean("multi_result");
            }

            if (bundle.containsKey("prefix")) {
                prefix = bundle.getString("prefix");
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the camera when the view is destroyed, so it is not held after the scanner is
        // gone.
        if (scannerView != null) {
            scannerView.stopCamera();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes the preview only when the scanner view reports that it is not shown.
        if (scannerView != null && !scannerView.isShown()) {
            scannerView.resumeCameraPreview(resultHandler);

        }
    }
}
