package com.sellerex.titan;

import java.util.ArrayList;

import tiae.IntegrityCheck;

import unnamed.FeatureList;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = null;
  public static final String BUILD_TYPE = null;
  public static final String FLAVOR = null;
  public static final String FLAVOR_store = null;
  public static final String FLAVOR_messaging = null;
  public static final int SC_PROMON_VERSION_MAJOR = 0;
	public static final int SC_PROMON_VERSION_MINOR = 0;
	public static final int SC_PROMON_VERSION_PATCH = 0;
  public static final int storeCode = 0;

	public static final int PROMON_PROTECTION = 0;

	public static final ArrayList<String> EnabledFeatures;

	static {
		IntegrityCheck.register(BuildConfig.class, 21);
		FeatureList featureList = new FeatureList();
		featureList.add("SentryCrashes");
		featureList.add("Milalor");
		featureList.add("ScreenSizeChangeSupport");
		featureList.add("Promon");
		featureList.add("GoogleInstallTimeAssetPack");
		EnabledFeatures = featureList;
	}

}
