/*
 * Converts the auth flow completion payload, which holds one wizard field, between JSON and the
 * query model; CompleteAuthFlowDataAdapter reaches it through a nullable obj wrapper. The wizard
 * is handled by OnboardingTypenameAdapter, wrapped in obj with the buffering flag set and then in
 * nullable, on both read and write.
 */
package app.graphql.adapter5

import app.flex.graphql.FentaNiaOnboardingWizardCompleteAuthFlowMutation
import app.graphql.api.Adapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads the completeAuthFlowForFentaNiaOnboarding payload. A wizard key that is null or absent
 * gives a null wizard, not an error.
 */
object WizardDataAdapter2 :
  Adapter<FentaNiaOnboardingWizardCompleteAuthFlowMutation.CompleteAuthFlowForFentaNiaOnboarding> {
  private val RESPONSE_NAMES: List<String> = listOf("wizard")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): FentaNiaOnboardingWizardCompleteAuthFlowMutation.CompleteAuthFlowForFentaNiaOnboarding {
    var wizard: FentaNiaOnboardingWizardCompleteAuthFlowMutation.Wizard? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Buffering is needed because OnboardingTypenameAdapter rewinds the reader to read the
        // wizard fragment from the same object after taking __typename.
        0 -> wizard = Adapters.nullable(
          Adapters.obj(
            OnboardingTypenameAdapter,
            true
          )
        ).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return FentaNiaOnboardingWizardCompleteAuthFlowMutation.CompleteAuthFlowForFentaNiaOnboarding(
      wizard = wizard
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FentaNiaOnboardingWizardCompleteAuthFlowMutation.CompleteAuthFlowForFentaNiaOnboarding
  ) {
    writer.name("wizard")
    Adapters.nullable(Adapters.obj(OnboardingTypenameAdapter, true))
      .toJson(writer, customScalarAdapters, value.wizard)
  }
}
