// Hand-renamed name of Compose runtime's ComposerImpl, as lowered Java names it: a class of the
// composer's chain (y0.g0_2, the one created, extends it) with the fields that code reads
// (inserting, compoundKeyHash/compositionKey, applier, scope) kept equal to the core's, and its
// members in that code's form.
package runtime;

import androidx.compose.runtime.CompositionState;
import androidx.compose.runtime.LocalsMap;
import androidx.compose.ui.node.LayoutNode;

public class ComposerImpl extends androidx.compose.runtime.ComposerImpl implements Composer {
    public boolean inserting = true;
    public long compoundKeyHash;
    public long compositionKey;
    public final androidx.recyclerview.widget.d_2 applier = null;
    /** The recompose scope's holder in the real runtime; nothing reads it here. */
    public androidx.recyclerview.widget.d_2 scope;

    public ComposerImpl(CompositionState state, LayoutNode root, LocalsMap locals) {
        super(state, root, locals);
    }

    @Override
    protected void syncFields() {
        super.syncFields();
        compoundKeyHash = T;
        compositionKey = T;
    }

    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return U(flags, parametersChanged);
    }

    public CompositionLocalMap currentCompositionLocalMap() {
        return (CompositionLocalMap) getCurrentCompositionLocalMap();
    }

    public CompositionLocalMap currentLocalMap() {
        return currentCompositionLocalMap();
    }

    public void endGroup(boolean isNode) {
        q(isNode);
    }

    public void createNode(node.NodeConstructor constructor) {
        l(constructor);
    }

    public void createNode(node.ComposeAction factory) {
        l(factory);
    }
}
