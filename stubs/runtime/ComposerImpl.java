// Hand-renamed name of Compose runtime's ComposerImpl (stand-in; see androidx/compose/runtime), in
// the composer's class chain (y0.g0_2 extends it): the fields lowered code reads (inserting,
// compositionKey) are kept equal to the core's, and its members hand on to the core's.
package runtime;

import androidx.compose.runtime.CompositionState;
import androidx.compose.runtime.LocalsMap;
import androidx.compose.ui.node.LayoutNode;

public class ComposerImpl extends androidx.compose.runtime.ComposerImpl implements Composer {
    /** Always true: the stand-in composer always inserts. */
    public boolean inserting = true;
    public long compositionKey;
    /** The recompose scope's holder in the real runtime; nothing reads it here. */
    public androidx.recyclerview.widget.d_2 scope;

    public ComposerImpl(CompositionState state, LayoutNode root, LocalsMap locals) {
        super(state, root, locals);
    }

    @Override
    protected void syncFields() {
        super.syncFields();
        compositionKey = T;
    }

    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return U(flags, parametersChanged);
    }

    public void endGroup(boolean isNode) {
        q(isNode);
    }

    public void createNode(node.ComposeAction factory) {
        l(factory);
    }

    public CompositionLocalMap currentCompositionLocalMap() {
        return new CompositionLocalMap(m());
    }
}
