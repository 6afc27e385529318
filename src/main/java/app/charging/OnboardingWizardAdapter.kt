/*
 * Reads and writes an OnboardingWizard object field by field, handing each step to its own
 * adapter. Each step adapter is wrapped to buffer the object, allow nulls, and, for the completed
 * steps, read and write a list.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object OnboardingWizardAdapter : Adapter<OnboardingWizard> {
  /**
   * Each position here is the index selectName returns, so 0 is id, 1 is currentStep and 2 is
   * completedSteps.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "currentStep", "completedSteps")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnboardingWizard {
    var id: String? = null
    var currentStep: OnboardingWizard.CurrentStep? = null
    var completedSteps: List<OnboardingWizard.CompletedStep?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the step object so CurrentStepAdapter can rewind and read it twice,
        // and nullable() turns a JSON null into a null step.
        1 -> currentStep =
            CurrentStepAdapter.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
        // The wrapping order matters: each element is a buffered, nullable step, and the list of
        // them is itself nullable, so both a null list and null entries are accepted.
        2 -> completedSteps =
            CompletedStepAdapter.obj(true).nullable().list().nullable().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }

    // Only the id throws when absent; step fields that were never seen stay null.
    return OnboardingWizard(
            id = id ?: missingField(reader, "id"),
            currentStep = currentStep,
            completedSteps = completedSteps,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnboardingWizard,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // The step fields are always written, as null when unset, using the same wrapper chains as
    // reading.
    writer.name("currentStep")
    CurrentStepAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.currentStep)
    writer.name("completedSteps")
    CompletedStepAdapter.obj(true).nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.completedSteps)
  }
}
