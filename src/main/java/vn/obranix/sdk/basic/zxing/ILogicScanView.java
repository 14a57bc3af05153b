/*
 * Fragment that runs a ZXing camera scanner and reports codes to either a single listener or a
 * multi listener. Each decoded code vibrates, plays a sound and is shown in tvCode. In multi mode
 * the code is also added to mList on a background task, and the result reports whether it was a
 * duplicate. The preview then resumes for the next code. Tapping tvCode stops the preview and
 * opens a bottom dialog hosting ScanInputFragment; typed codes go through the same
 * setResult/appendData path, and dismissing the dialog resumes the preview. The scanner view is
 * inserted into wrapZxing only once both wrapContent and wrapBot have reported positive heights,
 * so it fills the space above the bottom bar.
 */
package vn.obranix.sdk.basic.zxing;

import android.Manifest;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

import com.google.zxing.Result;

import me.dm7.barcodescanner.core.CameraPreview;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import android.os.VibrationEffect;

import me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.dialog.LazyCustomDialog;
import vn.obranix.sdk.basic.dialog.builder.ClickListener;
import vn.obranix.sdk.basic.lazy.LazyFragment;
import vn.obranix.sdk.basic.service.LazyAsyncTask;
import vn.obranix.sdk.basic.utils.DeviceListener;
import vn.obranix.sdk.basic.utils.DeviceUtil;
import vn.obranix.sdk.basic.widget.LazyCheckBox;

public class ILogicScanView extends LazyFragment {

    /**
     * Both listeners may be set at once; onAccept gives the multi listener precedence, and scans
     * are accumulated only while multiListener is non-null.
     */
    private IScanSingleListener singleListener;
    private IScanMultiListener multiListener;
    private ScanInputFragment scanInputFragment;
    private ZXingScannerView scannerView;
    private RelativeLayout wrapContent;
    private LinearLayout wrapBot;
    private FrameLayout wrapZxing;
    private AppCompatTextView tvTitle;
    private AppCompatTextView tvCode;
    private AppCompatButton btBack;
    private AppCompatButton btAccept;

    private String prefix;
    private String titleScan;
    private String titleCode;

    /**
     * Created lazily in appendData and filled from the background task; holds only non-empty
     * codes, each at most once, in the order they were first seen.
     */
    private List<String> mList;

    /**
     * Both heights arrive asynchronously from DeviceUtil callbacks; 0 means that measurement has
     * not arrived yet.
     */
    private int botHeight = 0;
    private int totalHeight = 0;

    /**
     * Decoded-barcode handler; the trailing resumePreview call re-arms the scanner so the next
     * code can be read.
     */
    private final ResultHandler resultHandler = new ResultHandler() {
        @Override
        public void handleResult(Result rawResult) {
            playSound();
            String code = rawResult.getText();
            setResult(code);
            if (multiListener != null) {
                appendData(code);
            }
            resumePreview();
        }
    };

    private final View.OnClickListener clickListener = this::onButtonClick;
    /**
     * Exposed through getIScanCallback so a host can pause and resume the preview without
     * releasing the camera.
     */
    private IScanCallback scanCallback = new IScanCallback() {
        @Override
        public void onScannerPause() {
            stopPreview();
        }

        @Override
        public void onScannerResume() {
            resumePreview();
        }
    };

    /**
     * The background step returns true for an empty code or one already in mList, and false when
     * the code is newly added. onPostExecute forwards that value as isDuplicate, treating null as
     * a duplicate. For example, scanning "A" twice reports false and then true.
     */
    private void appendData(final String code) {
        LazyAsyncTask.getInstance().execute(new LazyAsyncTask.TaskListener<String, Boolean>() {
            @Override
            public Boolean doInBackground(String params) {
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                boolean value = true;
                if (!TextUtils.isEmpty(params) && !mList.contains(params)) {
                    value = false;
                    mList.add(params);
                }
                return value;
            }

            @Override
            public void onPostExecute(Boolean result) {
                boolean value = true;
                if (result != null) {
                    value = result;
                }
                if (multiListener != null) {
                    multiListener.onResult(code, value);
                }
            }
        }, code);
    }

    /**
     * Called from both size callbacks; whichever arrives second finds both heights positive and
     * does the layout. Example: totalHeight 1600 and botHeight 200 give wrapZxing a height of
     * 1400.
     */
    private void calculatorHeight() {
        int total = 0;

        if (botHeight > 0 && totalHeight > 0) {
            total = totalHeight - botHeight;
        }

        if (total > 0 && wrapZxing != null) {
            // This cast requires wrapZxing's parent in the layout to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) wrapZxing.getLayoutParams();
            layoutParams.height = total;
            wrapZxing.setLayoutParams(layoutParams);
            wrapZxing.addView(scannerView);
        }
    }

    /**
     * The camera is started only when checkPermission reports CAMERA as granted; otherwise nothing
     * is started here.
     */
    private void cameraPermission() {
        if (checkPermission(Manifest.permission.CAMERA)) {
            if (scannerView != null) {
                scannerView.startCamera();
            }
        }
    }

    /**
     * Builds the scanner view before the layout views are looked up; it joins the hierarchy later,
     * in calculatorHeight.
     */
    private void initScanner(LazyCheckBox cbFlash) {
        scannerView = new ZXingScannerView(baseContext());
        scannerView.setAspectTolerance(0.5f);
        cameraPermission();
        scannerView.setFocusable(false);
        scannerView.setResultHandler(resultHandler);
        // The flash checkbox drives the torch for as long as the scanner view exists.
        cbFlash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (scannerView != null) {
                    scannerView.setFlash(isChecked);
                }
            }
        });
    }

    private void initView() {
        DeviceUtil.getInstance().getViewSize(wrapContent, new DeviceListener() {
            @Override
            public void onCallback(int width, int height) {
                totalHeight = height;
                calculatorHeight();
            }
        });
        DeviceUtil.getInstance().getViewSize(wrapBot, new DeviceListener() {
            @Override
            public void onCallback(int width, int height) {
                botHeight = height;
                calculatorHeight();
            }
        });
    }

    /**
     * Static entry point that forwards to the private click dispatcher.
     */
    public static void handleButtonClick(ILogicScanView view, View v) {
        view.onButtonClick(v);
    }

    /**
     * Dispatches by view id; clicks from any other view are ignored.
     */
    private void onButtonClick(View v) {
        int id = v.getId();
        if (vn.obranix.sdk.R.id.bt_back == id) {
            onBack();
        } else if (vn.obranix.sdk.R.id.bt_accept == id) {
            onAccept();
        } else if (vn.obranix.sdk.R.id.tv_code == id) {
            openInput();
        }
    }

    /**
     * The argument keys written here must match the ones onAttach reads back.
     */
    public static ILogicScanView newInstance(String prefix, String titleScan, String titleCode) {
        Bundle bundle = new Bundle();
        bundle.putString("prefix", prefix);
        bundle.putString("title_scan", titleScan);
        bundle.putString("title_code", titleCode);
        ILogicScanView fragment = new ILogicScanView();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * In multi mode onSuccess fires only when at least one code was collected, and onStop always
     * follows. In single mode the trimmed label text is reported unless it still equals titleCode,
     * which createView placed in the label. With titleCode null every text, even an empty one,
     * reaches onSuccess.
     */
    private void onAccept() {
        if (multiListener != null) {
            if (mList != null && mList.size() > 0) {
                multiListener.onSuccess(mList);
            }
            multiListener.onStop();
        } else if (singleListener != null) {
            String code = tvCode.getText().toString();
            if (code == null) code = "";
            code = code.trim();
            if (!code.equals(titleCode)) {
                singleListener.onSuccess(code);
            }
            singleListener.onStop();
        }
    }

    /**
     * Notifies whichever listeners are set; if both are set, both receive onStop.
     */
    private void onBack() {
        if (multiListener != null) {
            multiListener.onStop();
        }
        if (singleListener != null) {
            singleListener.onStop();
        }
    }

    /**
     * The preview is stopped so the camera does not decode while the user types. A new
     * ScanInputFragment carrying the current prefix is created on each open.
     */
    private void openInput() {
        stopPreview();
        scanInputFragment = ScanInputFragment.newInstance(prefix);

        final LazyCustomDialog customDialog = LazyCustomDialog.builder()
                .setBackgroundDim(0.7f)
                .setLayoutGravity(Gravity.BOTTOM)
                .addContentView(scanInputFragment)
                .onPositive(new ClickListener<String>() {
                    // A typed value is shown and, in multi mode, appended exactly like a scanned
                    // code, but without vibration or sound.
                    @Override
                    public void onClick(String value) {
                        setResult(value);
                        if (multiListener != null) {
                            appendData(value);
                        }
                    }
                })
                .onDismissed(new ClickListener() {
                    @Override
                    public void onClick(Object value) {
                        resumePreview();
                    }
                })
                .build();

        // Hands each code entered in the input fragment to the dialog's positive action.
        scanInputFragment.setOnInputListener(new ScanInputListener() {
            @Override
            public void inputResult(String value) {
                customDialog.setPositive(value);
            }
        });
        customDialog.show(getFragmentManager());
    }

    /**
     * Gives feedback for a scan: a 250 ms vibration, then a short sound from a raw resource.
     * Nothing happens when the fragment has no context.
     */
    private void playSound() {
        if (baseContext() == null) return;
        //Vibrate
        Vibrator vibrator = (Vibrator) baseContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // The VibrationEffect overload is used only when SDK_INT equals O; every other API
            // level takes the millisecond overload.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(250);
            }
        }
        //Sound
        Uri notification = Uri.parse("android.resource://" + baseContext().getPackageName() + "/" + R.raw.thin);
        if (notification != null) {
            Ringtone r = RingtoneManager.getRingtone(baseContext(), notification);
            if (r != null) {
                r.play();
            }
        }
    }

    private void resumePreview() {
        if (scannerView != null) {
            scannerView.resumeCameraPreview(resultHandler);
        }
    }

    /**
     * A null code is ignored, so the label keeps its previous text.
     */
    private void setResult(String code) {
        if (code != null) {
            tvCode.setText(code);
        }
    }

    private void stopPreview() {
        if (scannerView != null) {
            scannerView.stopCameraPreview();
        }
    }

    /**
     * initScanner runs first so that scannerView exists before the size callbacks registered by
     * initView try to insert it; initView therefore runs last.
     */
    @Override
    public void createView(Bundle savedInstanceState) {
        LazyCheckBox cbFlash = findView(R.id.cb_flash);

        initScanner(cbFlash);

        wrapContent = findView(R.id.wrapContent);
        wrapBot = findView(R.id.wrapBot);
        wrapZxing = findView(R.id.wrap_zxing);
        tvTitle = findView(R.id.tv_title);
        tvCode = findView(R.id.tv_code);
        btBack = findView(R.id.bt_back);
        btAccept = findView(R.id.bt_accept);
        tvCode.setOnClickListener(clickListener);
        btBack.setOnClickListener(clickListener);
        btAccept.setOnClickListener(clickListener);

        // Titles are applied only when non-empty; otherwise the layout's own text stays in place.
        if (!TextUtils.isEmpty(titleScan)) {
            tvTitle.setText(titleScan);
        }
        if (!TextUtils.isEmpty(titleCode)) {
            tvCode.setText(titleCode);
        }

        initView();
    }

    public IScanCallback getIScanCallback() {
        return scanCallback;
    }

    @Override
    public int layoutResource() {
        return R.layout.ilogic_scan_view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("prefix")) {
                prefix = bundle.getString("prefix");
            }
            if (bundle.containsKey("title_scan")) {
                titleScan = bundle.getString("title_scan");
            }
            if (bundle.containsKey("title_code")) {
                titleCode = bundle.getString("title_code");
            }
        }
    }

    /**
     * Releases the camera when the view goes away; onPause only stops the preview.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (scannerView != null) {
            scannerView.stopCamera();
        }
    }

    /**
     * The preview stops on every pause. onResume restarts it only when the scanner view is
     * currently shown.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopPreview();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (scannerView != null && scannerView.isShown()) {
            scannerView.resumeCameraPreview(resultHandler);
        }
    }

    /**
     * Setting this listener does not clear a multi listener already set; onAccept still prefers
     * the multi listener.
     */
    public void setOnListener(IScanSingleListener listener) {
        this.singleListener = listener;
    }

    /**
     * Setting this listener switches scans and typed codes into list-accumulation mode.
     */
    public void setOnListener(IScanMultiListener listener) {
        this.multiListener = listener;
    }
}
