/*
 * Writes the three variables of the auth flow completion mutation, wizardId, stepId and
 * continuationUri, each as a required string and always in that order. withDefaultValues is
 * accepted but not read.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.StringAdapter
import app.flex.graphql.FentaNiaOnboardingWizardCompleteAuthFlowMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

object WizardStepVariablesAdapter {
  fun writeInput(
    writer: JsonWriter,
    value: FentaNiaOnboardingWizardCompleteAuthFlowMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("wizardId")
    StringAdapter.toJson(writer, customScalarAdapters, value.wizardId)

    writer.name("stepId")
    StringAdapter.toJson(writer, customScalarAdapters, value.stepId)

    writer.name("continuationUri")
    StringAdapter.toJson(writer, customScalarAdapters, value.continuationUri)
  }
}
