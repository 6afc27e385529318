package app.adapters2

import M4.Adapter
import M4.Adapters
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.DevicesEnableNotificationsState

object WizardIdInputAdapter : Adapter<DevicesEnableNotificationsState> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DevicesEnableNotificationsState {
        // Decoding is unsupported for this input type and always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DevicesEnableNotificationsState
    ) {
        val adapterContext = customScalarAdapters
        // Writes just the wizardId field, its name first and then its value.
        writer.N("wizardId")
        Adapters.a.toJson(writer, adapterContext, value.wizardId)
    }
}
