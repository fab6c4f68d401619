// Stands in for the material library's relative padding: a view's padding by start and end.
package unnamed;

public final class PaddingInfo {
    public int start;
    public int top;
    public int end;
    public int bottom;

    public PaddingInfo(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
