/*
 * Converts the wizard's current onboarding step between JSON and OnboardingWizard.CurrentStep in
 * the same two passes as the completed-step adapter. Reading pulls __typename, rewinds, and lets
 * SelectItemAdapter read the step from the same object. Writing puts __typename and then the
 * step's own fields into one object.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object CurrentStepAdapter : Adapter<OnboardingWizard.CurrentStep> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnboardingWizard.CurrentStep {
    var __typename: String? = null

    while (true) {
      // Index 0 is __typename, the only name listed, and any other result from selectName stops
      // the scan.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment fields are read from the same object again
    reader.rewind()
    // The rewind works only on a buffered reader, which the obj(true) wrapper in
    // OnboardingWizardAdapter supplies.
    val onboardingStep = SelectItemAdapter.fromJson(reader, customScalarAdapters)


    // An absent __typename makes missingField throw, so no step is built without a type name.
    return OnboardingWizard.CurrentStep(
            __typename = __typename ?: missingField(reader, "__typename"),
            onboardingStep = onboardingStep,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnboardingWizard.CurrentStep,
  ) {
    // The enclosing obj wrapper opens and closes the object, so this method writes only the fields
    // themselves.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    SelectItemAdapter.toJson(writer, customScalarAdapters, value.onboardingStep)
  }
}
