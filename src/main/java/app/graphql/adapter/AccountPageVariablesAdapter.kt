package app.graphql.adapter

import M4.C_2
import M4.X_2
import M4.b_2
import Q4.g_2
import app.account.models.GetEldaRiaQuery

object AccountPageVariablesAdapter {
    fun writeVariables(
        writer: g_2,
        value: GetEldaRiaQuery,
        customScalarAdapters: C_2,
        withDefaultValues: Boolean,
    ) {
        writer.N("accountNumber")
        b_2.a.a(writer, customScalarAdapters, value.accountNumber)
        writer.N("cursor")
        b_2.i.a(writer, customScalarAdapters, value.cursor)
        // Only an X_2.c_2 limit is written as given, through b_2.e(b_2.b); any other limit is
        // never sent as it is.
        if (value.limit is X_2.c_2) {
          writer.N("limit")
          b_2.e(b_2.b).a(writer, customScalarAdapters, value.limit)
        } else if (withDefaultValues) {
          // No limit given: the default of 25 is written only when defaults are requested
          writer.N("limit")
          b_2.m.a(writer, customScalarAdapters, 25)
        }
    }
}
