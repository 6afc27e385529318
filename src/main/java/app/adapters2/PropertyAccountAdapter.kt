package app.adapters2

import M4.Adapter
import M4.Adapters
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.StartFentaNiaOnboardingInput

/**
 * Write-only: fromJson always throws. Writes accountNumber, then propertyId as an Int through
 * IntAdapter, into an object the caller opened.
 */
object PropertyAccountAdapter : Adapter<StartFentaNiaOnboardingInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartFentaNiaOnboardingInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartFentaNiaOnboardingInput) {
        writer.name("accountNumber")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)

        writer.name("propertyId")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.propertyId)
    }
}
