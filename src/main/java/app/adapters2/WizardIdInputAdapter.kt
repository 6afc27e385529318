/*
 * Writes a CancelFentaNiaOnboardingInput as a GraphQL input object with a single string field,
 * wizardId. The caller must have opened the enclosing object, and reading is rejected.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.CancelFentaNiaOnboardingInput

object WizardIdInputAdapter : Adapter<CancelFentaNiaOnboardingInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CancelFentaNiaOnboardingInput {
        // Input types are only serialized into requests, so a read always fails.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CancelFentaNiaOnboardingInput
    ) {
        val adapterContext = customScalarAdapters
        writer.name("wizardId")
        StringAdapter.toJson(writer, adapterContext, value.wizardId)
    }
}
