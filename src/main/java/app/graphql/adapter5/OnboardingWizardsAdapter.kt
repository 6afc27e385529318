/*
 * Reads and writes the root data of the onboarding wizard query, whose single field is a list of
 * wizards. Each wizard is decoded by WizardAdapter2, which rewinds the reader and hands the same
 * object to OnboardingWizardAdapter.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaOnboardingWizardWithIDQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Root data of the onboarding wizard query. A null or missing list leaves
 * fentaNiaOnboardingWizards null.
 */
object OnboardingWizardsAdapter : Adapter<GetFentaNiaOnboardingWizardWithIDQuery.Data> {
  private val FIELD_NAMES = listOf("fentaNiaOnboardingWizards")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetFentaNiaOnboardingWizardWithIDQuery.Data {
    var fentaNiaOnboardingWizards: List<GetFentaNiaOnboardingWizardWithIDQuery.FentaNiaOnboardingWizard>? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj(true) sets the buffered flag of obj, so each wizard object is buffered before
        // WizardAdapter2 runs. That buffering is what lets the reader.rewind() inside
        // WizardAdapter2 return to the start of the object.
        0 -> fentaNiaOnboardingWizards =
          WizardAdapter2.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFentaNiaOnboardingWizardWithIDQuery.Data(
      fentaNiaOnboardingWizards = fentaNiaOnboardingWizards,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFentaNiaOnboardingWizardWithIDQuery.Data,
  ) {
    writer.name("fentaNiaOnboardingWizards")
    WizardAdapter2.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.fentaNiaOnboardingWizards)
  }
}
