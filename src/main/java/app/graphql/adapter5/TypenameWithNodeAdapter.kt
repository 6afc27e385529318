/*
 * Reads and writes the onboarding wizard of StartFentaNiaOnboardingMutation. It is reached through
 * WizardAdapter, which wraps this adapter with true as obj's second argument. One pass picks out
 * __typename. The reader is then rewound, and OnboardingWizardAdapter reads the same object for
 * the fragment fields.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.StringAdapter
import app.charging.OnboardingWizardAdapter
import app.flex.graphql.StartFentaNiaOnboardingMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameWithNodeAdapter : Adapter<StartFentaNiaOnboardingMutation.StartFentaNiaOnboardingWizard> {
  private val RESPONSE_FIELDS = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartFentaNiaOnboardingMutation.StartFentaNiaOnboardingWizard {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    // The fragment result is used as it is. A missing __typename then fails the read through
    // missingField.
    val onboardingWizard = OnboardingWizardAdapter.fromJson(reader, customScalarAdapters)

    return StartFentaNiaOnboardingMutation.StartFentaNiaOnboardingWizard(
      __typename = typename ?: missingField(reader, "__typename"),
      onboardingWizard = onboardingWizard
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartFentaNiaOnboardingMutation.StartFentaNiaOnboardingWizard) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // Writes the fragment's fields flat, after __typename, into the object the caller opened.
    OnboardingWizardAdapter.toJson(writer, customScalarAdapters, value.onboardingWizard)
  }
}

/**
 * Exposes __typename as typename for toJson.
 */
private val StartFentaNiaOnboardingMutation.StartFentaNiaOnboardingWizard.typename: String get() = __typename
