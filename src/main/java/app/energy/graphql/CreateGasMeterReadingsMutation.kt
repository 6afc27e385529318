/*
 * Gas counterpart of the electricity readings mutation: it sends a ReadingsInput as its only
 * variable and parses a result holding a reading date and how many readings were created.
 * Variables are written by CreateGasMeterReadingsVariablesAdapter, and the response is read by
 * CreateGasMeterReadingsAdapter into Data. Equality and hashing depend only on input.
 */
package app.energy.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter2.CreateGasMeterReadingsAdapter
import app.graphql.adapter2.CreateGasMeterReadingsVariablesAdapter
import selections.CreateGasMeterReadingsMutationSelections
import app.graphql2.MutationOperation
import app.graphql2.ReadingsInput

class CreateGasMeterReadingsMutation(
    val input: ReadingsInput
) : Mutation<CreateGasMeterReadingsMutation.Data> {
    override fun id(): String = "871317027179d87ce03df26188aee995ece91183446ef3936b1c96c808581dd3"

    override fun document(): String = DOCUMENT_DEFINITION

    override fun name(): String = "createGasMeterReadings"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = CreateGasMeterReadingsVariablesAdapter.writeVariables(
        writer, this, customScalarAdapters, withDefaultValues
    )

    override fun adapter(): Adapter<Data> = CreateGasMeterReadingsAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationOperation.type)
        .selections(CreateGasMeterReadingsMutationSelections.selections)
        .build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateGasMeterReadingsMutation) return false

        return input == other.input
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun toString(): String {
        return "CreateGasMeterReadingsMutation(input=$input)"
    }

    /**
     * Both fields are nullable, so a response missing either value still fits this type; equals
     * and hashCode come from the data class itself.
     */
    data class CreateGasMeterReadings(
        val readingDate: kotlinx.datetime.LocalDate?,
        val numberOfReadingsCreated: Int?
    )

    /**
     * The wrapped result is nullable, so a null createGasMeterReadings in the response gives Data
     * with a null field rather than no Data.
     */
    data class Data(
        val createGasMeterReadings: CreateGasMeterReadings?
    ) : Mutation.Data

    companion object Document {
        val DOCUMENT_DEFINITION: String
            get() = "mutation createGasMeterReadings(\$input: ReadingsInput!) { createGasMeterReadings(input: \$input) { readingDate numberOfReadingsCreated } }"
    }
}
