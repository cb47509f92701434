package com.branorex.chankya;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
