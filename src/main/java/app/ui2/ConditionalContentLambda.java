/*
 * Draws composable content, with the branch chosen by kind. Kind 0 forwards content and modifier
 * to MediaRowComposables.ConditionalContent. The default branch wraps a kind-1 copy of this object
 * in a composable lambda and passes it to y0.q_2.a with FocusBorderSupport.sharedState.a(TRUE).
 * Kind 1 shows the channel list, then emits two nested layout nodes: an outer one whose Modifier
 * chain holds a background, a pointer handler built from the content callback and padding, and an
 * inner one with a no-op pointer handler. It then calls the modifier field as the innermost
 * composable content.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.layout.MeasurePolicy;
import app.ui.ChannelListView;
import app.ui.FocusBorderSupport;
import app.media.flow.FlowHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConditionalContentLambda implements Function2 {
    /**
     * Always 0 from the three-argument constructor. Any value other than 0 or 1 takes the default
     * branch.
     */
    public final int kind;
    public final Function0 content;
    /**
     * In kind 1 this is called with the composer and 0, as the content drawn inside the inner
     * node.
     */
    public final j1.g_2 modifier;

    /**
     * The int argument is ignored, and kind is always 0.
     */
    public ConditionalContentLambda(Function0 content, j1.g_2 modifier, int unused) {
        this.kind = 0;
        this.content = content;
        this.modifier = modifier;
    }

    /**
     * The byte parameter only keeps this overload apart from the three-argument one. The default
     * branch uses it to create kind-1 instances.
     */
    public ConditionalContentLambda(Function0 content, j1.g_2 modifier, int kind, byte unused) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                Composer c0 = (Composer) composer;
                ((Integer) changed).intValue();
                int flags0 = y0.q_2.H(7 | 48);
                MediaRowComposables.ConditionalContent(content, modifier, c0, flags0);
                return Unit.INSTANCE;
            case 1:
                Composer c1 = (Composer) composer;
                int flags1 = (Integer) changed;
                // The low two bits and the lowest bit go to composer1.U. The body runs only when U
                // returns true; otherwise composer1.X runs instead.
                int changedBits = flags1 & 3;
                int forceBit = flags1 & 1;
                ComposerImpl composer1 = (ComposerImpl) c1;
                androidx.recyclerview.widget.d_2 applier = composer1.a_3;
                if (composer1.U(forceBit, changedBits != 2)) {
                    Function0 callback = content;
                    int defaultFlags = 0;
                    // Shows the channel list with flag false, this lambda's content callback,
                    // flags 0 and key 1, before the overlay nodes are emitted.
                    ChannelListView.show(false, callback, c1, defaultFlags, 1);
                    Modifier backgroundModifier = s.n_2.e(s.n_2.k(y.w0_2.c), w1.c0_2.c(1711276032), w1.c0_2.b);
                    // The remembered handler is rebuilt only when the callback has changed or
                    // nothing is stored yet. This way the pointer input keeps the latest callback
                    // without creating a new handler on every recomposition.
                    boolean callbackChanged = composer1.changed(callback);
                    Object remembered = composer1.rememberedValue();
                    y0.c_2 emptyValue = y0.j_2.a;
                    if (callbackChanged || remembered == emptyValue) {
                        remembered = new FlowHandler(6, callback);
                        composer1.updateRememberedValue(remembered);
                    }
                    Modifier pointerInput = j2.n0_2.a(backgroundModifier, Unit.INSTANCE, (PointerInputEventHandler) remembered);
                    Modifier paddedModifier = y.a_2.o(pointerInput, 0.0f, 18, 0.0f, 11);
                    MeasurePolicy boxPolicy = y.m_2.d(p1.b_2.i, false);
                    long keyHash = composer1.T;
                    // Folds the 64-bit value into an int by XOR-ing its high and low halves. For
                    // example, 0x0000000100000002 becomes 1 ^ 2 = 3.
                    int compoundKey = (int) (keyHash ^ (keyHash >>> 32));
                    y0.o1_2 localMap = composer1.m();
                    Modifier materialized = p1.a_2.c(paddedModifier, c1);
                    p2.g_2.b.getClass();
                    p2.z_2 nodeFactory = p2.f_2.b;
                    composer1.g0();
                    if (composer1.S) {
                        composer1.createNode(nodeFactory);
                    } else {
                        composer1.useNode();
                    }
                    y0.q_2.F(boxPolicy, p2.f_2.e, c1);
                    y0.q_2.F(localMap, p2.f_2.d, c1);
                    Integer compoundKeyValue = compoundKey;
                    y0.q_2.F(compoundKeyValue, p2.f_2.f, c1);
                    y0.q_2.B(c1, p2.f_2.g);
                    y0.q_2.F(materialized, p2.f_2.c, c1);
                    // The no-op handler depends on no inputs, so it is stored on first composition
                    // and reused after that without any change check.
                    Object noopHandler = composer1.rememberedValue();
                    if (noopHandler == emptyValue) {
                        noopHandler = NoopPointerHandler.INSTANCE;
                        composer1.updateRememberedValue(noopHandler);
                    }
                    PointerInputEventHandler pointerHandler = (PointerInputEventHandler) noopHandler;
                    // The inner pointer element is keyed on Unit, so it is never restarted because
                    // of a key change.
                    j2.m0_2 pointerElement = new j2.m0_2(Unit.INSTANCE, null, pointerHandler, 6);
                    MeasurePolicy innerPolicy = y.m_2.d(p1.b_2.d, false);
                    long innerKeyHash = composer1.T;
                    int innerCompoundKey = (int) (innerKeyHash ^ (innerKeyHash >>> 32));
                    y0.o1_2 innerLocalMap = composer1.m();
                    Modifier innerModifier = p1.a_2.c(pointerElement, c1);
                    composer1.g0();
                    if (composer1.S) {
                        composer1.createNode(nodeFactory);
                    } else {
                        composer1.useNode();
                    }
                    y0.q_2.F(innerPolicy, p2.f_2.e, c1);
                    y0.q_2.F(innerLocalMap, p2.f_2.d, c1);
                    // Same node setup as the outer node, except that the compound key is written
                    // through n.b0_2.B rather than boxed first.
                    n.b0_2.B(innerCompoundKey, c1, p2.f_2.f, c1, p2.f_2.g);
                    y0.q_2.F(innerModifier, p2.f_2.c, c1);
                    modifier.invoke(c1, defaultFlags);
                    composer1.q(true);
                    composer1.q(true);
                } else {
                    composer1.X();
                }
                return Unit.INSTANCE;
            default:
                Composer c2 = (Composer) composer;
                int flags2 = (Integer) changed;
                int changedBits2 = flags2 & 3;
                int forceBit2 = flags2 & 1;
                ComposerImpl composer2 = (ComposerImpl) c2;
                if (composer2.U(forceBit2, changedBits2 != 2)) {
                    // Builds a kind-1 copy that shares content and modifier, so the kind-1 body
                    // above runs inside this wrapper.
                    ConditionalContentLambda searchFocusOverlay = new ConditionalContentLambda(content, modifier, 1, (byte) 0);
                    y0.q_2.a(FocusBorderSupport.sharedState.a(Boolean.TRUE),
                            j1.m_2.d(1516646517, searchFocusOverlay, c2), c2, 8 | 48);
                } else {
                    composer2.X();
                }
                return Unit.INSTANCE;
        }
    }
}
