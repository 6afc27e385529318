package app.graphql.adapter

import app.account.models.CyvoNexEventMutation

object ActionFieldAdapter : M4.a_2<CyvoNexEventMutation.CyvoNexEvent> {
    private val RESPONSE_NAMES = listOf("action")
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): CyvoNexEventMutation.CyvoNexEvent {
        var action: CyvoNexEventMutation.Action? = null
        while (reader.c3(RESPONSE_NAMES) == 0) {
            // A later "action" entry replaces an earlier one. Action has no required check and
            // stays null when absent.
            action = M4.b_2.b(M4.b_2.c(TypenameValueAdapter, true)).b(reader, customScalarAdapters)
        }
        return CyvoNexEventMutation.CyvoNexEvent(action = action)
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: CyvoNexEventMutation.CyvoNexEvent
    ) {
        writer.N("action")
        // Built the same way as in b(), so both must change together.
        M4.b_2.b(M4.b_2.c(TypenameValueAdapter, true)).a(writer, customScalarAdapters, value.action)
    }
}
