/*
 * Reads and writes the top-level data of StartFentaNiaOnboardingMutation. Its single field goes to
 * WizardAdapter, which passes the wizard to TypenameWithNodeAdapter. That adapter reads __typename
 * and then the onboarding wizard fragment from the same object. The payload and the wizard are
 * both optional, so a response can stop at either one being null.
 */
package app.graphql.adapter5

import app.flex.graphql.StartFentaNiaOnboardingMutation
import app.graphql.api.Adapters.nullable
import app.graphql.api.Adapters.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object StartOnboardingAdapter : Adapter<StartFentaNiaOnboardingMutation.StartFentaNiaOnboardingData> {
  private val RESPONSE_FIELDS = listOf(
    "startFentaNiaOnboarding",
  )

  /**
   * A null or absent "startFentaNiaOnboarding" gives a null payload rather than an error.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartFentaNiaOnboardingMutation.StartFentaNiaOnboardingData {
    var startFentaNiaOnboarding: StartFentaNiaOnboardingMutation.StartFentaNiaOnboardingPayload? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> startFentaNiaOnboarding = nullable(obj(WizardAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return StartFentaNiaOnboardingMutation.StartFentaNiaOnboardingData(
      startFentaNiaOnboarding = startFentaNiaOnboarding
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartFentaNiaOnboardingMutation.StartFentaNiaOnboardingData) {
    // The name is written even when the payload is null, so this field is always present in the
    // output.
    writer.name("startFentaNiaOnboarding")
    nullable(obj(WizardAdapter)).toJson(writer, customScalarAdapters, value.startFentaNiaOnboarding)
  }
}
