/*
 * Writes the three variables of SelectChargePointMakeMutation, namely wizardId, stepId and
 * selectedOption, as non-null strings into a JSON object that the caller has already opened.
 */
package app.graphql.adapter5

import app.flex.graphql.SelectChargePointMakeMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

internal object WizardInputVariablesWriter {

    fun writeVariables(
        writer: JsonWriter,
        value: SelectChargePointMakeMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {

        // Each name is written before its value, and the three pairs always appear in this fixed
        // order.
        writer.name("wizardId")
        StringAdapter.toJson(writer, customScalarAdapters, value.wizardId)

        writer.name("stepId")
        StringAdapter.toJson(writer, customScalarAdapters, value.stepId)

        writer.name("selectedOption")
        StringAdapter.toJson(writer, customScalarAdapters, value.selectedOption)

    }
}
