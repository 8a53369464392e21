/*
 * Serves as a one-argument function reference object in two roles chosen by the constructor. The
 * string constructor keeps a query and a kind, and invoke casts its argument to MediaItemData and
 * returns matches(query, item). The node constructor fixes kind to 3, and invoke then applies a
 * matrix to coordinates read from the node. Each constructor passes its own name and JVM signature
 * to the superclass.
 */
package app.ui2

import com.cyratra.tv.data.MediaItemData

/**
 * Reference to SearchContent's local `matches` for a query, or to the text input node's
 * `localToScreen` transform.
 */
class SearchMatcher : kotlin.jvm.internal.j_2, o6.c_2 {
    @JvmField val kind: Int

    /**
     * Holds the String for kinds 0–2 and the o0.m_2 node for kind 3, and invoke casts it per kind.
     */
    @JvmField val query: Any?

    constructor(query: String, kind: Int) : super(
        1,
        kotlin.jvm.internal.k_2::class.java,
        "matches",
        "SearchContent\$matches(Ljava/lang/String;Lcom/cyratra/tv/data/MediaItemData;)Z",
        0,
    ) {
        this.kind = kind
        this.query = query
    }

    /**
     * Kinds 0, 1 and 2 run the same matches call and return its Boolean, while the matrix branch
     * returns Unit.
     */
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val item = value as MediaItemData
                matches(query as String, item)
            }

            1 -> {
                val item = value as MediaItemData
                matches(query as String, item)
            }

            2 -> {
                val item = value as MediaItemData
                matches(query as String, item)
            }

            else -> {
                val matrix = (value as w1.h0_2).a
                var coordinates = (query as o0.m_2).g.value as n2.w_2?
                if (coordinates != null) {
                    if (!coordinates.n()) {
                        coordinates = null
                    }
                    if (coordinates != null) {
                        coordinates.o(matrix)
                    }
                }
                Unit
            }
        }

    constructor(node: o0.m_2) : super(
        1,
        kotlin.jvm.internal.k_2::class.java,
        "localToScreen",
        "startInput\$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter\$LegacyPlatformTextInputNode;[F)V",
        0,
    ) {
        kind = 3
        query = node
    }
}
