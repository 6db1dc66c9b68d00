/*
 * Callback producing an Object from a lookahead scope, a measurable and a continuation.
 */
package unnamed;

public interface ResultCallback extends CallbackBase {
    Object onResult(LookaheadContext lookaheadScope, ChildProvider measurable, ContinuationImpl continuation);
}
