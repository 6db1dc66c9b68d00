// Stand-in for androidx.compose.ui.text.font.PlatformResolveInterceptor (only the members this project calls).
package unnamed;

public interface FontInterceptor {
}
