/*
 * Wraps the updateSmartMeterDataPreferences GraphQL mutation for the Apollo runtime, taking one
 * required input, writing it through a shared serializer and decoding the reply into Data. The
 * reply reports whether preferences were updated and the resulting reading frequency as
 * SmartMeterReadingFrequency, so callers read the outcome from one nested object. Equality and
 * hashing come from the data class and depend only on input.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.energy.control.OperationInputs
import app.energy.control.SmartMeterReadingFrequency
import app.energy.control.UpdateSmartMeterDataPreferencesInput
import app.graphql.adapters2.SmartMeterInputSerializer
import app.graphql.adapters2.SmartMeterPreferencesAdapter
import app.graphql4.UpdateSmartMeterDataPreferencesMutation as UpdateSmartMeterDataPreferencesSelections

data class UpdateSmartMeterDataPreferenceMutation(
    val input: UpdateSmartMeterDataPreferencesInput
) : Mutation<UpdateSmartMeterDataPreferenceMutation.Data> {

    override fun adapter(): Adapter<Data> =
        SmartMeterPreferencesAdapter.obj()

    override fun id(): String = "8e170393a5af6f25e4139e702a6f8d6303c002bf33965ebffc325a079707ab99"

    override fun document(): String = Companion.document()

    /**
     * SmartMeterInputSerializer.toJson receives this mutation, from which the input property
     * supplies the $input variable declared by the document.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = SmartMeterInputSerializer.toJson(writer, this, customScalarAdapters, withDefaultValues)

    override fun rootField(): CompiledField = CompiledField.Builder("data", OperationInputs.mutationType)
        .selections(UpdateSmartMeterDataPreferencesSelections.selections)
        .build()

    override fun name(): String = "UpdateSmartMeterDataPreference"

    data class Data(
        val updateSmartMeterDataPreferences: UpdateSmartMeterDataPreferences?
    ) : Mutation.Data

    data class SmartMeterDataPreferences(
        val readingFrequency: SmartMeterReadingFrequency?
    )

    /**
     * Both fields are nullable and independent, so one being null says nothing about the other;
     * check each separately rather than inferring one from the other.
     */
    data class UpdateSmartMeterDataPreferences(
        val preferencesUpdated: Boolean?,
        val smartMeterDataPreferences: SmartMeterDataPreferences?
    )

    companion object {
        fun document(): String = "mutation UpdateSmartMeterDataPreference(\$input: UpdateSmartMeterDataPreferencesInput!) { updateSmartMeterDataPreferences(input: \$input) { preferencesUpdated smartMeterDataPreferences { readingFrequency } } }"
    }
}
