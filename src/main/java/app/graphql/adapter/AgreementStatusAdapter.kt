package app.graphql.adapter

import app.account.models.GetLedgersQuery

/**
 * Adapter for GetLedgersQuery.LedgerNode with isActive and supplyPoint.
 */
object AgreementStatusAdapter : M4.a_2<GetLedgersQuery.LedgerNode> {
    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetLedgersQuery.LedgerNode {
        var isActive: Boolean? = null
        var supplyPoint: GetLedgersQuery.SupplyPoint? = null
        while (true) {
            // Index 0 is isActive and 1 is supplyPoint.
            val index = reader.c3(listOf("isActive", "supplyPoint"))
            when (index) {
                -1 ->
                    break
                0 ->
                    isActive = M4.b_2.l.b(reader, customScalarAdapters)
                1 ->
                    supplyPoint = M4.b_2.d(PropertyWrapperAdapter, false, 1, null).b(reader, customScalarAdapters)
                else ->
                    break
            }
        }

            // supplyPoint is required and isActive is not, so a node carrying only isActive is
            // passed to M4.f_2.a.
            if (supplyPoint == null) {
                M4.f_2.a(reader, "supplyPoint")
            }
        return GetLedgersQuery.LedgerNode(isActive = isActive, supplyPoint = supplyPoint)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetLedgersQuery.LedgerNode) {
        writer.N("isActive")
        M4.b_2.l.a(writer, customScalarAdapters, value.isActive)
        writer.N("supplyPoint")
        M4.b_2.d(PropertyWrapperAdapter, false, 1, null).a(writer, customScalarAdapters, value.supplyPoint)
    }
}
