package com.fenvalor.fenvalor;

public final class R {
    private R() {}
}
