/*
 * Turns values into ValueRequests and resolves each request into a StateHolder, reusing the
 * existing holder when it fits and building a new one otherwise. The holder field is made once
 * from the ValueProvider given to the constructor and is what getState returns. A dynamic request
 * maps to a MutableStateHolder, whose state is updated in place, and any other request maps to a
 * FixedValueHolder.
 */
package unnamed;

public abstract class ValueStateBuilder {
    public final DefaultValueHolder holder;

    public ValueStateBuilder(ValueProvider valueProducer) {
        this.holder = new DefaultValueHolder(valueProducer);
    }

    public ValueRequest newRequest(Object value) {
        // isNull records whether the given value was null, so resolveState can tell an explicit
        // null from an absent value.
        return new ValueRequest(this, value, value == null, null, true);
    }

    public StateHolder getState() {
        return this.holder;
    }

    public final StateHolder resolveState(ValueRequest request, StateHolder existing) {
        StateHolder result = null;
        // A mutable holder is reused only for a dynamic request, after its state takes the
        // resolved value. A fixed holder is reused only for a non-dynamic request whose resolved
        // value equals the holder's value.
        if (existing instanceof MutableStateHolder) {
            if (request.dynamic) {
                MutableStateHolder mutableHolder = (MutableStateHolder) existing;
                Object newValue = request.resolvedValue();
                mutableHolder.state.setValue(newValue);
                result = mutableHolder;
            }
        } else if (existing instanceof FixedValueHolder) {
            if ((request.isNull || request.value != null) && !request.dynamic) {
                Object newValue = request.resolvedValue();
                FixedValueHolder fixedHolder = (FixedValueHolder) existing;
                if (Checks.areEqual(newValue, fixedHolder.value)) {
                    result = fixedHolder;
                }
            }
        }

        if (result != null) return result;

        if (request.dynamic) {
            Object initialValue = request.value;
            EqualityPolicy policy = request.policy;
            if (policy == null) {
                policy = DefaultSpacer.defaultPolicy;
            }
            // The new mutable state starts from request.value, not resolvedValue(), and uses
            // DefaultSpacer.defaultPolicy when the request carries no policy.
            MutableValueState mutableState = new MutableValueState(initialValue, policy);
            return new MutableStateHolder(mutableState);
        }

        Object loadedValue = request.resolvedValue();
        return new FixedValueHolder(loadedValue);
    }
}
