package app.installreferrer.aidl;

import android.os.Binder;

import app.installreferrer.aidl.c_2;

public abstract class InstallReferrerServiceStub extends Binder implements c_2 {
    public static final int DEFAULT_FLAGS = 0;
}
