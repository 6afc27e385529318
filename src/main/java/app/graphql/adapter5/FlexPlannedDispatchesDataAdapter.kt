package app.graphql.adapter5

import app.flex.graphql.FlexPlannedDispatchesQuery

/**
 * Wraps the dispatch list of the planned-dispatches query. Nothing follows the loop, so a missing
 * list stays null.
 */
object FlexPlannedDispatchesDataAdapter : M4.a_2<FlexPlannedDispatchesQuery.FlexPlannedDispatchesData> {
    private val RESPONSE_KEYS = listOf("flexPlannedDispatches")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): FlexPlannedDispatchesQuery.FlexPlannedDispatchesData {
        var flexPlannedDispatches: List<FlexPlannedDispatchesQuery.FlexPlannedDispatch?>? = null

        while (true) {
            when (reader.c3(RESPONSE_KEYS)) {
                // Per the declared type, both the list and each entry may be null. Entries are
                // read by PlannedDispatchAdapter.
                0 -> flexPlannedDispatches = M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(PlannedDispatchAdapter, false)))).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return FlexPlannedDispatchesQuery.FlexPlannedDispatchesData(flexPlannedDispatches)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: FlexPlannedDispatchesQuery.FlexPlannedDispatchesData) {
        writer.N("flexPlannedDispatches")
        M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(PlannedDispatchAdapter, false)))).a(writer, customScalarAdapters, value.flexPlannedDispatches)
    }
}
