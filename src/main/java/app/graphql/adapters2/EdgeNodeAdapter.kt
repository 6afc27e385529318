package app.graphql.adapters2

import account.tariffcodes.RecentElectricityMeterReadingsQuery

/**
 * One edge of RecentElectricityMeterReadingsQuery. Its node is delegated to
 * NotificationReceiptAdapter.
 */
object EdgeNodeAdapter : M4.a_2<RecentElectricityMeterReadingsQuery.Edge> {
    private val RESPONSE_NAMES = listOf("node")
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2,
    ): RecentElectricityMeterReadingsQuery.Edge {
        var node: RecentElectricityMeterReadingsQuery.Node? = null
        while (true) {
            when (
                reader.c3(
                    RESPONSE_NAMES,
                )
            ) {
                // This wrapping and the one in a must stay identical so an edge round-trips.
                0 ->
                    node =
                        M4.b_2
                            .b(
                                M4.b_2.c(
                                    NotificationReceiptAdapter,
                                ),
                            )
                            .b(reader, customScalarAdapters)
                else -> break
            }
        }
        // node is never checked, so an edge without it is built with a null node.
        return RecentElectricityMeterReadingsQuery.Edge(node = node)
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: RecentElectricityMeterReadingsQuery.Edge,
    ) {
        writer.N("node")
        M4.b_2
            .b(
                M4.b_2.c(
                    NotificationReceiptAdapter,
                ),
            )
            .a(writer, customScalarAdapters, value.node)
    }
}
