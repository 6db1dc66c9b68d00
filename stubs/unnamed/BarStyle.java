// Stand-in for androidx.activity.SystemBarStyle (only the members this project calls).
package unnamed;

public class BarStyle {
    public Function1 darkDetector;
}
