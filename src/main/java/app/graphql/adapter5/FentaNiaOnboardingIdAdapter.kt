/*
 * Reads and writes the onboarding wizard object of CancelOnboardingWizardMutation, which carries
 * only a required id string. fromJson fails through missingField when id never appears, and toJson
 * writes the single id key.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.flex.graphql.CancelOnboardingWizardMutation.CancelFentaNiaOnboardingWizard
import app.graphql.api.Adapters

object FentaNiaOnboardingIdAdapter : Adapter<CancelFentaNiaOnboardingWizard> {
    private val RESPONSE_NAMES = listOf("id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelFentaNiaOnboardingWizard {
        var id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, which is why id can be passed to the constructor below as non-null.
        if (id == null) {
            missingField(reader, "id")
        }
        return CancelFentaNiaOnboardingWizard(id)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelFentaNiaOnboardingWizard) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
