// Stands in for material's chip drawable, as far as Chip's text refresh reads it.
package unnamed;

public final class ChipSettings {
    public boolean showText;
    public CharSequence text;
}
