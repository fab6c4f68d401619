// Stands in for the protobuf runtime's coded output stream: tags as varints on an output stream;
// wrapper is the field writer that writes through this stream.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class CodedOutput {
    public final OutputStream out;
    public Object wrapper;

    public CodedOutput(OutputStream out) {
        this.out = out;
    }

    /** Writes the tag (field number and wire type) as a varint. */
    public void writeTag(int fieldNumber, int wireType) throws IOException {
        int value = (fieldNumber << 3) | wireType;
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }
}
