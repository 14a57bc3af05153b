/*
 * Shows a QR code image with an optional text label under it, both built from a bundled layout.
 * XML attributes set the image size in pixels (72 by default), the label color and size, and a
 * single string. After inflation that string is used both as the encoded content and as the label.
 * bindCode can be called again later with two different values, and setSize changes the size used
 * by the next bindCode.
 */
package vn.obranix.sdk.basic.zxing;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.zxing.WriterException;

import com.google.zxing.common.BitMatrix;

import vn.obranix.sdk.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;

public class ILogicQRView extends RelativeLayout {
    /**
     * Side length of the QR bitmap in pixels; the label's top margin is derived from it.
     */
    private int mColor, mSize = 72;
    private int mTextSize;
    private String mCode;

    private AppCompatImageView ivQR;
    private AppCompatTextView tvCode;

    public ILogicQRView(Context context) {
        super(context);
        initView(context, null);
    }

    public ILogicQRView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ILogicQRView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.ilogic_qrcode, 0, 0);

        if (attr != null) {
            int sizeId = R.styleable.ilogic_qrcode_qrcode_size;

            if (attr.hasValue(sizeId)) {
                mSize = attr.getDimensionPixelSize(sizeId, 0);
            }

            int colorId = R.styleable.ilogic_qrcode_qrcode_textColor;

            if (attr.hasValue(colorId)) {
                mColor = attr.getColor(colorId, 0);
            }

            int textSizeId = R.styleable.ilogic_qrcode_qrcode_textSize;

            if (textSizeId > 0) {
                mTextSize = attr.getDimensionPixelSize(textSizeId, 0);
                float scale = context.getResources().getDisplayMetrics().density;
                // Turns the pixel size back into density-independent units, rounding up: 32 px at
                // density 2.0 gives 16, which onFinishInflate applies as sp. A result of 0 keeps
                // the layout's own text size.
                mTextSize = (int) Math.ceil(mTextSize / scale);
            }

            int textId = R.styleable.ilogic_qrcode_qrcode_text;

            if (attr.hasValue(textId)) {
                mCode = attr.getString(textId);
            }

            attr.recycle();
        }
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflates into this view, so the image and the label become its children and must exist
        // in the layout under these ids.
        View view = View.inflate(context, R.layout.ilogic_qr_code, this);

        ivQR = view.findViewById(R.id.iliv_qr);
        tvCode = view.findViewById(R.id.iltv_code);

        if (attrs != null) {
            initAttrs(context, attrs);
        }
    }

    /**
     * An empty argument leaves its half of the view as it was. The label is pushed down to 90% of
     * the QR size, rounded up, so 72 gives a top margin of 65 (from 64.8). The cast requires the
     * label's parent to be this RelativeLayout.
     */
    public void bindCode(@Nullable final String qrCode, final String code) {
        if (!TextUtils.isEmpty(code)) {

            final ViewGroup.MarginLayoutParams layoutParams = ((LayoutParams) tvCode.getLayoutParams());
            final int topMargin = (int) Math.ceil(mSize * .9d);

            layoutParams.setMargins(0, topMargin, 0, 0);
            tvCode.setLayoutParams(layoutParams);
            tvCode.setText(code);
        }

        if (!TextUtils.isEmpty(qrCode)) {
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix bitMatrix = null;

            try {
                // ZXing returns a matrix larger than mSize when the code needs more modules than
                // fit, which is why the bitmap and the loops use the matrix's own dimensions.
                bitMatrix = writer.encode(qrCode, BarcodeFormat.QR_CODE, mSize, mSize, null);

                // Pixels are row-major with getWidth() entries per row, matching the stride
                // passed to setPixels.
                int[] pixels = new int[bitMatrix.getWidth() * bitMatrix.getHeight()];

                // set modules black, the rest white
                for (int y = 0, h = bitMatrix.getHeight(); y < h; y++) {
                    int offset = y * bitMatrix.getWidth();

                    for (int x = 0, w = bitMatrix.getWidth(); x < w; x++) {
                        pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }

                Bitmap bitmap = Bitmap.createBitmap(bitMatrix.getWidth(), bitMatrix.getHeight(), Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, bitMatrix.getWidth(), 0, 0, bitMatrix.getWidth(), bitMatrix.getHeight());

                ivQR.setImageBitmap(bitmap);

            } catch (WriterException e) {
                Log.e("ilogic", e.getMessage());

            } finally {

                if (bitMatrix != null) {
                    bitMatrix.clear();
                }
            }
        }
    }

    /**
     * Only stores the value; the current image and the label margin are not redrawn until bindCode
     * runs again.
     */
    public void setSize(int size) {
        this.mSize = size;
    }

    /**
     * mColor and mTextSize use 0 to mean unset, so a transparent color attribute is never applied.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        bindCode(mCode, mCode);

        if (mColor != 0) {
            tvCode.setTextColor(mColor);
        }

        if (mTextSize != 0) {
            tvCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        }
    }
}
