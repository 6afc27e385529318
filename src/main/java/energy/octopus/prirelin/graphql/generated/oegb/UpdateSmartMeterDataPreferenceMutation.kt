/*
 * Describes one GraphQL mutation that sends an UpdateSmartMeterDataPreferencesInput and reads back
 * whether preferences were updated, plus the resulting reading frequency. Apollo calls
 * serializeVariables to write the input as the $input variable, sends the document text, and
 * parses the reply with ADAPTER into the nested Data, UpdateSmartMeterDataPreferences and
 * SmartMeterDataPreferences classes. ADAPTER and ROOT_FIELD sit in the companion, so every
 * instance shares them whatever its input.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.DataAdapter
import unnamed.DataSelections
import unnamed.MutationRootType
import unnamed.ReadingFrequency
import unnamed.UpdateSmartMeterDataPreferencesInput
import unnamed.VariablesSerializer

public data class UpdateSmartMeterDataPreferenceMutation(
    public val input: UpdateSmartMeterDataPreferencesInput
) : Mutation<UpdateSmartMeterDataPreferenceMutation.Data> {

    /**
     * Every field from here down, apart from __typename, is nullable, so callers must handle null
     * at each level; for example, updateSmartMeterDataPreferences is null when the reply carries
     * no such object.
     */
    public data class Data(
        public val updateSmartMeterDataPreferences: UpdateSmartMeterDataPreferences?
    ) : Mutation.Data

    public data class UpdateSmartMeterDataPreferences(
        public val __typename: String,
        public val preferencesUpdated: Boolean?,
        public val smartMeterDataPreferences: SmartMeterDataPreferences?
    )

    public data class SmartMeterDataPreferences(
        public val __typename: String,
        public val readingFrequency: ReadingFrequency?
    )

    override fun adapter(): Adapter<Data> = ADAPTER

    public override fun document(): String = getDocumentText()

    /**
     * This fixed identifier for the operation does not change with the input value.
     */
    override fun id(): String = "c8d6c04c405cb8353ddd3fa9e5e677bd4082aaae9e65d08b996aae1cc5cc6ec3"

    override fun name(): String = "UpdateSmartMeterDataPreference"

    override fun rootField(): CompiledField = ROOT_FIELD

    public override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        VariablesSerializer.serializeVariables(writer, this,
                customScalarAdapters, withDefaultValues)
    }

    public companion object {
        /**
         * obj() wraps DataAdapter so that it reads and writes the whole data object of the reply.
         */
        private val ADAPTER: Adapter<Data> = DataAdapter.obj()

        private val ROOT_FIELD: CompiledField =
                CompiledField.Builder("data", MutationRootType.type).selections(DataSelections.root).build()

        /**
         * The document marks $input as non-null with the trailing !, which matches the non-null
         * input property.
         */
        public fun getDocumentText(): String =
                "mutation UpdateSmartMeterDataPreference(\$input: UpdateSmartMeterDataPreferencesInput!) { updateSmartMeterDataPreferences(input: \$input) { __typename preferencesUpdated smartMeterDataPreferences { __typename readingFrequency } } }"
    }
}
