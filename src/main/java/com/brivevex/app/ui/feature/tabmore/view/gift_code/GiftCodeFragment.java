/*
 * Shows the stored gift code as a QR image under a message naming the selected mall. iniView reads
 * the selected mall and language from SharedPreferences, picks the Vietnamese or English mall name
 * and formats the message. It renders the code only when a non-empty one is stored. generateQrCode
 * sizes a square to the screen width, CreateQRCode encodes it with ZXing into black and white
 * pixels, and mergeBitmaps centres the launcher icon on top. generateBarCode is a separate static
 * helper producing a CODE_128 bitmap. On back, the fragment back stack is popped.
 */
package com.brivevex.app.ui.feature.tabmore.view.gift_code;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.screen_elocker.view.BackPressDispatcher;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.google.zxing.MultiFormatWriter;
import app.account.devicetoken.GsonHelper;

public class GiftCodeFragment extends BaseFragment {
	ImageView mIvGiftCode;
	TextView mTvUsingMessage;
	private String mallName;

	@Override
	public int getLayoutResID() {
		return R.layout.fragment_gift_code;
	}

	@Override
	public void iniView(View view) {
		this.mIvGiftCode = (ImageView) view.findViewById(R.id.ivGiftCode);
		this.mTvUsingMessage = (TextView) view.findViewById(R.id.tvUsingMessage);
		this.setTextHeader(this.getString(R.string.gift_code));
		this.setTitleBold(false);
		this.setOnBackPressListener(new BackPressDispatcher(this, 3));
		// With no stored mall JSON, a fixed default name is used and the language lookup is
		// skipped.
		String selectedMallJson = SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", (String) null);
		if (selectedMallJson == null) {
			this.mallName = "AEON MALL";
		} else {
			MallData mallData = GsonHelper.fromJson(MallData.class, selectedMallJson);
			String languageCode;
			// "lang_code" wins when present; otherwise "language_key" is read, with the device
			// locale language as its default. Example: neither key stored and a device locale of
			// "vi" gives the Vietnamese name.
			if (SharedPreferencesUtil.getInstance().preferences.getString("lang_code", (String) null) != null) {
				languageCode = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", (String) null);
			} else {
				SharedPreferencesUtil preferencesUtil = SharedPreferencesUtil.getInstance();
				String defaultLanguage = Locale.getDefault().getLanguage();
				languageCode = preferencesUtil.preferences.getString("language_key", defaultLanguage);
			}

			// Only "vi", in any case, selects name; every other language gets nameEn.
			if (languageCode.equalsIgnoreCase("vi")) {
				this.mallName = mallData.name;
			} else {
				this.mallName = mallData.nameEn;
			}
		}

		TextView usingMessageView = this.mTvUsingMessage;
		String message = this.getString(R.string.gift_code_message);
		String currentMallName = this.mallName;
		Object[] formatArgs = new Object[]{currentMallName};
		// The mall name fills the format placeholder in the string resource.
		message = String.format(message, formatArgs);
		usingMessageView.setText(message);
		String giftCode = SharedPreferencesUtil.getInstance().preferences.getString("gift_code", (String) null);
		// A null or empty code leaves the image view untouched, so no bitmap is generated.
		if (giftCode != null && !giftCode.equals("")) {
			Bitmap qrBitmap = generateQrCode(this.getActivity(), giftCode);
			this.mIvGiftCode.setImageBitmap(qrBitmap);
		}
	}

	/**
	 * Catches any exception, logs it and returns null.
	 */
	public static Bitmap generateQrCode(Activity activity, String content) {
		try {
			Display display = activity.getWindowManager().getDefaultDisplay();
			Point point = new Point();
			display.getSize(point);
			int screenWidth = point.x;
			// The screen width is passed as both sides, so the requested code is square.
			int width = screenWidth;
			Map<EncodeHintType, Object> mapHints = new HashMap<>();
			// Level H is the highest QR error-correction level, which leaves room for the logo
			// later drawn over the centre.
			mapHints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
			Bitmap bitmap = CreateQRCode(activity, content, "UTF-8", mapHints, width, width);
			return bitmap;
		} catch (Exception e) {
			Log.e("QrGenerate", e.getMessage());
		}
		return null;
	}

	public static Bitmap generateBarCode(Activity activity, String content, Boolean isWaon) {
		int w;
		int h;

		Map<EncodeHintType, Object> mapHints = new HashMap<>();
		mapHints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

		Display display = activity.getWindowManager().getDefaultDisplay();
		Point point = new Point();
		display.getSize(point);
		int screenWidth = point.x;
		w = screenWidth;
		// The height is a fixed fraction of the screen width, using integer division. Example:
		// width 1080 gives 1080*63/150 = 453 when isWaon, or 1080*63/267 = 254 otherwise.
		h = screenWidth * 63 / (isWaon ? 150 : 267);

		try {
			MultiFormatWriter codecHelper = new MultiFormatWriter();
			BitMatrix bm = codecHelper.encode(new String(content.getBytes("UTF-8"), "UTF-8"), BarcodeFormat.CODE_128, w, h, mapHints);
			int width = bm.getWidth();
			int height = bm.getHeight();
			// Pixels are stored row-major at y*width+x: -16777216 is opaque black (0xFF000000) for
			// set modules and -1 is opaque white.
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				int offset = y * width;
				for (int x = 0; x < width; x++) {
					pixels[offset + x] = bm.get(x, y) ? -16777216 : -1;
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			// The stride equals the width because the array rows are packed without padding.
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			return bitmap;
		} catch (Exception e) {
			Log.e("QrGenerate", e.getMessage());
		}
		return null;
	}

	/**
	 * Static bridge that delegates to popBackStackOnBack and always returns false.
	 */
	public static boolean handleBackPress(GiftCodeFragment fragment) {
		return fragment.popBackStackOnBack();
	}

	private boolean popBackStackOnBack() {
		// Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE; with a null name it pops the whole
		// back stack, not just the top entry, and the pop runs asynchronously.
		this.getFragmentManager().popBackStack((String) null, 1);
		return false;
	}

	/**
	 * The parameters are ordered height then width, but generateQrCode passes the same value for
	 * both.
	 */
	private static Bitmap CreateQRCode(Activity activity, String content, String codeType, Map map, int height, int width) {
		try {
			String str = new String(content.getBytes(codeType), codeType);
			MultiFormatWriter codecHelper = new MultiFormatWriter();
			BitMatrix bm = codecHelper.encode(str, BarcodeFormat.QR_CODE, width, height, map);
			// Despite the names, heightMatrix holds the matrix width and widthMatrix its height;
			// the loops, array and createBitmap use them consistently as width and height.
			int heightMatrix = bm.getWidth();
			int widthMatrix = bm.getHeight();
			int[] pixels = new int[heightMatrix * widthMatrix];
			for (int y = 0; y < widthMatrix; y++) {
				int offset = y * heightMatrix;
				for (int x = 0; x < heightMatrix; x++) {
					pixels[offset + x] = bm.get(x, y) ? -16777216 : -1;
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(heightMatrix, widthMatrix, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, heightMatrix, 0, 0, heightMatrix, widthMatrix);
			// The launcher icon is decoded on each call and overlaid on the finished code.
			Bitmap logo = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_launcher);
			bitmap = mergeBitmaps(logo, bitmap);
			return bitmap;
		} catch (Exception e) {
			Log.e("QrGenerate", e.getMessage());
		}
		return null;
	}

	/**
	 * Copies bitmap into a new bitmap of the same size and config. It then scales overlay to one
	 * fifth of each side, not keeping its aspect ratio, and draws it centred. Example: a 1080x1080
	 * code gets a 216x216 logo at (432, 432).
	 */
	private static Bitmap mergeBitmaps(Bitmap overlay, Bitmap bitmap) {
		int height = bitmap.getHeight();
		int width = bitmap.getWidth();
		Bitmap finalBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig());
		Canvas canvas = new Canvas(finalBitmap);
		int canvasWidth = canvas.getWidth(), canvasHeight = canvas.getHeight();
		Matrix matrix = new Matrix();
		canvas.drawBitmap(bitmap, matrix, null);
		Bitmap overlay2 = Bitmap.createScaledBitmap(overlay, canvasWidth / 5, canvasHeight / 5, true);
		canvas.drawBitmap(overlay2,
				(canvasWidth - overlay2.getWidth()) / 2,
				(canvasHeight - overlay2.getHeight()) / 2,
				null);
		return finalBitmap;
	}
}
