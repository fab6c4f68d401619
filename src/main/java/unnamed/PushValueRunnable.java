/*
 * Captures a key, a type and a value when built and, when run, passes them to
 * GameApp.setPushNotificationValues.
 */
package unnamed;

import com.sellerex.titan.GameApp;

/**
 * Hands a push-notification value to the engine; kind 0 is the only kind.
 */
public class PushValueRunnable implements Runnable {
    private final String key;
    private final int type;
    private final int kind;
    private final String value;

    public PushValueRunnable(String key, int type, int kind, String value) {
        this.key = key;
        this.type = type;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        // The engine call takes type before key, the reverse of the constructor's order.
        GameApp.setPushNotificationValues(type, key, value);
    }
}
