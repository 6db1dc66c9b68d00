// Stand-in for androidx.activity's OnBackPressedDispatcher owner item (only the members this project calls).
package unnamed;

public class ResultItem {
}
