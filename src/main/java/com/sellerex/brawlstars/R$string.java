/*
 * Holds integer resource identifiers for string resources: the app name and id, plus keys, ids and
 * hosts for external services. The fields are static and non-final with no initializer, so each
 * reads zero until something assigns it. The private constructor prevents instances.
 */
package com.sellerex.brawlstars;

import tiae.IntegrityCheck;

public final class R$string
{
  static {
    IntegrityCheck.init(R$string.class, 6);
  }

  private R$string()
  {
  }

  public static int sc_manifest_package_name;

  public static int app_id;

  public static int app_name;

  public static int helpshift_domain;

  public static int helpshift_appId;

  public static int helpshift_apiKey;

  public static int firebase_database_url;

  public static int google_app_id;

  public static int google_crash_reporting_api_key;

  public static int google_api_key;

  public static int google_storage_bucket;

  public static int default_web_client_id;

  public static int facebook_application_id;

  public static int googleplay_clientid;

  public static int backup_api_key;

  public static int kakao_app_key;

  public static int kakao_scheme;

  public static int kakaotalk_host;

  public static int kakaolink_host;

  public static int kakaostory_host;

  public static int project_id;

  public static int gcm_defaultSenderId;
}
