package app.directdebit.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.billing.graphql.GetProductAgreementsForPropertyQuery.Register

// Converts a register between JSON and its Kotlin object
object RegisterAdapter : Adapter<Register> {
    private val RESPONSE_NAMES =
        listOf(
            "isFeedIn",
        )

    // Parse JSON into Kotlin object
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Register {
        // This is nullable only so that a missing isFeedIn can be detected after the loop.
        var isFeedIn: Boolean? = null
        // Loop through all fields in the response
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Parse boolean flag indicating if this is a feed-in register
                0 -> isFeedIn = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // isFeedIn is the only field and it is required. Register carries no __typename, unlike
        // its parent MeterPoint.
        if (isFeedIn == null) {
            missingField(reader, "isFeedIn")
        }
        return Register(
            isFeedIn = isFeedIn,
        )
    }

    // Convert Kotlin object back to JSON
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Register,
    ) {
        writer.name("isFeedIn")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isFeedIn)
    }
}
