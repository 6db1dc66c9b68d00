// Stand-in for androidx.compose.ui.text.font.FontFamily.Resolver (only the members this project calls).
package unnamed;

public interface LocalContext {
}
