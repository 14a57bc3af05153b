/*
 * Finds the package info of the WebView the framework has loaded by calling the hidden static
 * getLoadedPackageInfo of android.webkit.WebViewFactory through reflection.
 */
package androidx.webkit;

import android.content.pm.PackageInfo;
import android.net.Uri;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.WeakHashMap;

public abstract class c_2 {
    public static final int a = 0;

    static {
        Uri.parse("*");
        Uri.parse("");
        new WeakHashMap<>();
    }

    public static PackageInfo a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> factoryClass = Class.forName("android.webkit.WebViewFactory");
        Method getPackageInfoMethod = factoryClass.getMethod("getLoadedPackageInfo", new Class[0]);
        // The receiver is null because the method is static; reflection failures reach the caller
        // as the declared exceptions.
        return (PackageInfo) getPackageInfoMethod.invoke(null, new Object[0]);
    }
}
