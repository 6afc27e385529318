/*
 * Reads and writes the top-level data of the mutation that completes the onboarding auth flow. Its
 * single field holds the payload that WizardDataAdapter2 handles. Wrapping that adapter in obj and
 * then nullable lets the field be JSON null, which gives a null payload rather than an error.
 */
package app.graphql.adapter5

import app.flex.graphql.FentaNiaOnboardingWizardCompleteAuthFlowMutation
import app.graphql.api.Adapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CompleteAuthFlowDataAdapter :
  Adapter<FentaNiaOnboardingWizardCompleteAuthFlowMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("completeAuthFlowForFentaNiaOnboarding")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): FentaNiaOnboardingWizardCompleteAuthFlowMutation.Data {
    // Stays null both when the key is missing and when its value is JSON null, so Data receives
    // null in either case.
    var completeAuthFlowForFentaNiaOnboarding:
      FentaNiaOnboardingWizardCompleteAuthFlowMutation.CompleteAuthFlowForFentaNiaOnboarding?
    = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> completeAuthFlowForFentaNiaOnboarding =
          Adapters.nullable(Adapters.obj(WizardDataAdapter2)).fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    return FentaNiaOnboardingWizardCompleteAuthFlowMutation.Data(
      completeAuthFlowForFentaNiaOnboarding = completeAuthFlowForFentaNiaOnboarding
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FentaNiaOnboardingWizardCompleteAuthFlowMutation.Data
  ) {
    // The key is written even when the payload is null, so the output always carries it.
    writer.name("completeAuthFlowForFentaNiaOnboarding")
    Adapters.nullable(Adapters.obj(WizardDataAdapter2))
      .toJson(writer, customScalarAdapters, value.completeAuthFlowForFentaNiaOnboarding)
  }
}
