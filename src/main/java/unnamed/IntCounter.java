/*
 * Serializable mutable int box whose toString prints only the number.
 */
package unnamed;

import java.io.Serializable;

public final class IntCounter implements Serializable {
    public int value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
