package unnamed;

/**
 * The same save callback as SettingsCallback, under the name AiSettingsContent uses; every
 * implementation implements this one, so it can be passed under either name.
 */
public interface ChangeCallback extends SettingsCallback {
}
