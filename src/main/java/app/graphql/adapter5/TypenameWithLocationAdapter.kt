/*
 * Reads and writes the wizard returned by SelectDeviceTypeMutation: its __typename plus the
 * onboarding wizard fragment, which OnboardingWizardAdapter reads from the same, rewound object.
 * The fragment is read whatever __typename holds. TypenameWithNodeAdapter does the same for
 * StartFentaNiaOnboardingMutation, using the same fragment adapter.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.StringAdapter
import app.charging.OnboardingWizardAdapter
import app.flex.graphql.SelectDeviceTypeMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameWithLocationAdapter : Adapter<SelectDeviceTypeMutation.SelectDeviceTypeWizard> {
  private val RESPONSE_FIELDS = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectDeviceTypeMutation.SelectDeviceTypeWizard {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    // Any failure in the fragment read surfaces before a missing __typename, which is only checked
    // when the result is built.
    val onboardingWizard = OnboardingWizardAdapter.fromJson(reader, customScalarAdapters)

    return SelectDeviceTypeMutation.SelectDeviceTypeWizard(
      __typename = typename ?: missingField(reader, "__typename"),
      onboardingWizard = onboardingWizard
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelectDeviceTypeMutation.SelectDeviceTypeWizard) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // The fragment's fields are written into the current object right after __typename, not nested
    // inside it.
    OnboardingWizardAdapter.toJson(writer, customScalarAdapters, value.onboardingWizard)
  }
}

/**
 * Exposes __typename as typename for toJson.
 */
private val SelectDeviceTypeMutation.SelectDeviceTypeWizard.typename: String get() = __typename
