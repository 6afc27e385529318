package app.selvenex.adapters

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import app.graphql.queries.GroupedOffersQuery

object DalvozaOfferGroupsVariables {
    fun serializeVariables(
        writer: JsonWriter,
        value: GroupedOffersQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // accountNumber, groupId and cursor are always written.
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)

        writer.name("groupId")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.groupId)

        // "first" is written only when value.first is an Optional.Present. Otherwise it is left out
        // unless withDefaultValues asks for the default of 50.
        if (value.first is Optional.Present<*>) {
            writer.name("first")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters,
                value.first as Optional.Present<Int?>
            )
        } else if (withDefaultValues) {
            // Default value of "first" when the caller left it out
            writer.name("first")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, 50)
        }

        writer.name("cursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
}
