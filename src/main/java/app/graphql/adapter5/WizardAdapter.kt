/*
 * Reads and writes the onboarding payload of StartFentaNiaOnboardingMutation, whose only field is
 * the wizard. It sits between StartOnboardingAdapter and TypenameWithNodeAdapter. A missing or
 * null wizard gives a payload with a null wizard rather than an error.
 */
package app.graphql.adapter5

import app.flex.graphql.StartFentaNiaOnboardingMutation
import app.graphql.api.Adapters.nullable
import app.graphql.api.Adapters.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object WizardAdapter : Adapter<StartFentaNiaOnboardingMutation.StartFentaNiaOnboardingPayload> {
  private val RESPONSE_FIELDS = listOf(
    "wizard",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartFentaNiaOnboardingMutation.StartFentaNiaOnboardingPayload {
    var wizard: StartFentaNiaOnboardingMutation.StartFentaNiaOnboardingWizard? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // obj gets true as its second argument here, and TypenameWithNodeAdapter rewinds the
        // reader within the wizard object.
        0 -> wizard = nullable(obj(TypenameWithNodeAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return StartFentaNiaOnboardingMutation.StartFentaNiaOnboardingPayload(
      wizard = wizard
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartFentaNiaOnboardingMutation.StartFentaNiaOnboardingPayload) {
    writer.name("wizard")
    nullable(obj(TypenameWithNodeAdapter, true)).toJson(writer, customScalarAdapters, value.wizard)
  }
}
