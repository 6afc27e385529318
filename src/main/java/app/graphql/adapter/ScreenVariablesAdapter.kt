package app.graphql.adapter

import M4.C_2
import M4.b_2
import Q4.g_2
import app.account.models.GetCyvoNexQuery
import app.account.screens.KeyValueInputAdapter

object ScreenVariablesAdapter {
    fun writeVariables(
        writer: g_2,
        value: GetCyvoNexQuery,
        customScalarAdapters: C_2,
        withDefaultValues: Boolean,
    ) {
        writer.N("screenId")
        b_2.a.a(writer, customScalarAdapters, value.screenId)
        writer.N("params")
        // params goes through four nested wrappers around KeyValueInputAdapter, and each N call
        // names the field before its value is written.
        b_2.b(b_2.a(b_2.b(b_2.d(KeyValueInputAdapter, false)))).a(writer, customScalarAdapters, value.params)
        writer.N("maxSupportedVersion")
        b_2.b.a(writer, customScalarAdapters, value.maxSupportedVersion)
    }
}
