package app.graphql.adapter

import app.account.models.LoginMutation
import app.account.screens.LoginInputAdapter

object InputVariablesWriter2 {
    fun writeVariables(
        writer: Q4.g_2,
        value: LoginMutation,
        customScalarAdapters: M4.C_2,
        withDefaultValues: Boolean
    ) {
        // Writes the single "input" variable on every call; LoginInputAdapter handles its
        // contents.
        writer.N("input")
        M4.b_2.c(LoginInputAdapter).a(writer, customScalarAdapters, value.input)
    }
}
