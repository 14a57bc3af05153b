/*
 * Content provider used as a start-up hook rather than a data source: query, getType, insert,
 * delete and update return null or 0. onCreate publishes the instance through getInstance,
 * initializes Fresco and calls onCreated. The public fields hold environment settings; BaseService
 * reads ServiceUrl and PartnerKey from them, and BasePresenter takes its context through the same
 * instance.
 */
package vn.obranix.sdk.basic;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;

public class BasicProvider extends ContentProvider {

    private static BasicProvider instance;

    public String ServiceUrl;
    public String SocketUrl;
    public String AppVersion;
    public String PartnerKey;
    public String BroadcastPrefix;
    public String MomoKey;

    public int MomoEnv;

    /**
     * Returns null until the system has called onCreate.
     */
    public static synchronized BasicProvider getInstance() {
        return instance;
    }

    @Override
    public boolean onCreate() {
        // Set before Fresco and onCreated run, so any code they reach can already use getInstance.
        instance = this;

        Fresco.initialize(getContext());

        onCreated();

        return false;
    }

    /**
     * Subclass hook, run last in onCreate after Fresco is ready.
     */
    public void onCreated() {
    }

    /**
     * Overwrites only these four settings; AppVersion, PartnerKey and BroadcastPrefix keep their
     * values. BaseService reads ServiceUrl only when its instance is first built.
     */
    public void refreshEnvironment(final String serviceUrl, final String socketUrl, final String momoKey, final int momoEnv) {
        this.ServiceUrl = serviceUrl;
        this.SocketUrl = socketUrl;
        this.MomoKey = momoKey;
        this.MomoEnv = momoEnv;
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        return null;
    }

    @Override
    public String getType(final Uri uri) {
        return null;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        return null;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        return 0;
    }
}
