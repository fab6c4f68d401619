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
        String str = this.payload;
        switch (kind) {
            case 0:
                ((ChatStore) chatController.store).put("webchat", str);
                return;
            case 1:
                MultiTypeHolder multiTypeHolder = (MultiTypeHolder) ((ChatStore) chatController.store).storage;
                if (!StringUtils.isEmpty(str) && StringUtils.isValidJson(str)) {
                    String string2 = ((MultiTypeHolder) multiTypeHolder.value).getString2("local_storage_data");
                    if (!StringUtils.isEmpty(string2)) {
                        try {
                            JSONArray jSONArray = new JSONObject(str).getJSONArray("data");
                            JSONObject jSONObject = new JSONObject(string2);
                            while (i < jSONArray.length()) {
                                String string = jSONArray.getString(i);
                                if (jSONObject.has(string)) {
                                    jSONObject.remove(string);
                                }
                                i++;
                            }
                            multiTypeHolder.putString("local_storage_data", jSONObject.toString());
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
                    ((ChatSettings) chatController.settings).putBoolean(new JSONObject(str).optBoolean("issueExists", false), "show_chat_icon_in_helpcenter");
                    return;
                } catch (Exception e2) {
                    ErrorLogger.logError("", "error in getting the issue exist flag", e2);
                    return;
                }
        }
    }
}
