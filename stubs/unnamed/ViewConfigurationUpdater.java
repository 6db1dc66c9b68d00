// Stand-in for a ComposeUiNode reconcile hook, kotlin Function1<node, Unit>, as AiSettingsContent types it.
package unnamed;

public interface ViewConfigurationUpdater extends NodeUpdate {
}
