// Stands in for the camera library's capture session: its state (held as the state's ordinal plus
// one, see MessageBuilder.nameOf), the lock that guards it and the opener of the platform session.
package unnamed;

public class CaptureSession {
    /** RELEASED, the state finishClose() leaves the session in. */
    public static final int RELEASED = 8;

    public final Object sessionLock = new Object();
    public final Opener opener = new Opener();
    public int state;

    /** Ends the session: it is released and can't be opened again. */
    public void finishClose() {
        state = RELEASED;
    }

    /** Opens the platform session; once stopped, an open that is still under way is dropped. */
    public static class Opener {
        public boolean stopped;

        public void stop() {
            stopped = true;
        }
    }
}
