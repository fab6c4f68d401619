package unnamed;

/**
 * Stand-in for the androidx core big-text notification style (an AAR, under the name the code
 * gives it): the text shown when the notification is expanded.
 */
public class ExpandedStyle {
    public CharSequence bigText;
}
