// Stand-in for kotlinx.coroutines.flow.FlowCollector (only the members this project calls).
package unnamed;

public interface FlowCollector {
    Object emit(Object value, Continuation continuation);
}
