/*
 * The screen is chosen only when the task runs; any kind other than 0 opens the FAQs, not only
 * kind 1, and no FAQ id is passed.
 */
package unnamed;

import com.sellerex.titan.GameApp;

import java.util.HashMap;

/** Opens a support screen with the given options: kind 0 the conversation, kind 1 the FAQs. */
public final class ShowSupportTask implements Runnable {
    private final int kind;
    private final HashMap options;

    public ShowSupportTask(int kind, HashMap options) {
        this.kind = kind;
        this.options = options;
    }

    @Override
    public void run() {
        String screen = kind == 0 ? HelpshiftSdk.SCREEN_CONVERSATION : HelpshiftSdk.SCREEN_FAQS;
        HelpshiftSdk.show(GameApp.getInstance(), screen, null, options);
    }
}
