package app.directdebit.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.billing.graphql.WelvaRiaQuery

// Writes query variables to JSON
object AgreementIdVariablesWriter {
    // Convert Kotlin object to JSON request
    fun writeVariables(
        writer: JsonWriter,
        value: WelvaRiaQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Add agreement ID variable to the request
        writer.name("agreementId")
        // withDefaultValues is ignored. agreementId is the only variable and is always written.
        StringAdapter.toJson(writer, customScalarAdapters, value.agreementId)
    }
}
