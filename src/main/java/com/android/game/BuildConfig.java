package com.android.game;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.android.game";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.2.8";
  public static final String MEDIATION_VERSION = "mm2";
  public static final String AB_TREE_NAME = "abtree";
  public static final String AB_TREE_MAX_PREFIX = "abtree-max-";
  public static final String TARGET_SCOPE = "all";
  public static final int CONFIG_REVISION = 1;
  public static final String BUILD_TIME = "2023-05-05_162501";
  public static final String VERSION_NAME_COPY = "1.2.8";
  public static final String AUTO_MODE = "auto";
  public static final String FEATURE_FLAG_A = "on";
  public static final String FEATURE_FLAG_B = "off";
  public static final String FEATURE_FLAG_C = "on";
  public static final String FEATURE_FLAG_D = "on";
  public static final String FEATURE_FLAG_E = "off";
}
