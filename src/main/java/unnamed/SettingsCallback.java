/*
 * Single-method save callback: all eleven values arrive as Object in the documented order. An
 * implementation must cast each one, and a caller that swaps two arguments still compiles.
 */
package unnamed;

/**
 * The settings screen's save callback (kotlin Function11): base URL, API key, model, target count,
 * page count, extra prompt, retention days, size limit in MB, thinking disabled, AI via module,
 * set of thinking provider ids.
 */
public interface SettingsCallback {
    Object invoke(Object baseUrl, Object apiKey, Object model, Object targetCount, Object pageCount,
            Object extraPrompt, Object retentionDays, Object maxSizeMb, Object disableThinking, Object aiViaModule,
            Object thinkingProviders);
}
