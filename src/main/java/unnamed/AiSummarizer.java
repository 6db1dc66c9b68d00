/*
 * Builds a chat-completion request that asks a language model to turn a batch of short-drama
 * comments into counted review tags, posts it over HTTP, and parses the tags out of the reply.
 * summarize is the entry point: buildRequestBody reads the API key, extra prompt, model and
 * reasoning-switch settings from CommentFilterRules.getPrefs(), postWithRetry calls postRequest at
 * most twice, and postRequest returns a SummaryResult holding the sorted tags together with the
 * raw request and response. Checked exceptions from JSON, networking or validation leave each
 * public method unchecked through sneakyThrow.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import io.github.libxposed.api.XposedInterfaceWrapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AiSummarizer {

    /**
     * Each option knows how to switch off model reasoning for one request dialect. Its key is
     * matched against the comma-separated "thinking_providers" preference, and its boolean
     * (defaultOn) decides whether it is used when that preference is absent; only the
     * reasoning_effort entry is off by default.
     */
    public static final List providers = BlendModeNames.listOf(new ThinkingOption[]{
        new ThinkingOption("enable_thinking", "通义/DashScope、SiliconFlow、MiniMax", "enable_thinking: false", true, new ThinkingDisabler((byte) 0)),
        new ThinkingOption("thinking", "DeepSeek官方(推荐)、智谱GLM", "thinking: {\"type\": \"disabled\"}", true, new ThinkingDisabler((byte) 1)),
        new ThinkingOption("reasoning", "DeepSeek官(effort)、OpenRouter", "reasoning: {\"enabled\": false, \"effort\": \"none\"}", true, new ThinkingDisabler((byte) 2)),
        new ThinkingOption("chat_template_kwargs", "vLLM、SGLang自部署", "chat_template_kwargs: {\"enable_thinking\": false}", true, new ThinkingDisabler((byte) 3)),
        new ThinkingOption("reasoning_effort", "OpenAI 官方（o 系列推理模型 / GPT-5）", "reasoning_effort: \"low\"（GPT-5 可更低，o 系列最低 low）", false, new ThinkingDisabler((byte) 4))
    });

    /** system 提示词正文：后面再拼上已有词条说明与用户补充要求。 */
    private static final String ARCHIVE_PROMPT_PREFIX = "你是一名短剧评论分析助手。"
            + "用户会给你一批某部短剧的观众评论，请你从中提炼出描述剧情与人设特点的评价词条，"
            + "例如：杀伐果断、圣母、无脑爽文、逻辑漏洞、演技在线、节奏拖沓 等。"
            + "不需要每条评论都提取词条,提取词条为单个词语,不要出现用斜杠分割的多个词语,如\"家人善良/非白眼狼\","
            + "同类词语互相合并并统计每个词条被评论提及或体现的次数（count）。"
            + "每个词条用对象表示，除 tag 与 count 外，若该词条属于负面评价（差评、缺点、槽点类），"
            + "额外加 negative 字段且值为 true；正面或中性词条可省略 negative 字段，或填 false。"
            + "只输出 JSON，不要任何解释、不要 markdown 代码块，"
            + "格式：{\"tags\":[{\"tag\":\"词条\",\"count\":10,\"negative\":false}]}，"
            + "按 count 从高到低排列，最多输出 10 个词条。";

    /**
     * Fails fast with BridgeErrorException when api_key is missing or empty, even though the key
     * itself goes into a header later rather than into this body. The system prompt is the fixed
     * prefix, then the known-tag hint, then the user's extra requirement, each on its own line and
     * each only when non-empty.
     */
    public static String buildRequestBody(List comments, String title, List knownTags) {
        try {
            SharedPreferences prefs = CommentFilterRules.getPrefs();
            Set enabledKeys = null;
            String apiKey = prefs.getString("api_key", null);
            if ((apiKey == null ? "" : apiKey).length() == 0) {
                throw new BridgeErrorException("尚未配置 API Key，请打开模块设置页配置");
            }
            String extraPrompt = CommentFilterRules.getPrefs().getString("extra_prompt", null);
            if (extraPrompt == null) {
                extraPrompt = "";
            }
            String knownTagsHint;
            // Known tags are joined with "、" and the model is asked to reuse their exact names so
            // that counts for the same tag can be merged across runs; with no known tags the hint
            // is left out entirely.
            if (knownTags.isEmpty()) {
                knownTagsHint = "";
            } else {
                knownTagsHint = Formatter.concat("此前已总结出以下词条：", ListUtils.joinToString(knownTags, "、", null, null, null, 62), "。\n本次总结请优先沿用上述词条：若新评论体现的特点与已有词条相同，必须使用完全相同的词条名，以便累计合并计数；但这只是优先而非强制——若新评论体现了已有词条未覆盖的新特点，可以总结新词条。\n");
            }
            String systemPrompt = Formatter.concat(ARCHIVE_PROMPT_PREFIX,
                    knownTagsHint.length() > 0 ? "\n".concat(knownTagsHint) : "",
                    extraPrompt.length() > 0 ? "\n用户补充要求：".concat(extraPrompt) : "");
            StringBuilder userText = new StringBuilder();
            // The title line is added only for a non-null, non-empty title.
            if (title != null && title.length() != 0) {
                userText.append((CharSequence) "剧名：");
                userText.append((CharSequence) title);
                userText.append('\n');
            }
            userText.append((CharSequence) "以下是 ");
            userText.append(comments.size());
            userText.append((CharSequence) " 条评论：\n");
            // Comments are numbered from 1, so three comments give a header saying 3 followed by
            // lines starting "1. ", "2. " and "3. ". Each comment passes through
            // TextLines.toSingleLine with a space character before it is appended.
            int index = 0;
            for (Object item : comments) {
                int number = index + 1;
                // The counter can only be negative after int overflow; in that case the loop stops
                // with an exception.
                if (index < 0) {
                    BlendModeNames.throwIndexOverflow();
                    throw null;
                }
                String comment = (String) item;
                userText.append(number);
                userText.append((CharSequence) ". ");
                userText.append(TextLines.toSingleLine(comment, ' '));
                userText.append('\n');
                index = number;
            }
            String userContent = userText.toString();
            JSONObject request = new JSONObject();
            String model = CommentFilterRules.getPrefs().getString("model", null);
            // A missing or empty model preference falls back to the built-in model name.
            // Temperature 0.1 keeps the output close to deterministic.
            if (model == null || model.length() == 0) {
                model = null;
            }
            request.put("model", model == null ? "deepseek-flash" : model);
            request.put("temperature", 0.1d);
            // Reasoning is switched off unless disable_thinking has been explicitly set to false.
            if (CommentFilterRules.getPrefs().getBoolean("disable_thinking", true)) {
                String providerSetting = null;
                // If reading the preference throws, providerSetting stays null and the default-on
                // options are used.
                try {
                    providerSetting = CommentFilterRules.getPrefs().getString("thinking_providers", null);
                } catch (Throwable ignored) {
                    // 读取失败时按各项的默认开关处理
                }
                // The setting is split on commas, trimmed and stripped of blanks, so " thinking ,
                // ,reasoning" yields {thinking, reasoning}. An empty string yields an empty set,
                // so no disabler runs, which differs from an absent preference.
                if (providerSetting != null) {
                    Iterable parts = StringUtils.split(providerSetting, new char[]{','});
                    ArrayList trimmed = new ArrayList(IterableUtils.collectionSizeOrDefault(parts));
                    for (String part : (Iterable<String>) parts) {
                        trimmed.add(StringUtils.trim(part).toString());
                    }
                    ArrayList nonEmpty = new ArrayList();
                    for (Object element : trimmed) {
                        if (((String) element).length() > 0) {
                            nonEmpty.add(element);
                        }
                    }
                    enabledKeys = ListUtils.toSet(nonEmpty);
                }
                List options = providers;
                // With no stored setting, the enabled keys are those of the options whose
                // defaultOn is true.
                if (enabledKeys == null) {
                    ArrayList defaults = new ArrayList();
                    for (Object option : options) {
                        if (((ThinkingOption) option).defaultOn) {
                            defaults.add(option);
                        }
                    }
                    ArrayList defaultKeys = new ArrayList(IterableUtils.collectionSizeOrDefault(defaults));
                    for (Object option : defaults) {
                        defaultKeys.add(((ThinkingOption) option).key);
                    }
                    enabledKeys = ListUtils.toSet(defaultKeys);
                }
                // Disablers run in the order of providers and all write into the same request
                // object before "messages" is added, so several dialects' fields can coexist in
                // one body.
                for (ThinkingOption thinkingOption : (List<ThinkingOption>) options) {
                    if (enabledKeys.contains(thinkingOption.key)) {
                        thinkingOption.disabler.apply(request);
                    }
                }
            }
            // The system message goes before the user message.
            JSONArray messages = new JSONArray();
            JSONObject systemMessage = new JSONObject();
            systemMessage.put("role", "system");
            systemMessage.put("content", systemPrompt);
            messages.put(systemMessage);
            JSONObject userMessage = new JSONObject();
            userMessage.put("role", "user");
            userMessage.put("content", userContent);
            messages.put(userMessage);
            request.put("messages", messages);
            return request.toString();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * baseUrl must not end with '/'; summarize trims it before "/chat/completions" is appended.
     * The connect timeout is 15 s and the read timeout is 120 s, and the finally block disconnects
     * whatever the outcome.
     */
    public static SummaryResult postRequest(String baseUrl, String apiKey, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "/chat/completions").openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(120000);
                connection.setDoOutput(true);
                connection.setRequestProperty("Connection", "close");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Authorization", "Bearer ".concat(apiKey));
                // The body is written as UTF-8. On a write failure the stream goes to closeFinally
                // along with the error before that error is rethrown.
                OutputStream outputStream = connection.getOutputStream();
                try {
                    byte[] bytes = body.getBytes(Charsets.UTF_8);
                    outputStream.write(bytes);
                } catch (Throwable th) {
                    BlendModeUtils.closeFinally(outputStream, th);
                    throw th;
                }
                outputStream.close();
                int responseCode = connection.getResponseCode();
                // Any status outside 200–299 is read from the error stream, which may be null;
                // null gives an empty body. A 401, for example, reads the error stream.
                InputStream responseStream = (200 > responseCode || responseCode >= 300) ? connection.getErrorStream() : connection.getInputStream();
                String responseBody;
                if (responseStream == null) {
                    responseBody = "";
                } else {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream, Charsets.UTF_8), 8192);
                    try {
                        responseBody = RootLogUtils.readAll(reader);
                    } catch (Throwable th) {
                        BlendModeUtils.closeFinally(reader, th);
                        throw th;
                    }
                    reader.close();
                }
                // A non-2xx status becomes a BridgeErrorException with the code and a body
                // truncated to 300, which postWithRetry does not retry.
                if (200 > responseCode || responseCode >= 300) {
                    throw new BridgeErrorException("AI 接口返回 " + responseCode + ": " + StringUtils.truncate(300, responseBody));
                }
                return new SummaryResult(parseTags(responseBody), body, responseBody);
            } finally {
                connection.disconnect();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static List parseTags(String response) throws JSONException, BridgeErrorException {
        // Only choices[0].message.content is used. That text may wrap the JSON in prose or code
        // fences, so the slice runs from the first '{' to the last '}'. For example,
        // "```json\n{\"tags\":[]}\n```" gives {"tags":[]}.
        String content = new JSONObject(response).getJSONArray("choices").getJSONObject(0).getJSONObject("message").getString("content");
        int start = StringUtils.indexOf(content, '{', 0, 6);
        int end = StringUtils.lastIndexOf(content, '}');
        // Content with no '{', or with its last '}' before the first '{', is rejected and the
        // error quotes the content truncated to 200.
        if (start < 0 || end <= start) {
            throw new BridgeErrorException("AI 返回内容不是 JSON: ".concat(StringUtils.truncate(200, content)));
        }
        String json = content.substring(start, end + 1);
        JSONArray tagArray = new JSONObject(json).getJSONArray("tags");
        ArrayList tags = new ArrayList(tagArray.length());
        int length = tagArray.length();
        // Tag names are trimmed and blank ones are skipped. A missing count becomes 0 and a
        // missing negative becomes false.
        for (int i = 0; i < length; i++) {
            JSONObject item = tagArray.getJSONObject(i);
            String tag = item.optString("tag");
            String trimmedTag = StringUtils.trim(tag).toString();
            if (trimmedTag.length() != 0) {
                tags.add(new TagCount(trimmedTag, item.optInt("count", 0), item.optBoolean("negative", false)));
            }
        }
        // A reply whose tags are all blank, or an empty tags array, counts as a failure rather
        // than an empty result.
        if (tags.isEmpty()) {
            throw new BridgeErrorException("AI 未返回有效词条: ".concat(StringUtils.truncate(200, content)));
        }
        Log.i("HongGuoEnhance", "AI tags: " + tags.size());
        return ListUtils.sortedWith(tags, TagCount.COMPARATOR);
    }

    public static SummaryResult summarize(List comments, String title, List knownTags) {
        // The body is built first, so a missing API key fails before any URL handling or network
        // work.
        String requestBody = buildRequestBody(comments, title, knownTags);
        String baseUrl = CommentFilterRules.getPrefs().getString("base_url", null);
        // A missing or empty base_url falls back to the built-in endpoint. Trailing '/' is
        // trimmed, so a URL ending in "/v1/" becomes one ending in "/v1" before
        // "/chat/completions" is appended.
        if (baseUrl == null || baseUrl.isEmpty()) {
            baseUrl = null;
        }
        if (baseUrl == null) {
            baseUrl = "https://api.deepseek.com";
        }
        String trimmedUrl = StringUtils.trimEnd(baseUrl, '/');
        String apiKey = CommentFilterRules.getPrefs().getString("api_key", null);
        if (apiKey == null) {
            apiKey = "";
        }
        return postWithRetry(trimmedUrl, apiKey, requestBody);
    }

    public static SummaryResult postWithRetry(String baseUrl, String apiKey, String body) {
        try {
            Throwable e = null;
            // Two attempts at most. BridgeErrorException is tested before the IOException check,
            // so HTTP-status and parse errors are never retried, and neither is any non-I/O
            // failure.
            for (int i = 0; i < 2; i++) {
                try {
                    return postRequest(baseUrl, apiKey, body);
                } catch (Throwable th) {
                    // 只有网络异常才重试，其余错误原样抛出
                    if (th instanceof BridgeErrorException || !(th instanceof IOException)) {
                        throw th;
                    }
                    e = th;
                    // The warning is logged only after the first failure, to the Android log and
                    // also to the Xposed logger when HookHolder.xposed is set. After the second
                    // I/O failure the loop ends and that last exception is thrown.
                    if (i == 0) {
                        String message = "ai summarize network error, retrying once: " + e.getMessage();
                        Log.w("HongGuoEnhance", message);
                        XposedInterfaceWrapper logger = HookHolder.xposed;
                        if (logger != null) {
                            logger.log(Log.WARN, "HongGuoEnhance", message);
                        }
                    }
                }
            }
            throw e == null ? new BridgeErrorException("AI 请求失败") : e;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /** 抛出受检异常而无需在方法签名中声明。 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable propagates unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(th) where the
        // compiler expects a throw.
        throw (T) thrown;
    }
}
