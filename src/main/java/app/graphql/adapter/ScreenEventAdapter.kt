package app.graphql.adapter

import app.account.models.CyvoNexEventMutation

object ScreenEventAdapter : M4.a_2<CyvoNexEventMutation.Data> {
    private val RESPONSE_NAMES = listOf("cyvoNexEvent")
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): CyvoNexEventMutation.Data {
        var cyvoNexEvent: CyvoNexEventMutation.CyvoNexEvent? = null
        while (reader.c3(RESPONSE_NAMES) == 0) {
            // cyvoNexEvent is not required and stays null when absent. A repeated entry
            // replaces the earlier one.
            cyvoNexEvent = M4.b_2.b(M4.b_2.c(ActionFieldAdapter)).b(reader, customScalarAdapters)
        }
        return CyvoNexEventMutation.Data(cyvoNexEvent = cyvoNexEvent)
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: CyvoNexEventMutation.Data
    ) {
        writer.N("cyvoNexEvent")
        // Same wrapper chain as in b(), so change both together.
        M4.b_2.b(M4.b_2.c(ActionFieldAdapter)).a(writer, customScalarAdapters, value.cyvoNexEvent)
    }
}
