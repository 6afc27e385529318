/*
 * Decodes one onboarding wizard in two passes over the same JSON object. The first pass reads only
 * __typename. After a rewind, the second pass reads the whole object through
 * OnboardingWizardAdapter, and its result becomes onboardingWizard. The rewind needs a buffered
 * reader, which OnboardingWizardsAdapter supplies through obj(true). toJson writes __typename and
 * then lets OnboardingWizardAdapter add its own fields to the same object.
 */
package app.graphql.adapter5

import app.charging.OnboardingWizardAdapter
import app.flex.graphql.GetFentaNiaOnboardingWizardWithIDQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object WizardAdapter2 : Adapter<GetFentaNiaOnboardingWizardWithIDQuery.FentaNiaOnboardingWizard> {
  private val FIELD_NAMES = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetFentaNiaOnboardingWizardWithIDQuery.FentaNiaOnboardingWizard {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The rewind happens before the __typename check, so OnboardingWizardAdapter runs even when
    // __typename is missing. missingField then throws afterwards, and the wizard already read is
    // discarded.
    reader.rewind()
    val onboardingWizard = OnboardingWizardAdapter.fromJson(reader, customScalarAdapters)

    if (__typename == null) {
      missingField(reader, "__typename")
    }

    return GetFentaNiaOnboardingWizardWithIDQuery.FentaNiaOnboardingWizard(
      __typename = __typename,
      onboardingWizard = onboardingWizard,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFentaNiaOnboardingWizardWithIDQuery.FentaNiaOnboardingWizard,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    OnboardingWizardAdapter.toJson(writer, customScalarAdapters, value.onboardingWizard)
  }
}
