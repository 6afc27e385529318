/*
 * Writes the three string variables of SelectDeviceTypeMutation as name/value pairs, in the order
 * wizardId, stepId, selectedOption, into a JSON object that the caller has already opened.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.StringAdapter
import app.flex.graphql.SelectDeviceTypeMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

object WizardVariablesWriter {
  fun writeVariables(
    writer: JsonWriter,
    value: SelectDeviceTypeMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Each name must be written right before its value, so the pairs keep this fixed order.
    writer.name("wizardId")
    StringAdapter.toJson(writer, customScalarAdapters, value.wizardId)

    writer.name("stepId")
    StringAdapter.toJson(writer, customScalarAdapters, value.stepId)

    writer.name("selectedOption")
    StringAdapter.toJson(writer, customScalarAdapters, value.selectedOption)
  }
}
