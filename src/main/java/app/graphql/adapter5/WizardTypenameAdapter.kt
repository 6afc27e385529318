/*
 * Reads and writes the wizard object of SelectChargePointMakeMutation as __typename together with
 * an OnboardingWizard fragment. fromJson scans the object once for __typename, rewinds to its
 * start, and hands the same fields to OnboardingWizardAdapter. The rewind only works because
 * WizardDataAdapter3 wraps this adapter in obj(true), which buffers the object first.
 */
package app.graphql.adapter5

import app.charging.OnboardingWizard
import app.charging.OnboardingWizardAdapter
import app.flex.graphql.SelectChargePointMakeMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object WizardTypenameAdapter : Adapter<SelectChargePointMakeMutation.Wizard> {
    /**
     * Only __typename is listed, because the fragment's own fields are read in the second pass.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectChargePointMakeMutation.Wizard {
        var typename: String? = null

        var onboardingwizard: OnboardingWizard? = null

        // Keys other than __typename are passed over by selectName in this first pass.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Read the same object again for the fragment's fields
        reader.rewind()

        // Always assigned here, so the wizard returned never carries the initial null.
        onboardingwizard = OnboardingWizardAdapter.fromJson(reader, customScalarAdapters)

        // __typename is required: its absence makes missingField throw, whatever the fragment
        // read.
        return SelectChargePointMakeMutation.Wizard(
            __typename = typename ?: missingField(reader, "__typename"),
            onboardingWizard = onboardingwizard
        )
    }

    /**
     * Writes __typename first; the fragment's fields then go into the same open object with no
     * enclosing name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelectChargePointMakeMutation.Wizard) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        OnboardingWizardAdapter.toJson(writer, customScalarAdapters, value.onboardingWizard)
    }
}
