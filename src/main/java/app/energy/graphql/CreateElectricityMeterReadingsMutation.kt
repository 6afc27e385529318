/*
 * Sends one GraphQL mutation that submits a ReadingsInput and gets back a reading date and the
 * number of electricity readings created. Apollo calls serializeVariables to write the input as
 * the operation variables and sends either the document() text or the id() hash. It then passes
 * the response JSON to adapter() to build Data. rootField() exposes the same selection tree under
 * a root named data, typed as the mutation root. Instances compare and hash by input alone, so two
 * mutations with equal inputs count as the same operation.
 */
package app.energy.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter2.CreateElectricityReadingsAdapter
import app.graphql.adapter2.CreateReadingsVariablesWriter
import selections.CreateElectricityMeterReadingsMutationSelections
import app.graphql2.MutationOperation
import app.graphql2.ReadingsInput

class CreateElectricityMeterReadingsMutation(
    val input: ReadingsInput
) : Mutation<CreateElectricityMeterReadingsMutation.Data> {
    /**
     * Fixed hash that identifies this exact document text to the server when the operation is sent
     * by id instead of in full.
     */
    override fun id(): String = "c0be0a3a4c9d257b84632adf0410d807217938ae1a250a18a81336fee3f44ccc"

    override fun document(): String = DOCUMENT_DEFINITION

    override fun name(): String = "createElectricityMeterReadings"

    /**
     * Writing goes through CreateReadingsVariablesWriter, which gets this mutation so it can read
     * input; withDefaultValues is passed through unchanged.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = CreateReadingsVariablesWriter.write(writer, this, customScalarAdapters, withDefaultValues)

    override fun adapter(): Adapter<Data> = CreateElectricityReadingsAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationOperation.type)
        .selections(CreateElectricityMeterReadingsMutationSelections.selections)
        .build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateElectricityMeterReadingsMutation) return false

        return input == other.input
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun toString(): String {
        return "CreateElectricityMeterReadingsMutation(input=$input)"
    }

    data class CreateElectricityMeterReadings(
        val readingDate: kotlinx.datetime.LocalDate?,
        val numberOfReadingsCreated: Int?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreateElectricityMeterReadings) return false

            if (readingDate != other.readingDate) return false
            if (numberOfReadingsCreated != other.numberOfReadingsCreated) return false

            return true
        }

        override fun hashCode(): Int {
            // A null field counts as 0, so readingDate null with numberOfReadingsCreated 5 gives
            // 31 * 0 + 5 = 5.
            var result = readingDate?.hashCode() ?: 0
            result = 31 * result + (numberOfReadingsCreated?.hashCode() ?: 0)
            return result
        }
    }

    data class Data(
        val createElectricityMeterReadings: CreateElectricityMeterReadings?
    ) : Mutation.Data

    companion object Document {
        val DOCUMENT_DEFINITION: String
            get() = "mutation createElectricityMeterReadings(\$input: ReadingsInput!) { createElectricityMeterReadings(input: \$input) { readingDate numberOfReadingsCreated } }"
    }
}
