package vn.obranix.sdk.basic.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Singleton holding no state; it offers unit conversions and JSON helpers, and getInstance is the
 * only way to get one.
 */
public class ParserUtil {
    private static ParserUtil instance;

    private ParserUtil() {
    }

    /**
     * Lấy đối tượng bộ đọc Json
     *
     * @return đối tượng bộ đọc Json
     */
    private Gson getGson() {
        // Builds a new Gson with default settings on every call, so no configuration is shared
        // between calls.
        return new GsonBuilder().create();
    }

    /**
     * Tạo và lấy đối tượng lớp
     *
     * @return đối tượng lớp
     */
    public static ParserUtil getInstance() {
        // The null check and the assignment run under the class lock, so concurrent first calls
        // create only one instance.
        synchronized (ParserUtil.class) {
            if (instance == null) {
                instance = new ParserUtil();
            }
        }

        return instance;
    }

    /**
     * Quy đổi đơn vị Dp qua Px
     *
     * @param context Ngữ cảnh tác vụ
     * @param dp      Giá trị Dp cần quy đổi
     * @return giá trị Px đã quy đổi từ Dp
     */
    public int dpToPx(Context context, float dp) {
        // applyDimension scales by display density and the cast truncates, e.g. 10.5dp at density
        // 1.5 gives 15.75, returned as 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Quy đổi đơn vị Dp sang Sp
     *
     * @param context Ngữ cảnh tác vụ
     * @param dp      Giá trị Dp cần quy đổi
     * @return giá trị Sp đã quy đổi
     */
    public int dpToSp(Context context, float dp) {
        // Truncates to whole pixels before dividing by scaledDensity, so fractions are lost twice;
        // with density 2 and scaledDensity 2, 10dp gives 20px and then 10.
        return (int) (dpToPx(context, dp) / context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Lấy Json string từ danh sách đối tượng
     *
     * @param objList Danh sách đối tượng
     * @param <T>     Loại đối tượng
     * @return Đối tượng Json string
     */
    public <T> String getJsonFromList(List<T> objList) {
        if (objList != null) {
            Type listType;
            try {
                // If building the list type this way throws AssertionError, the type is taken from
                // the raw ArrayList class instead.
                listType = new TypeToken<ArrayList<T>>() {
                }.getType();
            } catch (AssertionError ex) {
                Class<?> typeOfT = new ArrayList().getClass();
                listType = TypeToken.get(typeOfT).getType();
            }

            if (listType != null) {
                return getGson().toJson(objList, listType);
            }
        }

        // A null list, or a type that could not be resolved, yields an empty string rather than
        // JSON.
        return "";
    }

    /**
     * Lấy Json string từ đối tượng
     *
     * @param obj Đối tượng
     * @param <T> Loại đối tượng
     * @return Đối tượng Json string
     */
    public <T> String getJsonFromObject(T obj) {
        if (obj != null) {
            return getGson().toJson(obj);
        }

        return "";
    }

    /**
     * Đọc và chuyển nội dung đối tượng Json về danh sách đối tượng
     *
     * @param result Đối tượng Json cần chuyển
     * @param <T>    Loại đối tượng
     * @return danh sách đối tượng
     */
    public <T> List<T> parseJsonToList(String result, Class<T[]> clazz) {
        // Null or empty input, and a thrown JsonSyntaxException, both give null, so callers must check for null.
        if (!TextUtils.isEmpty(result)) {
            try {
                T[] data = new Gson().fromJson(result, clazz);
                // Arrays.asList returns a fixed-size list backed by the array; add and remove
                // throw UnsupportedOperationException.
                List<T> dataResult = Arrays.asList(data);
                return dataResult;
            } catch (JsonSyntaxException ex) {
                return null;
            }
        }

        return null;
    }

    /**
     * Đọc và chuyển nội dung đối tượng Json về đối tượng
     *
     * @param result Đối tượng Json cần chuyển
     * @param <T>    Loại đối tượng
     * @return đối tượng
     */
    public <T> T parseJsonToObject(String result, Class<T> clazz) {
        if (!TextUtils.isEmpty(result)) {
            try {
                T obj = getGson().fromJson(result, clazz);
                return obj;
            } catch (JsonSyntaxException ex) {
                return null;
            }
        }

        return null;
    }

    /**
     * Quy đổi đơn vị Sp sang Px
     *
     * @param context Ngữ cảnh tác vụ
     * @param sp      Giá trị Sp cần quy đổi
     * @return Giá trị Px đã quy đổi
     */
    public int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
