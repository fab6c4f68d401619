/*
 * Renders a grid as ASCII art. Subclasses build each row from the row before it, and toString maps
 * each byte to one of four characters by brightness band, one text line per row.
 */
package unnamed;

public abstract class AsciiArtRenderer {
    public final int width;
    public final int height;

    public AsciiArtRenderer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract byte[] createSeed();
    public abstract byte[] nextRow(byte[] lastRow, int y);

    @Override
    public final String toString() {
        byte[] pendingRow = new byte[this.width];
        StringBuilder out = new StringBuilder((this.width + 1) * this.height);
        for (int y = 0; y < this.height; y++) {
            // The first call receives an all-zero array of width bytes, not createSeed(). Each
            // later call gets the row returned by the call before it.
            pendingRow = nextRow(pendingRow, y);
            for (int x = 0; x < this.width; x++) {
                // Masking reads the byte as unsigned, 0..255. For example, byte -56 becomes 200,
                // which is 192 or more and prints a space, while 10 prints '#'.
                int sample = pendingRow[x] & 255;
                out.append(sample < 64 ? '#' : sample < 128 ? '+' : sample < 192 ? '.' : ' ');
            }
            out.append('\n');
        }
        return out.toString();
    }
}
