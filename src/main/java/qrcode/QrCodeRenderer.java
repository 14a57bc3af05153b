/*
 * Renders a text string as a square QR code bitmap whose size comes from the screen density. ZXing
 * encodes the string into a bit matrix, which is cropped to the box holding its dark cells. Each
 * matrix cell is then painted as one pixel of an ARGB bitmap, and the bitmap is scaled back up
 * without filtering. The only state is the display metrics passed in at construction, whose
 * density is read on each call. Returns null for empty input or when encoding fails.
 */
package qrcode;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public final class QrCodeRenderer {
    public final DisplayMetrics displayMetrics;

    public QrCodeRenderer(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    public final Bitmap createQrCode(String data) {
        if (data == null || data.length() == 0) {
            return null;
        }

        // 200 density-independent pixels converted to physical pixels: density 2.0 gives 400.0,
        // rounded to 400, which is used for both the encode and the final scale.
        float scaledSize = 200.0f * this.displayMetrics.density;
        int size = Math.round(scaledSize);
        Map<EncodeHintType, Object> hintsMap = new EnumMap<>(EncodeHintType.class);
        // A margin of 0 asks for no quiet zone, but ZXing can still pad when the size is not a
        // multiple of the module count; the crop below removes that padding.
        hintsMap.put(EncodeHintType.MARGIN, Integer.valueOf(0));
        hintsMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hintsMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        try {
            QRCodeWriter writer = new QRCodeWriter();
            BarcodeFormat format = BarcodeFormat.QR_CODE;
            BitMatrix bitMatrix = writer.encode(data, format, size, size, hintsMap);
            // Gives left, top, width and height of the set bits, or null when none are set;
            // copying just that box lets the code fill the bitmap edge to edge.
            int[] enclosingRectangle = bitMatrix.getEnclosingRectangle();
            if (enclosingRectangle != null) {
                int left = enclosingRectangle[0];
                int top = enclosingRectangle[1];
                int width = enclosingRectangle[2];
                int height = enclosingRectangle[3];
                BitMatrix newMatrix = new BitMatrix(width, height);
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (bitMatrix.get((x + left), (y + top))) {
                            newMatrix.set(x, y);
                        }
                    }
                }
                bitMatrix = newMatrix;
            }
            int bHeight = bitMatrix.getHeight();
            int bWidth = bitMatrix.getWidth();
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = Bitmap.createBitmap(bWidth, bHeight, config);
            for (int y2 = 0; y2 < bHeight; y2++) {
                for (int x2 = 0; x2 < bWidth; x2++) {
                    // -16777216 is opaque black (0xFF000000) and -1 is opaque white.
                    int pixelColor = bitMatrix.get(x2, y2) ? -16777216 : -1;
                    bitmap.setPixel(x2, y2, pixelColor);
                }
            }

            // Scaling restores the requested size on both sides; filter false keeps module edges
            // sharp instead of blending them.
            return Bitmap.createScaledBitmap(bitmap, size, size, false);
        } catch (WriterException e) {
            return null;
        }
    }
}
