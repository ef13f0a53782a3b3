package com.acme.hellojni.nativeapklib;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
