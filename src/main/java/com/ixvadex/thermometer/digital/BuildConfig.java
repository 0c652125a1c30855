package com.ixvadex.thermometer.digital;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
