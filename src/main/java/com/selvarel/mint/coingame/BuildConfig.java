package com.selvarel.mint.coingame;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
