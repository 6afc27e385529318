/*
 * Emits the six variables of the charge-history query into a variables object the caller has
 * already opened. Every key is written on each call, so absent optional values appear as JSON
 * null.
 */
package app.graphql.adapter5

import app.adapters2.SessionTypeAdapter
import app.flex.graphql.GetFentaNiaChargeHistoryQuery
import app.graphql.time.DateTimeAdapter as KotlinxInstantAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable

/**
 * Writes the variables of GetFentaNiaChargeHistoryQuery. The keys must match the names the query
 * declares.
 */
data object SessionsQueryVariablesAdapter {
    fun writeSessionsVariables(
        writer: JsonWriter,
        value: GetFentaNiaChargeHistoryQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("deviceId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.deviceId)
        writer.name("sessionTypes")
        // sessionTypes is a nullable list whose elements may also be null; for example, one
        // session type followed by a null becomes a two-element array ending in null.
        SessionTypeAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.sessionTypes)
        writer.name("last")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.last)
        writer.name("before")
        KotlinxInstantAdapter.nullable().toJson(writer, customScalarAdapters, value.before)
        writer.name("after")
        // after uses the adapter without nullable(), so it is the one timestamp that must be
        // present, while before may be null.
        KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.after)
    }
}
