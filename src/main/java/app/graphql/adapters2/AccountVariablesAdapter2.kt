/*
 * Writes the query's accountNumber into the variables object as one string entry; only a name and
 * value are written, so the caller must already have opened that object.
 */
package app.graphql.adapters2

import account.tariffcodes.OnboardingInfoQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the accountNumber variable of CallatoOnboardingInfo.
 */
object AccountVariablesAdapter2 {
    fun serializeVariables(
        writer: JsonWriter,
        value: OnboardingInfoQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    }
}
