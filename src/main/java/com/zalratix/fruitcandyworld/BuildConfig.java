package com.zalratix.fruitcandyworld;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
