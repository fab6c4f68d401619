/*
 * Zero-argument function that reads one side of an Android Pair, chosen by an index fixed at
 * construction. It returns null when the pair is null.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PairAccessor extends Lambda implements Function0 {

    public final int index;
    public final Pair pair;

    public PairAccessor(Pair pair, int index) {
        super(0);
        this.index = index;
        this.pair = pair;
    }

    @Override
    public final Object invoke() {
        Object value = null;

        // Indexes 0 and 2 read first as a String, 1 reads second as a String, and any other index
        // reads second as an Integer. A value of another type throws ClassCastException.
        switch (this.index) {
            case 0:
            case 2:
                Pair pair = this.pair;

                value = (String) ((pair != null ?
                                  pair.first : value));
                break;
            case 1:
                pair = this.pair;

                value = (String) ((pair != null ?
                                 pair.second : value));
                break;
            default:
                pair = this.pair;

                value = (Integer) ((pair != null ?
                                  pair.second : value));
                break;
        }

        return value;
    }
}
