/*
 * Runnable that, for kind 1, packs the four user strings into a map and hands it to
 * HelpshiftSdk.login; any other kind throws when run, not when built.
 */
package unnamed;

import java.util.HashMap;

/**
 * Kind 1 logs the user in to the support SDK. The arguments come in the order the caller passes
 * them: the user's name before the user's id. No kind reads the flag.
 */
public final class LoginTask implements Runnable {
    private final String userName;
    private final String userId;
    private final String email;
    private final String authToken;
    private final int kind;

    /**
     * Callers must pass the name first and the id second; swapping them would log in with the two
     * fields crossed, as both are plain strings.
     */
    public LoginTask(String userName, String userId, String email, String authToken, int kind, boolean flag) {
        this.userName = userName;
        this.userId = userId;
        this.email = email;
        this.authToken = authToken;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // A fresh map each run, with these four fixed keys; null fields are put in as null
                // values.
                HashMap<String, Object> user = new HashMap<>();
                user.put("userId", userId);
                user.put("userName", userName);
                user.put("userEmail", email);
                user.put("userAuthToken", authToken);
                HelpshiftSdk.login(user);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
