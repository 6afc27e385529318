package app.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import app.account.models.GetEldaRiaQuery

object AccountPageVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: GetEldaRiaQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("cursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
        // Only an Optional.Present limit is written as given, through IntAdapter.present(); any other limit is
        // never sent as it is.
        if (value.limit is Optional.Present) {
          writer.name("limit")
          IntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
        } else if (withDefaultValues) {
          // No limit given: the default of 25 is written only when defaults are requested
          writer.name("limit")
          NullableAnyAdapter.toJson(writer, customScalarAdapters, 25)
        }
    }
}
