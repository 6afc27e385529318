package app.graphql.adapter

import M4.C_2
import M4.a_2
import M4.b_2
import kotlin.time.Instant
import Q4.f_2
import Q4.g_2
import app.account.models.GetLedgerInvoicesQuery

object IssuanceAdapter : a_2<GetLedgerInvoicesQuery.Node> {
    private val RESPONSE_NAMES = listOf(
        "id",
        "firstIssued",
        "annulledBy",
    )

    override fun b(reader: f_2, customScalarAdapters: C_2): GetLedgerInvoicesQuery.Node {
        // No field here has a fallback: id, firstIssued and annulledBy each stay null unless read.
        var _id: Int? = null
        var _firstIssued: Instant? = null
        var _annulledBy: GetLedgerInvoicesQuery.AnnulledBy? = null
        while(true) {
            when(reader.c3(RESPONSE_NAMES)) {
                0 -> _id = b_2.k.b(reader, customScalarAdapters)
                // firstIssued is an Instant handled by J4.a_2.a under the same wrapper on read and
                // write, so keep the two in step.
                1 -> _firstIssued = b_2.b(J4.a_2.a).b(reader, customScalarAdapters)
                2 -> _annulledBy = b_2.b(b_2.d(IssuedItemAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetLedgerInvoicesQuery.Node(
            _id,
            _firstIssued,
            _annulledBy
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: GetLedgerInvoicesQuery.Node,
    ) {
        writer.N("id")
        b_2.k.a(writer, customScalarAdapters, value.id)
        writer.N("firstIssued")
        b_2.b(J4.a_2.a).a(writer, customScalarAdapters, value.firstIssued)
        writer.N("annulledBy")
        b_2.b(b_2.d(IssuedItemAdapter, false)).a(writer, customScalarAdapters, value.annulledBy)
    }
}
