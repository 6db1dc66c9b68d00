// Stand-in for kotlin.coroutines.ContinuationInterceptor.
package unnamed;

public interface InterceptorElement extends ContextElement {
}
