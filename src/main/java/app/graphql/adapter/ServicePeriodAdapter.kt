package app.graphql.adapter

import app.account.models.GetLedgerStatementsQuery.AnnulledBy
import app.account.models.GetLedgerStatementsQuery.Node

/**
 * Reads and writes a ledger statement node. startAt and endAt must be present, while id and
 * annulledBy may be absent.
 */
object ServicePeriodAdapter : M4.a_2<Node> {
    /**
     * Branch numbers in the read loop follow this order, so reordering the list changes which
     * field each branch fills.
     */
    private val RESPONSE_NAMES = listOf("id", "startAt", "endAt", "annulledBy")

    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): Node {
        var id: Int? = null
        var startAt: kotlin.time.Instant? = null
        var endAt: kotlin.time.Instant? = null
        var annulledBy: AnnulledBy? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> id = M4.b_2.k.b(reader, customScalarAdapters)
                1 -> startAt = J4.a_2.b(reader, customScalarAdapters)
                2 -> endAt = J4.a_2.b(reader, customScalarAdapters)
                3 -> annulledBy = M4.b_2.b(M4.b_2.d(IssueDateAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // require throws IllegalArgumentException, and its message is only built when the field is
        // missing.
        require(startAt != null) {
            M4.f_2.a(reader, "startAt")
        }
        require(endAt != null) {
            M4.f_2.a(reader, "endAt")
        }
        return Node(
            id = id,
            startAt = startAt,
            endAt = endAt,
            annulledBy = annulledBy
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: Node
    ) {
        writer.N("id")
        M4.b_2.k.a(writer, customScalarAdapters, value.id)
        writer.N("startAt")
        J4.a_2.a(writer, customScalarAdapters, value.startAt)
        writer.N("endAt")
        J4.a_2.a(writer, customScalarAdapters, value.endAt)
        writer.N("annulledBy")
        M4.b_2.b(M4.b_2.d(IssueDateAdapter, false)).a(writer, customScalarAdapters, value.annulledBy)
    }
}
