/*
 * Holds static integer resource IDs for two views; the class cannot be instantiated.
 */
package androidx.activity;

public final class R$id {
  public static int report_drawn = 2131231123;
  public static int view_tree_on_back_pressed_dispatcher_owner = 2131231356;

  private R$id() {
  }
}
