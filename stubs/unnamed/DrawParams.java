// Stand-in for androidx.compose.ui.draw.BuildDrawCacheParams (only the members this project calls).
package unnamed;

public interface DrawParams {
    public LayoutDirection getLayoutDirection();

    public DensityInfo getDefaultSize();

    public long getUnspecifiedPacked();
}
