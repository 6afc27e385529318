/*
 * Builds the GraphQL mutation that records gas meter readings from a ReadingsInput and reads back
 * the reading date and the count of readings created. Variables are written through
 * GasVariablesAdapter, the reply is parsed by the shared ADAPTER into Data, and ROOT_FIELD gives
 * Apollo the selection tree for the same response. Both companion values are created once and
 * reused by every instance.
 */
package energy.octopus.prirelin.graphql.generated.oede

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.DateValue
import unnamed.GasDataAdapter
import unnamed.GasReadingsType
import unnamed.GasVariablesAdapter
import unnamed.ObjectType
import unnamed.ReadingsInput

data class CreateGasMeterReadingsMutation(
    val input: ReadingsInput,
) : Mutation<CreateGasMeterReadingsMutation.Data> {

    override fun adapter(): Adapter<Data> = ADAPTER

    /**
     * A fixed identifier that Apollo can send in place of the full document when persisted queries
     * are used.
     */
    override fun id(): String {
        return "d2b6d9ae45ee2965040ce8001607018a9f03ff75b3914d4103fd86c0834cc0e8"
    }

    override fun name(): String {
        return "createGasMeterReadings"
    }

    override fun document(): String {
        return documentText()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        GasVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField {
        return ROOT_FIELD
    }

    companion object {
        private val ADAPTER: Adapter<Data> = GasDataAdapter.obj()

        private val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data", ObjectType.type()).selections(GasReadingsType.selections()).build()

        fun documentText(): String {
            return "mutation createGasMeterReadings(\$input: ReadingsInput!) { createGasMeterReadings(input: \$input) { __typename readingDate numberOfReadingsCreated } }"
        }
    }

    data class Data(
        val createGasMeterReadings: CreateGasMeterReadings?,
    ) : Mutation.Data

    /**
     * Mirrors the selection set; __typename is non-null because GraphQL always supplies it, while
     * the other two fields may be null.
     */
    data class CreateGasMeterReadings(
        val __typename: String,
        val readingDate: DateValue?,
        val numberOfReadingsCreated: Int?,
    )
}
