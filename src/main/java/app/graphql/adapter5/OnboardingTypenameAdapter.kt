/*
 * Reads and writes the wizard in the auth flow completion payload. The wizard combines its
 * __typename with a fragment that OnboardingWizardAdapter decodes from the same JSON object.
 * fromJson reads the typename, rewinds, then lets the fragment adapter read the object again.
 * WizardDataAdapter2 passes this adapter to obj with the buffering flag set, which is what lets
 * the reader rewind.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.StringAdapter
import app.flex.graphql.FentaNiaOnboardingWizardCompleteAuthFlowMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.charging.OnboardingWizardAdapter

object OnboardingTypenameAdapter :
  Adapter<FentaNiaOnboardingWizardCompleteAuthFlowMutation.Wizard> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): FentaNiaOnboardingWizardCompleteAuthFlowMutation.Wizard {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The wizard fragment is read from the same object
    reader.rewind()
    val onboardingWizard = OnboardingWizardAdapter.fromJson(reader, customScalarAdapters)
    return FentaNiaOnboardingWizardCompleteAuthFlowMutation.Wizard(
      __typename = typename ?: missingField(reader, "__typename"),
      onboardingWizard = onboardingWizard
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FentaNiaOnboardingWizardCompleteAuthFlowMutation.Wizard
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // No name comes before the fragment: its fields are written into the same object as
    // __typename.
    OnboardingWizardAdapter.toJson(writer, customScalarAdapters, value.onboardingWizard)
  }
}

/**
 * Private alias so that toJson can read __typename as typename.
 */
private val FentaNiaOnboardingWizardCompleteAuthFlowMutation.Wizard.typename: String get() = __typename
