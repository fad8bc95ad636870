package com.priletor.worldquiz;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
