// Optimiser name of kotlin.collections' EmptyMap (served for real): `d` is the empty map that
// lowered code assigns to map fields (raw here, as lowered code assigns it to maps of any type).
package a6;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

@SuppressWarnings("rawtypes")
public final class w_2 extends AbstractMap {
    public static final w_2 d = new w_2();

    private w_2() {
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
