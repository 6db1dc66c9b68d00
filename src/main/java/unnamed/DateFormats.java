/*
 * Shared constants for the log viewer: one timestamp formatter and the corner radii of the entry
 * card and of its status bar.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** The log viewer's date format and shapes. */
public final class DateFormats {
    /**
     * SimpleDateFormat keeps mutable state, so this shared instance must be used from one thread
     * at a time; its locale is fixed when the class loads.
     */
    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /** A log entry's card. */
    public static final ShapeSpec CARD_SHAPE = new RoundShapes.Rounded(12.0F);
    /** The thin status bar at the start of a log entry. */
    public static final ShapeSpec BAR_SHAPE = new RoundShapes.Rounded(2.0F);
}
