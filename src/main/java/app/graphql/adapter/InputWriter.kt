package app.graphql.adapter

import app.account.models.CyvoNexEventMutation
import app.account.screens.EventInputAdapter

object InputWriter {
    fun writeVariables(
        writer: Q4.g_2,
        value: CyvoNexEventMutation,
        customScalarAdapters: M4.C_2,
        withDefaultValues: Boolean
    ) {
        // Writes the single "input" variable on every call; EventInputAdapter handles its
        // contents.
        writer.N("input")
        M4.b_2.c(EventInputAdapter).a(writer, customScalarAdapters, value.input)
    }
}
