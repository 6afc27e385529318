/*
 * Describes one GraphQL mutation that submits electricity meter readings and maps the reply into
 * Kotlin data classes. Apollo calls serializeVariables to write the single input variable, sends
 * document() or id() with it, then decodes the JSON reply through adapter() into Data. The adapter
 * and root field live in the companion object, so every instance shares them.
 */
package energy.octopus.prirelin.graphql.generated.oede

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.DateValue
import unnamed.ElectricityDataAdapter
import unnamed.ElectricityReadingsType
import unnamed.ElectricityVariablesAdapter
import unnamed.ObjectType
import unnamed.ReadingsInput

data class CreateElectricityMeterReadingsMutation(
    val input: ReadingsInput,
) : Mutation<CreateElectricityMeterReadingsMutation.Data> {

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun id(): String {
        return "33ad64dae81a655c90f34f1381e0809f172e3af8b9a842068abd2caa12239e15"
    }

    override fun name(): String {
        return "createElectricityMeterReadings"
    }

    override fun document(): String {
        return documentText()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Passing this lets the variables adapter read input, and withDefaultValues is forwarded
        // unchanged.
        ElectricityVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField {
        return ROOT_FIELD
    }

    companion object {
        private val ADAPTER: Adapter<Data> = ElectricityDataAdapter.obj()

        private val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data", ObjectType.type()).selections(ElectricityReadingsType.selections()).build()

        fun documentText(): String {
            // The backslash before each dollar sign stops Kotlin string templates, so the server
            // receives the literal variable reference $input.
            return "mutation createElectricityMeterReadings(\$input: ReadingsInput!) { createElectricityMeterReadings(input: \$input) { __typename readingDate numberOfReadingsCreated } }"
        }
    }

    /**
     * The field is nullable, so a reply with no result yields null and callers must check for it.
     */
    data class Data(
        val createElectricityMeterReadings: CreateElectricityMeterReadings?,
    ) : Mutation.Data

    data class CreateElectricityMeterReadings(
        val __typename: String,
        val readingDate: DateValue?,
        val numberOfReadingsCreated: Int?,
    )
}
