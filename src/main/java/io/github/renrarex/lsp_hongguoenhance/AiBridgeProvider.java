/*
 * Answers one ContentProvider call, "summarize", for another process. The JSON request in the
 * extras is unpacked and sent through AiSummarizer.postWithRetry. The result's tags are flattened
 * to a JSON array string, which goes into the returned Bundle beside the raw response. Any
 * failure, including a missing request or malformed JSON, is caught, logged and turned into an
 * "error" entry, so this method always returns a Bundle. The query, insert, update, delete and
 * type methods are inert; only call carries data.
 */
package io.github.renrarex.lsp_hongguoenhance;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AiSummarizer;
import unnamed.SummaryResult;
import unnamed.TagCount;

/**
 * The AI bridge in the module's process (authority in HongGuoHelpers.buildProviderUri). Method
 * "summarize": extras "request" = {"base_url", "api_key", "request": chat-completions body}; makes
 * the call through AiSummarizer.postWithRetry here and answers "tags" (JSON array of tag, count,
 * negative) and "response" (the raw reply), or "error" with the failure's message.
 */
public final class AiBridgeProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // There is nothing to set up, and returning true lets the provider be published so that
        // call can be reached.
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"summarize".equals(method)) {
            // Other method names get null rather than an empty Bundle, so a caller can tell an
            // unknown method from a failed summarize.
            return null;
        }
        Bundle reply = new Bundle();
        try {
            String json = extras != null ? extras.getString("request") : null;
            if (json == null) {
                throw new IllegalArgumentException("missing request");
            }
            JSONObject request = new JSONObject(json);
            // base_url and api_key fall back to empty strings through optString, but the inner
            // body uses getString, so a missing "request" key throws JSONException and ends up as
            // the error entry.
            SummaryResult result = AiSummarizer.postWithRetry(request.optString("base_url"), request.optString("api_key"),
                    request.getString("request"));
            JSONArray tags = new JSONArray();
            for (Object item : result.tags) {
                // The cast assumes result.tags holds only TagCount; any other element throws
                // ClassCastException, which the catch below reports as an error.
                TagCount tag = (TagCount) item;
                tags.put(new JSONObject().put("tag", tag.tag).put("count", tag.count).put("negative", tag.negative));
            }
            reply.putString("tags", tags.toString());
            reply.putString("response", result.response);
        } catch (Throwable t) {
            Log.e("HongGuoEnhance", "ai bridge summarize failed", t);
            String message = t.getMessage();
            // An exception without a message is reported by its simple class name, so "error" is
            // never null.
            reply.putString("error", message != null ? message : t.getClass().getSimpleName());
        }
        return reply;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
