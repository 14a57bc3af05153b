package qrcode;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import ek.g_2;

import fk.a0_2;

import java.util.Map;

import jf.e_2;
import jf.t_2;

import oc.f_2;

import rf.b_2;

import app.util.FragmentObserver;

public final class QrCodeRenderer {
    public final DisplayMetrics displayMetrics;

    public QrCodeRenderer(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    /**
     * Returns null for null or empty data and when encoding fails; otherwise a square bitmap of
     * size pixels.
     */
    public final Bitmap createQrCode(String data) {
        if (data == null || data.length() == 0) {
            return null;
        }

        // 200 dp in pixels, e.g. density 2.0 gives 400.
        float scaledSize = 200.0f * this.displayMetrics.density;
        int size = FragmentObserver.x(scaledSize);
        g_2[] hintsArray = new g_2[3];
        // Margin 0 asks the writer for no quiet zone.
        hintsArray[0] = new g_2(e_2.MARGIN, Integer.valueOf(0));
        hintsArray[1] = new g_2(e_2.CHARACTER_SET, "UTF-8");
        hintsArray[2] = new g_2(e_2.ERROR_CORRECTION, kg.c_2.M);
        Map hintsMap = a0_2.S(hintsArray);
        try {
            f_2 writer = new f_2(28);
            jf.a_2 format = jf.a_2.QR_CODE;
            b_2 bitMatrix = writer.f(data, format, size, size, hintsMap);
            // Cropping to the rectangle of set bits removes any white border left by the writer,
            // so the code reaches the bitmap edges. The array holds left, top, width and height.
            int[] enclosingRectangle = bitMatrix.e();
            if (enclosingRectangle != null) {
                int left = enclosingRectangle[0];
                int top = enclosingRectangle[1];
                int width = enclosingRectangle[2];
                int height = enclosingRectangle[3];
                b_2 newMatrix = new b_2(width, height);
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (bitMatrix.c((x + left), (y + top))) {
                            newMatrix.h(x, y);
                        }
                    }
                }
                bitMatrix = newMatrix;
            }
            int bHeight = bitMatrix.b;
            int bWidth = bitMatrix.a;
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = Bitmap.createBitmap(bWidth, bHeight, config);
            for (int y2 = 0; y2 < bHeight; y2++) {
                for (int x2 = 0; x2 < bWidth; x2++) {
                    // -16777216 is opaque black (0xFF000000); -1 is opaque white.
                    int pixelColor = bitMatrix.c(x2, y2) ? -16777216 : -1;
                    bitmap.setPixel(x2, y2, pixelColor);
                }
            }

            // filter false keeps module edges sharp when the small matrix is stretched to size.
            return Bitmap.createScaledBitmap(bitmap, size, size, false);
        } catch (t_2 e) {
            return null;
        }
    }
}
