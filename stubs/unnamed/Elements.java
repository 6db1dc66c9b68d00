// Stand-in for kotlin.sequences.Sequence (only the members this project calls).
package unnamed;

import java.util.Iterator;

public interface Elements {
    Iterator iterator();
}
