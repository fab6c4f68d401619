/*
 * Int value wrapper whose shared NONE constant carries -1.
 */
package unnamed;

public final class CheckedState extends IntValue {
   public static final CheckedState NONE = new CheckedState(-1);

   public CheckedState(int value) {
      super(value);
   }
}
