/*
 * Writes a StartFentaNiaOnboardingInput as accountNumber and propertyId fields of a request body;
 * reading one back is unsupported, so fromJson always throws IllegalStateException.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.StartFentaNiaOnboardingInput

object PropertyAccountAdapter : Adapter<StartFentaNiaOnboardingInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartFentaNiaOnboardingInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartFentaNiaOnboardingInput) {
        // No beginObject or endObject is emitted here, so this must run inside an object the
        // caller has already opened.
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)

        writer.name("propertyId")
        // propertyId goes through IntAdapter, so it appears as a JSON number, for example 42
        // rather than "42".
        IntAdapter.toJson(writer, customScalarAdapters, value.propertyId)
    }
}
