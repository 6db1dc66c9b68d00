// Stand-in for the host app's (com.phoenix.read) comment API: pages, by cursor, through the comments a caller gave it.
package com.phoenix.read;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CommentSource {
    private static final Map<String, List<Comment>> COMMENTS = new HashMap<>();
    private static final Map<String, String[]> INFO = new HashMap<>();

    private CommentSource() {
    }

    /** Sets the comments of a series (the caller's input; the stand-in has none of its own). */
    public static synchronized void setComments(String seriesId, List<Comment> comments) {
        COMMENTS.put(seriesId, new ArrayList<>(comments));
    }

    public static synchronized void setSeriesInfo(String seriesId, String title, String cover, String intro) {
        INFO.put(seriesId, new String[] {title, cover, intro});
    }

    /**
     * One page of at most count comments, starting at cursor (null or empty: the first page). The
     * cursor is the offset of the page's first comment, as a string.
     */
    public static synchronized CommentPage fetchPage(String seriesId, String cursor, int count) {
        List<Comment> all = COMMENTS.get(seriesId);
        if (all == null) {
            all = Collections.emptyList();
        }
        int start = cursor == null || cursor.isEmpty() ? 0 : Math.min(Integer.parseInt(cursor), all.size());
        int end = Math.min(start + Math.max(count, 0), all.size());
        boolean hasMore = end < all.size();
        String[] info = INFO.get(seriesId);
        return new CommentPage(new ArrayList<>(all.subList(start, end)), hasMore ? String.valueOf(end) : null,
                hasMore, all.size(), info != null ? info[0] : null, info != null ? info[1] : null,
                info != null ? info[2] : null);
    }
}
