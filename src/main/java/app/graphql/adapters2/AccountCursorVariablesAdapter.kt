/*
 * Writes the variables of GroupedOffersQuery as named JSON fields into an object the caller has
 * already opened and will close: accountNumber, groupId, an optional first, then cursor.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import app.graphql.queries.GroupedOffersQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

object AccountCursorVariablesAdapter {

    fun serializeVariables(writer: JsonWriter, value: GroupedOffersQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)

        // A null groupId is written as an explicit JSON null, not left out.
        writer.name("groupId")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.groupId)

        // first has three outcomes. A Present value, even Present(null), writes its inner value.
        // An Absent value writes 50 only when withDefaultValues is true. Otherwise the key is left
        // out entirely.
        if (value.first is Optional.Present<*>) {
            writer.name("first")
            NullableIntAdapter.present()
                .toJson(writer, customScalarAdapters, value.first as Optional.Present<Int?>)
        } else if (withDefaultValues) {
            writer.name("first")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, 50)
        }
        writer.name("cursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
}
