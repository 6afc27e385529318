/*
 * Converts the SelectChargePointVariant result of SelectChargePointVariantMutation, which holds
 * one nullable wizard object. The wizard goes to WizardStateTypenameAdapter through obj(true). Its
 * buffering lets that adapter read __typename, rewind, and read the object again for its fragment.
 */
package app.graphql.adapter5

import app.flex.graphql.SelectChargePointVariantMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Reads fields inside an object opened by the caller, so FentaNiaOnboardingAdapter uses it
 * through obj().
 */
internal object WizardResponseAdapter : Adapter<SelectChargePointVariantMutation.SelectChargePointVariant> {
    /**
     * selectName returns 0 for wizard, and any other result ends reading.
     */
    private val RESPONSE_NAMES = listOf("wizard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectChargePointVariantMutation.SelectChargePointVariant {
        var wizard: SelectChargePointVariantMutation.Wizard? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A missing wizard key or a JSON null leaves wizard null, and that null is
                // returned as is.
                0 -> wizard = WizardStateTypenameAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> return SelectChargePointVariantMutation.SelectChargePointVariant(
                    wizard = wizard
                )
            }
        }
    }

    /**
     * obj(true) is used on write as well, matching the wrapping used in fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelectChargePointVariantMutation.SelectChargePointVariant) {
        writer.name("wizard")
        WizardStateTypenameAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.wizard)
    }
}
