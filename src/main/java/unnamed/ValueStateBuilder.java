package unnamed;

public abstract class ValueStateBuilder {
    public final DefaultValueHolder holder;

    public ValueStateBuilder(ValueProvider read) {
        this.holder = new DefaultValueHolder(read);
    }

    public ValueRequest newRequest(Object value) {
        // Null values are flagged through isNull, and requests start out dynamic.
        return new ValueRequest(this, value, value == null, null, true);
    }

    public StateHolder getState() {
        return this.holder;
    }

    /**
     * Reuses existing when it fits. A mutable holder is kept for dynamic requests and gets the new
     * value. A fixed holder is kept only for non-dynamic requests whose resolved value equals the
     * held one. Otherwise a new holder is built, using DefaultSpacer.defaultPolicy when the
     * request has no policy.
     */
    public final StateHolder resolveState(ValueRequest request, StateHolder existing) {
        StateHolder result = null;
        if (existing instanceof MutableStateHolder) {
            if (request.dynamic) {
                MutableStateHolder loadingState = (MutableStateHolder) existing;
                Object newValue = request.resolvedValue();
                loadingState.state.setValue(newValue);
                result = loadingState;
            }
        } else if (existing instanceof FixedValueHolder) {
            if ((request.isNull || request.value != null) && !request.dynamic) {
                Object newValue = request.resolvedValue();
                FixedValueHolder success = (FixedValueHolder) existing;
                if (Checks.areEqual(newValue, success.value)) {
                    result = success;
                }
            }
        }

        if (result != null) return result;

        if (request.dynamic) {
            Object initialValue = request.value;
            EqualityPolicy timeout = request.policy;
            if (timeout == null) {
                timeout = DefaultSpacer.defaultPolicy;
            }
            MutableValueState mutableState = new MutableValueState(initialValue, timeout);
            return new MutableStateHolder(mutableState);
        }

        Object loadedValue = request.resolvedValue();
        return new FixedValueHolder(loadedValue);
    }
}
