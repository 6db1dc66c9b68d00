// Stand-in for one page of the host app's (com.phoenix.read) comment API response.
package com.phoenix.read;

import java.util.List;

public final class CommentPage {
    public final List<Comment> comments;
    /** Cursor for the next page; null when there is none. */
    public final String nextCursor;
    public final boolean hasMore;
    /** Number of comments the series has. */
    public final int total;
    public final String seriesTitle;
    public final String cover;
    public final String intro;

    public CommentPage(List<Comment> comments, String nextCursor, boolean hasMore, int total,
            String seriesTitle, String cover, String intro) {
        this.comments = comments;
        this.nextCursor = nextCursor;
        this.hasMore = hasMore;
        this.total = total;
        this.seriesTitle = seriesTitle;
        this.cover = cover;
        this.intro = intro;
    }
}
