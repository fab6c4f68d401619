package com.sellerex.brawlstars;

import tiae.IntegrityCheck;

public final class BuildConfig
{
  static {
    IntegrityCheck.init(BuildConfig.class, 9);
  }

  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = null;
  public static final String BUILD_TYPE = null;
  public static final String FLAVOR = null;
  public static final int VERSION_CODE = 0;
  public static final String VERSION_NAME = null;
  public static final String SERVER_ENVIRONMENT = null;
  public static final String MILALOR_APP_TOKEN = null;
}
