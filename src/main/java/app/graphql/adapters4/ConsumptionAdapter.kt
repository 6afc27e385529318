/*
 * Serializes a SubmitGasSelfReadingInput into an Apollo GraphQL request as two fields: pdr as a
 * string and consumptionValue as an int.
 */
package app.graphql.adapters4

import app.graphql.types.SubmitGasSelfReadingInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ConsumptionAdapter : Adapter<SubmitGasSelfReadingInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitGasSelfReadingInput {
        // Reading this type from JSON fails with an exception, so it can only be sent, never
        // parsed.
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitGasSelfReadingInput) {
        // Fields are written in a fixed order, pdr first.
        writer.name("pdr").also { StringAdapter.toJson(writer, customScalarAdapters, value.pdr) }
        writer.name("consumptionValue").also { IntAdapter.toJson(writer, customScalarAdapters, value.consumptionValue) }
    }
}
