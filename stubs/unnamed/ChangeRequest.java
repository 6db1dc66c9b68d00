// Stand-in for androidx.compose.ui.contentcapture.ContentCaptureEvent (id, timestamp, type, structure).
package unnamed;

public final class ChangeRequest {
    public final int id;
    public final long timestamp;
    public final ChangeType type;
    public final Object structure;

    public ChangeRequest(int id, long timestamp, ChangeType type, Object structure) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.structure = structure;
    }
}
