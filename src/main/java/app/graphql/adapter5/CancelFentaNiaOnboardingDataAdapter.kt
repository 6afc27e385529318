package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.CancelOnboardingWizardMutation.CancelFentaNiaOnboardingPayload
import app.flex.graphql.CancelOnboardingWizardMutation.Data
import app.graphql.api.Adapters

/**
 * Top-level data of the cancel-onboarding mutation. No field is required: if
 * cancelFentaNiaOnboarding is absent or null, Data holds null.
 */
object CancelFentaNiaOnboardingDataAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("cancelFentaNiaOnboarding")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var cancelFentaNiaOnboarding: CancelFentaNiaOnboardingPayload? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The payload object is read by WizardDataAdapter. Index 0 is the position of
                // cancelFentaNiaOnboarding in RESPONSE_NAMES.
                0 -> cancelFentaNiaOnboarding = Adapters.nullable(Adapters.obj(WizardDataAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(cancelFentaNiaOnboarding)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("cancelFentaNiaOnboarding")
        Adapters.nullable(Adapters.obj(WizardDataAdapter, false)).toJson(writer, customScalarAdapters, value.cancelFentaNiaOnboarding)
    }
}
