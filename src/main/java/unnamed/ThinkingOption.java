/*
 * An immutable record that pairs the label and description shown in the settings list with the
 * ThinkingDisabler that applies the option to a request.
 */
package unnamed;

/**
 * One way of turning off model "thinking", per AI provider family: key (stored in the
 * thinking_providers setting), providers label, the field it writes, whether it is on by default.
 */
public final class ThinkingOption {
    /**
     * The key is the value stored in the selected set, and also the key that the checkbox list
     * uses for each row's group.
     */
    public final String key;
    public final String label;
    public final String description;
    public final boolean defaultOn;
    public final ThinkingDisabler disabler;

    public ThinkingOption(String key, String label, String description, boolean defaultOn, ThinkingDisabler disabler) {
        this.key = key;
        this.label = label;
        this.description = description;
        this.defaultOn = defaultOn;
        this.disabler = disabler;
    }
}
