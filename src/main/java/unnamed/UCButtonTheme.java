/*
 * Immutable set of five button styles: accept all, deny all, manage, save and dismiss. Its equals,
 * hashCode and toString all use those five fields. Companion is a shared ButtonThemeFactory,
 * created when the class loads.
 */
package unnamed;

public final class UCButtonTheme {

    public static final ButtonThemeFactory Companion = new ButtonThemeFactory();

    public final ButtonStyle acceptAll;
    public final ButtonStyle denyAll;
    public final ButtonStyle manage;
    public final ButtonStyle save;
    public final ButtonStyle dismiss;

    public UCButtonTheme(ButtonStyle acceptAll, ButtonStyle denyAll, ButtonStyle manage, ButtonStyle save, ButtonStyle dismiss) {
        this.acceptAll = acceptAll;
        this.denyAll = denyAll;
        this.manage = manage;
        this.save = save;
        this.dismiss = dismiss;
    }

    @Override
    public final String toString() {
        return "UCButtonTheme(acceptAll=" + this.acceptAll + ", denyAll=" + this.denyAll + ", manage=" + this.manage + ", save=" + this.save + ", dismiss=" + this.dismiss + ")";
    }

    @Override
    public final int hashCode() {
        // The hash folds fields in order as h = h*31 + next, starting from acceptAll's hash and
        // ending with dismiss. Any null field throws.
        return this.dismiss.hashCode() + ((this.save.hashCode() + ((this.manage.hashCode() + ((this.denyAll.hashCode() + (this.acceptAll.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UCButtonTheme) {
                UCButtonTheme uCButtonTheme = (UCButtonTheme) other;
                // The check stops at the first unequal style, working from acceptAll to dismiss.
                if (this.acceptAll.equals(uCButtonTheme.acceptAll) && this.denyAll.equals(uCButtonTheme.denyAll) && this.manage.equals(uCButtonTheme.manage) && this.save.equals(uCButtonTheme.save) && this.dismiss.equals(uCButtonTheme.dismiss)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
