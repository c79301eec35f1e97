package com.miterix.template;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
