// Stand-in for kotlin.Pair (only the members this project calls).
package unnamed;

import java.util.Objects;

public class ReaderState implements java.io.Serializable {
    public final Object first;
    public final Object second;

    public ReaderState(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ReaderState && Objects.equals(first, ((ReaderState) o).first)
                && Objects.equals(second, ((ReaderState) o).second);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
