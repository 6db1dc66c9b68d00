// Stand-in for androidx.compose.ui.contentcapture.ContentCaptureEventType (only the members this project calls).
package unnamed;

public enum ChangeType {
    VIEW_DISAPPEAR;
}
