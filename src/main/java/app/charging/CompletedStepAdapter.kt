/*
 * Converts one completed onboarding step between JSON and OnboardingWizard.CompletedStep. Reading
 * takes __typename first, then rewinds the same object so SelectItemAdapter can parse the step
 * from it. Writing emits __typename and then whatever SelectItemAdapter writes, into the same
 * object.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object CompletedStepAdapter : Adapter<OnboardingWizard.CompletedStep> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnboardingWizard.CompletedStep {
    var __typename: String? = null

    while (true) {
      // selectName yields 0 for __typename, and any other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment fields are read from the same object again
    reader.rewind()
    // Rewinding needs a reader that can read the current object again; OnboardingWizardAdapter
    // wraps this adapter in obj(true) for that.
    val onboardingStep = SelectItemAdapter.fromJson(reader, customScalarAdapters)


    // A missing __typename throws through missingField instead of building a step.
    return OnboardingWizard.CompletedStep(
            __typename = __typename ?: missingField(reader, "__typename"),
            onboardingStep = onboardingStep,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnboardingWizard.CompletedStep,
  ) {
    // No beginObject or endObject is written here, because the obj wrapper in
    // OnboardingWizardAdapter writes them around both parts.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    SelectItemAdapter.toJson(writer, customScalarAdapters, value.onboardingStep)
  }
}
