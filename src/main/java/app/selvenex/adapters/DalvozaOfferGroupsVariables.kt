package app.selvenex.adapters

import M4.C_2
import app.graphql.queries.GroupedOffersQuery

object DalvozaOfferGroupsVariables {
    fun serializeVariables(
        writer: Q4.g_2,
        value: GroupedOffersQuery,
        customScalarAdapters: C_2,
        withDefaultValues: Boolean
    ) {
        // accountNumber, groupId and cursor are always written.
        writer.N("accountNumber")
        M4.b_2.a.a(writer, customScalarAdapters, value.accountNumber)

        writer.N("groupId")
        M4.b_2.k.a(writer, customScalarAdapters, value.groupId)

        // "first" is written only when value.first is an M4.X_2.c_2. Otherwise it is left out
        // unless withDefaultValues asks for the default of 50.
        if (value.first is M4.X_2.c_2<*>) {
            writer.N("first")
            M4.b_2.e(M4.b_2.k).a(writer, customScalarAdapters,
                value.first as M4.X_2.c_2<Int?>
            )
        } else if (withDefaultValues) {
            // Default value of "first" when the caller left it out
            writer.N("first")
            M4.b_2.m.a(writer, customScalarAdapters, 50)
        }

        writer.N("cursor")
        M4.b_2.i.a(writer, customScalarAdapters, value.cursor)
    }
}
