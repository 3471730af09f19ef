package com.garvadex.lsg;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
