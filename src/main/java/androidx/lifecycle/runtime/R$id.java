/*
 * Holds one static integer resource ID for a view; the class cannot be instantiated.
 */
package androidx.lifecycle.runtime;

public final class R$id {
  public static int view_tree_lifecycle_owner = 2131231355;

  private R$id() {
  }
}
