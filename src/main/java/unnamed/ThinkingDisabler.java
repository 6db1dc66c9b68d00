/*
 * Adds the one request field chosen by kind, replacing any existing value under that name. Kind 4,
 * and any other kind not listed, sets reasoning_effort to low instead of switching reasoning off.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Writes one provider's "disable thinking" field into a chat-completions request. */
public final class ThinkingDisabler {
    public final byte kind;

    public ThinkingDisabler(byte kind) {
        this.kind = kind;
    }

    public final void apply(JSONObject request) throws JSONException {
        switch (kind) {
            case 0:
                request.put("enable_thinking", false);
                break;
            case 1:
                // Kinds 1 to 3 put their setting inside a new nested JSON object rather than
                // writing a flat flag.
                request.put("thinking", new JSONObject().put("type", "disabled"));
                break;
            case 2:
                request.put("reasoning", new JSONObject().put("enabled", false).put("effort", "none"));
                break;
            case 3:
                request.put("chat_template_kwargs", new JSONObject().put("enable_thinking", false));
                break;
            default:
                request.put("reasoning_effort", "low");
                break;
        }
    }
}
