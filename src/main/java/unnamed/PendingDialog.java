/*
 * Its fields match ShowDialogTask's constructor arguments, apart from the app, so a queued request
 * can later be turned into one.
 */
package unnamed;

/**
 * A native dialog request that waits while another dialog is shown; it keeps the id it was given.
 */
public final class PendingDialog {
    public String title;
    public String buttons;
    public String buttonPs;
    public String buttonPos;
    public String text;
    public int id;
}
