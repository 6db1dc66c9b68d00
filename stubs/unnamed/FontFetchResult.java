// Stand-in for androidx.core.provider.FontsContractCompat.FontInfo (only the members this project calls).
package unnamed;

public final class FontFetchResult {
    public int resultCode;

    public android.net.Uri uri;
}
