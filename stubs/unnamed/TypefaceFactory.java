// Stand-in for androidx.core.graphics.TypefaceCompat.createFromFontInfo (only the members this project calls).
package unnamed;

public final class TypefaceFactory {
    public static android.graphics.Typeface createFromFontInfo(android.content.Context c, FontFetchResult[] f) {
        // This always returns null, where TypefaceCompat builds a Typeface from the fetched fonts.
        return null;
    }
}
