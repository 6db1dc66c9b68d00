// Stand-in for one comment of the host app's (com.phoenix.read) comment API.
package com.phoenix.read;

public final class Comment {
    public final String id;
    public final String author;
    public final String text;
    public final int likes;
    /** The commenter's rating, 0..10; NaN when the comment has none. */
    public final float score;

    public Comment(String id, String author, String text, int likes) {
        this(id, author, text, likes, Float.NaN);
    }

    public Comment(String id, String author, String text, int likes, float score) {
        this.id = id;
        this.author = author;
        this.text = text;
        this.likes = likes;
        this.score = score;
    }
}
