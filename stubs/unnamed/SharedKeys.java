// Stand-in for R8-merged keys: kotlin.coroutines.ContinuationInterceptor.Key and Job.Key (coroutine context keys),
// and the Alignment constants HongGuoHelpers and ContentLambda name here (only the members this project calls).
package unnamed;

public final class SharedKeys {
    public static final SharedKeys interceptorKey = new SharedKeys();

    private SharedKeys() {
    }

    public static final Object topStart = new Object();

    /** kotlinx.coroutines.Job.Key. */
    public static final Object JOB_KEY = new Object();

    /** Alignment.Center (a box's content alignment). */
    public static final Alignments.Horizontal CENTER = new Alignments.Horizontal(android.view.Gravity.CENTER);

    /** Alignment.Start (a column's horizontal alignment). */
    public static final Alignments.Horizontal START = Alignments.START;

    /** Alignment.CenterVertically (a row's vertical alignment). */
    public static final VerticalAlignment CENTER_VERTICALLY = Alignments.CENTER_VERTICAL;
}
