/*
 * Converts the data of SelectChargePointVariantMutation, whose one field is the nullable result
 * selectChargePointVariantForFentaNiaOnboarding. That field's object is handled by
 * WizardResponseAdapter inside obj(), which supplies the braces the inner adapter relies on.
 * nullable() maps a JSON null result to null.
 */
package app.graphql.adapter5

import app.flex.graphql.SelectChargePointVariantMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object FentaNiaOnboardingAdapter : Adapter<SelectChargePointVariantMutation.Data> {
    private val RESPONSE_NAMES = listOf("selectChargePointVariantForFentaNiaOnboarding")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectChargePointVariantMutation.Data {
        var selectChargePointVariantForFentaNiaOnboarding: SelectChargePointVariantMutation.SelectChargePointVariant? = null

        // Returns as soon as no further listed key remains. If the key never appears, the result
        // field is left null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> selectChargePointVariantForFentaNiaOnboarding = WizardResponseAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> return SelectChargePointVariantMutation.Data(
                    selectChargePointVariantForFentaNiaOnboarding = selectChargePointVariantForFentaNiaOnboarding
                )
            }
        }
    }

    /**
     * The key is written even when the result is null, with JSON null as its value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelectChargePointVariantMutation.Data) {
        writer.name("selectChargePointVariantForFentaNiaOnboarding")
        WizardResponseAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.selectChargePointVariantForFentaNiaOnboarding)
    }
}
