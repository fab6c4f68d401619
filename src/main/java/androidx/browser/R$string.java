/*
 * Holds static integer resource IDs for four string resources; the private constructor keeps the
 * class from being instantiated.
 */
package androidx.browser;

public final class R$string {
  public static int copy_toast_msg = 2131689546;
  public static int fallback_menu_item_copy_link = 2131689555;
  public static int fallback_menu_item_open_in_browser = 2131689556;
  public static int fallback_menu_item_share_link = 2131689557;

  private R$string() {
  }
}
