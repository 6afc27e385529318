/*
 * Writes the variables of the select-charge-point-variant mutation as three required strings,
 * wizardId, stepId and selectedOption, into a JSON object the caller has opened.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.SelectChargePointVariantMutation
import app.graphql.api.Adapters

object WizardStepInputWriter {
  fun write(
    writer: JsonWriter,
    value: SelectChargePointVariantMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Each field goes through the non-nullable StringAdapter, because all three variables hold a
    // value. The names are written in a fixed order.
    writer.name("wizardId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.wizardId)
    writer.name("stepId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.stepId)
    writer.name("selectedOption")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.selectedOption)
  }
}
