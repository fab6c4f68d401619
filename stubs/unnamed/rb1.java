// Stands in for emoji2's flatbuffer table (shortened name rb1): a table at position a of buffer d.
package unnamed;

import java.nio.ByteBuffer;

public final class rb1 {
    public int a;
    public ByteBuffer d;

    public rb1(ByteBuffer buffer, int position) {
        this.d = buffer;
        this.a = position;
    }

    /** Offset of a field from the table start, found through the vtable; 0 when the field is absent. */
    public int a(int vtableOffset) {
        int vtable = a - d.getInt(a);
        return vtableOffset < d.getShort(vtable) ? d.getShort(vtable + vtableOffset) : 0;
    }
}
