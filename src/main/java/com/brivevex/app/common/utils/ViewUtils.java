/*
 * Renders text as a QR code bitmap with the app icon drawn at its centre.
 * createScreenSizedQrBitmap picks a square size from the display width and high error correction.
 * createQrBitmap encodes the text and paints the modules, and overlayLogo composites the scaled
 * icon. Either builder logs and returns null if anything throws. getScreenWidth reads the system
 * display width without a Context.
 */
package com.brivevex.app.common.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;

import androidx.fragment.app.FragmentActivity;

import com.brivevex.app.R;

import java.util.HashMap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

public abstract class ViewUtils {

    public static Bitmap createScreenSizedQrBitmap(FragmentActivity activity, String content) {
        try {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            // One side length, taken from the display width, is used for both dimensions.
            final int QR_CODE_WIDTH = point.x;
            HashMap<EncodeHintType, Object> hints = new HashMap<>();
            // Level H lets a QR code be read with roughly 30% of it damaged, leaving room for the
            // centred icon, which covers a twenty-fifth of the area.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            return createQrBitmap(activity, content, hints, QR_CODE_WIDTH, QR_CODE_WIDTH);
        } catch (Exception ex) {
            Log.e("QrGenerate", ex.getMessage());
            return null;
        }
    }

    /**
     * Takes height before width, while encode receives width first; the screen-sized caller passes
     * equal values.
     */
    public static Bitmap createQrBitmap(FragmentActivity activity, String content,
        HashMap<EncodeHintType, Object> hints, int height, int width) {
        try {
            String qrInput = new String(content.getBytes("UTF-8"), "UTF-8");
            BitMatrix encode = new MultiFormatWriter().encode(qrInput,
                BarcodeFormat.QR_CODE,
                width, height, hints);

            // Row-major pixel buffer with a row stride of encode.getWidth().
            int[] pixels = new int[encode.getWidth() * encode.getHeight()];
            for (int y = 0; y < encode.getHeight(); y++) {
                int offset = y * encode.getWidth();
                for (int x = 0; x < encode.getWidth(); x++) {
                    // Set modules become opaque black and the rest opaque white, written at index
                    // y * width + x.
                    pixels[offset + x] = encode.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(encode.getWidth(), encode.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, encode.getWidth(), 0, 0, encode.getWidth(), encode.getHeight());

            Bitmap logo = BitmapFactory.decodeResource(activity.getResources(),
                R.drawable.icon_launcher);
            // The composited copy is returned, not the plain QR bitmap.
            Bitmap overlay = overlayLogo(logo, bitmap);

            return overlay;
        } catch (Exception ex) {
            Log.e("QrGenerate", ex.getMessage());
            return null;
        }
    }

    public static Bitmap overlayLogo(Bitmap logo, Bitmap qrBitmap) {
        int height = qrBitmap.getHeight();
        Bitmap bmOverlay = Bitmap.createBitmap(qrBitmap.getWidth(), height,
            qrBitmap.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();
        canvas.drawBitmap(qrBitmap, new Matrix(), null);
        // The logo is scaled to exactly a fifth of each side, so a non-square icon is stretched.
        // On a 1080 square it becomes 216 by 216, drawn at (432, 432).
        Bitmap resizedLogo = Bitmap.createScaledBitmap(logo, canvasWidth / 5, canvasHeight / 5,
            true);

        int centreX = (canvasWidth - resizedLogo.getWidth()) / 2;
        int centreY = (canvasHeight - resizedLogo.getHeight()) / 2;
        canvas.drawBitmap(resizedLogo, centreX, centreY, null);
        return bmOverlay;
    }

    public static int getScreenWidth() {
        // Uses system resources, so no Context is needed.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
