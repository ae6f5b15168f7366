package com.bridatia.gamezer.billiard;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
