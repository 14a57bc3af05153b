/*
 * Abstract binder base for serving the install-referrer interface; DEFAULT_FLAGS holds the value
 * 0.
 */
package app.installreferrer.aidl;

import android.os.Binder;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

public abstract class InstallReferrerServiceStub extends Binder implements IGetInstallReferrerService {
    public static final int DEFAULT_FLAGS = 0;
}
