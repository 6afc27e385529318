package app.adapters2

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.UpdateBoostChargeAction

object ActionAdapter : Adapter<UpdateBoostChargeAction> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UpdateBoostChargeAction {
        // The !! throws NullPointerException if the reader yields null, so a null action fails
        // here.
        return UpdateBoostChargeAction.fromRawValue(reader.P()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateBoostChargeAction
    ) {
        writer.R(value.rawValue)
    }
}
