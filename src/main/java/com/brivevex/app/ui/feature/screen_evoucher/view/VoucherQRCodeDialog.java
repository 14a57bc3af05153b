/*
 * Shows a voucher as a QR code or a CODE_128 barcode in a full-width dialog, with its code and PIN
 * text below. The constructor only stores the values; onCreate finds the views, sets up the window
 * and buttons, and for a non-empty voucherId draws the code through generateCode at a size taken
 * from the display width. generateCode encodes the text with ZXing, turns the bit matrix into a
 * bitmap and then takes one of two paths. With tapToUse it shows the image, starts a blur of it,
 * blurs the code and PIN text and reveals the use button once the image is ready; otherwise it
 * shows the image and text plainly with the logo. In both paths showCode decides whether the code
 * and PIN text are visible.
 */
package com.brivevex.app.ui.feature.screen_evoucher.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.MaskFilterSpan;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.brivevex.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.HashMap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import jp.wasabeef.blurry.internal.BlurFactor;
import jp.wasabeef.blurry.internal.BlurTask;
import jp.wasabeef.blurry.internal.BlurTaskCallback;
import jp.wasabeef.blurry.internal.BlurTaskRunner;

public class VoucherQRCodeDialog extends Dialog {

    public final FragmentActivity activity;
    public ImageView imageCode;
    public ImageView imageBound;
    public ImageView imageLogo;
    public Button useVoucherButton, copyCodeButton;
    public TextView contentText, codeText, pinText;

    public final String storeCode, voucherId;

    public String pin = "";
    public final int storeNumber;
    public static final int DEFAULT_VALUE = 0;
    /**
     * tapToUse selects the blurred presentation, hides the copy button and changes the prompt
     * text; showCode controls only the code and PIN text rows.
     */
    public final boolean tapToUse;
    public final boolean showCode;
    public Runnable onUseVoucherListener;
    public final int codeType;  // 2 is a QR code, any other value is a barcode

    public VoucherQRCodeDialog(FragmentActivity context, String voucherId, String storeCode, int storeNum, Integer codeType, boolean tapToUse, boolean showCode, String pin) {
        super(context);
        this.activity = context;
        this.voucherId = voucherId;
        this.storeCode = storeCode;
        this.storeNumber = storeNum;
        // A null codeType falls back to 2, so the dialog draws a QR code unless another type is
        // given.
        this.codeType = codeType == null ? 2 : codeType;
        this.tapToUse = tapToUse;
        this.showCode = showCode;
        this.pin = pin;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_evoucher_barcode_dialog_layout);
        imageCode = findViewById(R.id.imgCode);
        imageBound = findViewById(R.id.imgBound);
        imageLogo = findViewById(R.id.imgLogo);
        useVoucherButton = findViewById(R.id.btnUseVoucher);
        copyCodeButton = findViewById(R.id.btnCopyCode);
        contentText = findViewById(R.id.tvContent);
        codeText = findViewById(R.id.tvCode);
        pinText = findViewById(R.id.tvPin);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // A null background drawable removes the window's default background, and the width is
        // stretched to the screen while the height follows the content.
        Window window = VoucherQRCodeDialog.this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        contentText.setText(getContext().getString(tapToUse ? R.string.tap_to_use_voucher_title : R.string.present_this_code_to_store_staff));
        // The click handlers receive this dialog and an index, 0 for the use button and 1 for the
        // copy button.
        useVoucherButton.setOnClickListener(new VoucherClickHandler(this, 0));
        copyCodeButton.setVisibility(tapToUse ? View.GONE : View.VISIBLE);
        copyCodeButton.setOnClickListener(new VoucherClickHandler(this, 1));
        // A null or empty voucherId skips generation, leaving the image and text views as the
        // layout defines them.
        if (voucherId != null && !"".equals(voucherId)) {
            try {
                final Display display = activity.getWindowManager().getDefaultDisplay();
                final Point point = new Point();
                display.getSize(point);

                int width = point.x;
                // Both sides use the display width, so the requested code area is a square as wide
                // as the screen, for example 1080 by 1080 on a display 1080 pixels wide.
                int height = point.x;

                final HashMap hints = new HashMap();
                // The hint map carries ZXing's highest error-correction level, H, and is passed
                // unchanged to encode.
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                // A QR code carries the voucher id, store code and store number joined by
                // semicolons, for example "A;B;7", while a barcode carries the voucher id alone;
                // in both cases the voucher id is also passed as the visible code text.
                if (codeType == 2) {
                    generateCode(voucherId + ";" + storeCode + ";" + storeNumber, hints, height, width, voucherId, this.pin);
                } else {
                    generateCode(voucherId, hints, height, width, voucherId, this.pin);
                }

            } catch (Exception e) {
                Log.e("QrGenerate", e.getMessage());
            }
        }
    }

    public final void generateCode(String str, HashMap hints, int height, int width, String qrcode, String pin) {
        try {
            final MultiFormatWriter multiFormatWriter = new MultiFormatWriter();

            str = new String(str.getBytes("UTF-8"), "UTF-8");

            // The same codeType test picks the format here, and the bitmap below is sized from the
            // matrix's own width and height rather than the requested ones.
            final BitMatrix bitMatrix = multiFormatWriter.encode(str, codeType == 2 ? BarcodeFormat.QR_CODE : BarcodeFormat.CODE_128, width, height, hints);
            final int bitMatrixWidth = bitMatrix.getWidth();
            final int bitMatrixHeight = bitMatrix.getHeight();
            final int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

            for (int y = 0; y < bitMatrixHeight; y++) {
                // Pixels are stored row by row, so module (x, y) lands at y * width + x: in a
                // 300-wide matrix, (5, 2) goes to index 605; set modules become black and the rest
                // white.
                final int offset = y * bitMatrixWidth;
                for (int x = 0; x < bitMatrixWidth; x++) {
                    pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            final Bitmap bit = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_8888);
            bit.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);

            if (tapToUse) {
                // Glide hands the bitmap to onResourceReady on the main thread, and only then are
                // the bound frame, the code image and the use button updated.
                Glide.with(getContext()).asBitmap().load(bit).into(new CustomTarget() {
                    @Override
                    public void onResourceReady(@NonNull Object resource, Transition transition) {
                        Bitmap bitmapBlur = (Bitmap) resource;
                        Glide.with(getContext()).load(codeType == 2 ? R.drawable.bound_qr_code_blur : R.drawable.bound_barcode_blur).into(imageBound);
                        imageCode.setImageBitmap(bitmapBlur);
                        // Blur the code image in the background
                        Context context = getContext();
                        new View(context).setTag("a");
                        BlurFactor blurFactor = new BlurFactor();
                        blurFactor.radius = 4;
                        blurFactor.sampling = 3;
                        View target = imageCode;
                        BlurTaskCallback composer = new BlurTaskCallback(context, target, blurFactor);
                        // The blur size is taken from imageCode's measured width and height at the
                        // moment the image arrives, with the radius and sampling set just above.
                        blurFactor.width = target.getMeasuredWidth();
                        blurFactor.height = target.getMeasuredHeight();
                        BlurTask blurTask = new BlurTask(target, blurFactor, new BlurTaskCallback(16, composer, target));
                        BlurTask.THREAD_POOL.execute(new BlurTaskRunner(blurTask, 4));
                        // The use button appears only after the code image is in place.
                        useVoucherButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
                // In this path the code and the PIN line are both blurred by a MaskFilterSpan over
                // their full length; for PIN 1234 the span covers the 9 characters of "PIN: 1234".
                SpannableString spannedMessage = new SpannableString(qrcode);
                SpannableString spannedMessageS = new SpannableString("PIN: " + pin);
                BlurMaskFilter filter = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);
                spannedMessage.setSpan(new MaskFilterSpan(filter), 0, qrcode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannedMessageS.setSpan(new MaskFilterSpan(filter), 0, ("PIN: " + pin).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                codeText.setText(spannedMessage);
                // A null or empty PIN clears the PIN row instead of showing a bare label.
                if (pin != null && !pin.isEmpty()) {
                    pinText.setText(spannedMessageS);
                } else {
                    pinText.setText("");
                }
            } else {
                // Without tapToUse the bound frame, the sharp code image and the logo are shown at
                // once, and the code and PIN text stay plain.
                Glide.with(getContext()).load(codeType == 2 ? R.drawable.bg_qrcode_bound : R.drawable.bg_bound_barcode).into(imageBound);
                Glide.with(getContext()).load(bit).into(imageCode);
                imageLogo.setVisibility(View.VISIBLE);
                codeText.setText(qrcode);
                if (pin != null && !pin.isEmpty()) {
                    pinText.setText("PIN: " + pin);
                } else {
                    pinText.setText("");
                }
            }

            // These apply after either branch, so a false showCode hides the code and PIN rows
            // even when tapToUse filled them.
            codeText.setVisibility(showCode ? View.VISIBLE : View.GONE);
            pinText.setVisibility(showCode ? View.VISIBLE : View.GONE);

        } catch (final Exception e) {
            e.printStackTrace();
            Log.e("QrGenerate", e.getMessage());
        }
    }
}
