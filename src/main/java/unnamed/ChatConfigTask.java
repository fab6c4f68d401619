/*
 * Runs one chat-controller action chosen by kind against the string payload. Kind 0 stores the
 * payload under "webchat". Kind 1 deletes the keys listed in the payload's "data" array from the
 * JSON object saved under "local_storage_data". Any other kind reads the payload's "issueExists"
 * flag into the chat settings. All three fields are fixed in the constructor, so the task can be
 * posted to run later.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChatConfigTask implements Runnable {
    public final int kind;
    public final ChatController owner;
    public final String payload;

    public ChatConfigTask(ChatController owner, String payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int i = 0;
        ChatController chatController = this.owner;
        String payload = this.payload;
        switch (kind) {
            case 0:
                ((ChatStore) chatController.store).put("webchat", payload);
                return;
            case 1:
                // Case 1 does nothing if the payload is empty, is not valid JSON, or there is no
                // stored data yet.
                MultiTypeHolder multiTypeHolder = (MultiTypeHolder) ((ChatStore) chatController.store).storage;
                if (!StringUtils.isEmpty(payload) && StringUtils.isValidJson(payload)) {
                    String storedData = ((MultiTypeHolder) multiTypeHolder.value).getString("local_storage_data");
                    if (!StringUtils.isEmpty(storedData)) {
                        try {
                            JSONArray keys = new JSONObject(payload).getJSONArray("data");
                            JSONObject data = new JSONObject(storedData);
                            // Keys that are not present are skipped. For example, stored
                            // {"a":1,"b":2} with payload {"data":["a","c"]} leaves {"b":2}.
                            while (i < keys.length()) {
                                String key = keys.getString(i);
                                if (data.has(key)) {
                                    data.remove(key);
                                }
                                i++;
                            }
                            // The write-back happens only after every key is processed, so a
                            // JSONException, such as a missing "data" array, leaves the stored
                            // data as it was.
                            multiTypeHolder.putString("local_storage_data", data.toString());
                            return;
                        } catch (JSONException e) {
                            ErrorLogger.logError("ConfigMangr", "error in deleting local storage data", e);
                        }
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                try {
                    ((ChatSettings) chatController.settings).putBoolean(new JSONObject(payload).optBoolean("issueExists", false), "show_chat_icon_in_helpcenter");
                    return;
                } catch (Exception e) {
                    ErrorLogger.logError("", "error in getting the issue exist flag", e);
                    return;
                }
        }
    }
}
