/*
 * Converts CancelFentaNiaOnboardingPayload of CancelOnboardingWizardMutation to and from JSON.
 * Reading and writing share the same nullable object wrapper around FentaNiaOnboardingIdAdapter,
 * so a null wizard is written as JSON null and read back as null.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.CancelOnboardingWizardMutation
import app.graphql.api.Adapters

/**
 * Reads the cancel payload. Its only field is the nullable wizard object parsed by
 * FentaNiaOnboardingIdAdapter.
 */
object WizardDataAdapter : Adapter<CancelOnboardingWizardMutation.CancelFentaNiaOnboardingPayload> {
    private val RESPONSE_NAMES = listOf(
        "wizard"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CancelOnboardingWizardMutation.CancelFentaNiaOnboardingPayload {
        var wizard: CancelOnboardingWizardMutation.CancelFentaNiaOnboardingWizard? = null

        // No field is required: an empty payload object ends the loop immediately and produces a
        // payload with wizard set to null.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // The nullable wrapper handles a JSON null itself, so
                    // FentaNiaOnboardingIdAdapter is only called on an actual object.
                    wizard = Adapters.nullable(
                        Adapters.obj(
                            FentaNiaOnboardingIdAdapter
                        )
                    ).fromJson(
                        reader, customScalarAdapters
                    )
                }

                else -> break@loop
            }
        }

        return CancelOnboardingWizardMutation.CancelFentaNiaOnboardingPayload(
            wizard = wizard
        )
    }

    override fun toJson(
        writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: CancelOnboardingWizardMutation.CancelFentaNiaOnboardingPayload
    ) {
        writer.name("wizard")
        Adapters.nullable(
            Adapters.obj(
                FentaNiaOnboardingIdAdapter
            )
        ).toJson(
            writer, customScalarAdapters, value.wizard
        )
    }
}
