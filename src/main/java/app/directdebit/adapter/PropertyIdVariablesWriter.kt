package app.directdebit.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.billing.graphql.GetProductAgreementsForPropertyQuery

// Writes query variables to JSON
object PropertyIdVariablesWriter {
    // Convert Kotlin object to JSON request
    fun writeVariables(
        writer: JsonWriter,
        value: GetProductAgreementsForPropertyQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Add property ID variable to the request
        writer.name("propertyId")
        // withDefaultValues is not read. propertyId is the only variable and is always written.
        StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
    }
}
