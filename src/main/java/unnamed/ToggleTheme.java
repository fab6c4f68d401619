/*
 * Six int values for a toggle's backgrounds and icons in its active, inactive and disabled states,
 * with value equality, a combined hash and a text form. The static arrays give the four enabled
 * and checked combinations that a state list can match against.
 */
package unnamed;

public final class ToggleTheme {
	public final int activeBackground;
	/**
	 * A negated attribute id means that state must be absent, so this array matches a view that is
	 * disabled and checked.
	 */
	public static final int[] STATE_DISABLED_CHECKED = new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked};
	public static final int[] STATE_DISABLED_UNCHECKED = new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked};
	public static final int[] STATE_ENABLED_CHECKED = new int[]{android.R.attr.state_enabled, android.R.attr.state_checked};
	public static final int[] STATE_ENABLED_UNCHECKED = new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked};
	/**
	 * Single shared companion instance.
	 */
	public static final ToggleThemeCompanion Companion = new ToggleThemeCompanion();
	public final int activeIcon;
	public final int disabledBackground;
	public final int disabledIcon;
	public final int inactiveBackground;
	public final int inactiveIcon;

	public ToggleTheme(int activeBackground, int inactiveBackground, int disabledBackground, int activeIcon, int inactiveIcon, int disabledIcon) {
		this.activeBackground = activeBackground;
		this.inactiveBackground = inactiveBackground;
		this.disabledBackground = disabledBackground;
		this.activeIcon = activeIcon;
		this.inactiveIcon = inactiveIcon;
		this.disabledIcon = disabledIcon;
	}

	/**
	 * Equal only when the other object is a ToggleTheme with all six values equal; fields are
	 * compared in declaration order, returning false at the first mismatch.
	 */
	public final boolean equals(Object other) {
		boolean result = false;
		if (this == other) {
			result = true;
		} else if (!(other instanceof ToggleTheme)) {
			result = false;
		} else {
			if (this.activeBackground != ((ToggleTheme) other).activeBackground) {
				return false;
			}
			if (this.inactiveBackground != ((ToggleTheme) other).inactiveBackground) {
				return false;
			}
			if (this.disabledBackground != ((ToggleTheme) other).disabledBackground) {
				return false;
			}
			if (this.activeIcon != ((ToggleTheme) other).activeIcon) {
				return false;
			}
			if (this.inactiveIcon != ((ToggleTheme) other).inactiveIcon) {
				return false;
			}
			if (this.disabledIcon != ((ToggleTheme) other).disabledIcon) {
				return false;
			}
			result = true;
		}
		return result;
	}

	public final int hashCode() {
		// The hash starts from activeBackground's hash times 31, folds in the next four values
		// through j.a with 31 as the last argument each time, and adds disabledIcon at the end.
		return this.disabledIcon + com.appsflyer.internal.j.a(this.inactiveIcon, com.appsflyer.internal.j.a(this.activeIcon, com.appsflyer.internal.j.a(this.disabledBackground, com.appsflyer.internal.j.a(this.inactiveBackground, Integer.hashCode(this.activeBackground) * 31, 31), 31), 31), 31);
	}

	public final String toString() {
		StringBuilder builder = new StringBuilder();
		// The text begins with the label UCToggleTheme, not the class name.
		builder.append("UCToggleTheme(activeBackground=");
		builder.append(this.activeBackground);
		builder.append(", inactiveBackground=");
		builder.append(this.inactiveBackground);
		builder.append(", disabledBackground=");
		builder.append(this.disabledBackground);
		builder.append(", activeIcon=");
		builder.append(this.activeIcon);
		builder.append(", inactiveIcon=");
		builder.append(this.inactiveIcon);
		builder.append(", disabledIcon=");
		builder.append(this.disabledIcon);
		builder.append(')');
		return builder.toString();
	}
}
