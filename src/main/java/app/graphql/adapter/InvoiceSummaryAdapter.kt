/*
 * Reads and writes a ledger's invoices connection and its edges. InvoiceSummaryAdapter reads
 * pageInfo with PageInfoAdapter and each edge with InvoiceEdgeAdapter, which in turn reads the
 * node with IssuanceAdapter. Reading drops null edges, so writing a value back after reading it
 * can give a shorter edges array than was received.
 */
package app.graphql.adapter

import app.account.models.GetLedgerInvoicesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * A ledger's invoices connection: the page info and the edges, both required; an edge may be null
 * and is then dropped.
 */
object InvoiceSummaryAdapter : Adapter<GetLedgerInvoicesQuery.Invoices> {
    private val RESPONSE_NAMES = listOf("pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLedgerInvoicesQuery.Invoices {
        var pageInfo: GetLedgerInvoicesQuery.PageInfo? = null
        var edges: List<GetLedgerInvoicesQuery.Edge?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                // Elements are read as Edge?, so a null entry does not fail. For example, [edge,
                // null, edge] becomes two edges after filterNotNull.
                1 -> edges = InvoiceEdgeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both keys are required, and either one being missing throws through missingField.
        return GetLedgerInvoicesQuery.Invoices(
            pageInfo = pageInfo ?: missingField(reader, "pageInfo"),
            edges = (edges ?: missingField(reader, "edges")).filterNotNull(),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLedgerInvoicesQuery.Invoices) {
        writer.name("pageInfo")
        PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
        writer.name("edges")
        // No nullable wrapper is needed here because the stored edges hold no nulls.
        InvoiceEdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
}

/**
 * One invoices edge; its node may be null.
 */
object InvoiceEdgeAdapter : Adapter<GetLedgerInvoicesQuery.Edge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLedgerInvoicesQuery.Edge {
        var node: GetLedgerInvoicesQuery.Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A null or absent node leaves the edge with a null node; the edge itself is kept,
                // unlike a null edge.
                0 -> node = IssuanceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetLedgerInvoicesQuery.Edge(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLedgerInvoicesQuery.Edge) {
        writer.name("node")
        IssuanceAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
