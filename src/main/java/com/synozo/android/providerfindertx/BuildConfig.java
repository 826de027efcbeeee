package com.synozo.android.providerfindertx;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
