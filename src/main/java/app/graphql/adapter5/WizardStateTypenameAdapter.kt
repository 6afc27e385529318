/*
 * Reads and writes the wizard object of SelectChargePointVariantMutation as its __typename plus an
 * OnboardingWizard fragment. fromJson makes two passes over one object. First it collects
 * __typename; then it rewinds and lets OnboardingWizardAdapter read the same fields. The rewind
 * depends on the caller wrapping this adapter in obj(true), as WizardResponseAdapter does.
 */
package app.graphql.adapter5

import app.charging.OnboardingWizard
import app.charging.OnboardingWizardAdapter
import app.flex.graphql.SelectChargePointVariantMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object WizardStateTypenameAdapter : Adapter<SelectChargePointVariantMutation.Wizard> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectChargePointVariantMutation.Wizard {
        var typename: String? = null

        // Assigned after the rewind below, so this null start value is never returned.
        var onboardingwizard: OnboardingWizard? = null

        // selectName passes over any other keys, so this first pass reads only __typename.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment's fields
        reader.rewind()
        onboardingwizard = OnboardingWizardAdapter.fromJson(reader, customScalarAdapters)

        // If __typename is missing, missingField throws even though the fragment has already been
        // read.
        return SelectChargePointVariantMutation.Wizard(
            __typename = typename ?: missingField(reader, "__typename"),
            onboardingWizard = onboardingwizard
        )
    }

    /**
     * The fragment's fields follow __typename in the same open object, without a name of their
     * own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelectChargePointVariantMutation.Wizard) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        OnboardingWizardAdapter.toJson(writer, customScalarAdapters, value.onboardingWizard)
    }
}
