/*
 * Serializes EnergyUnit as a plain JSON string in both directions. fromRawValue handles reading
 * and rawValue handles writing.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.EnergyUnit

object StringValueAdapterG : Adapter<EnergyUnit> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): EnergyUnit {
        // The !! makes a JSON null fail here rather than produce a null unit.
        return EnergyUnit.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EnergyUnit
    ) {
        writer.value(value.rawValue)
    }
}
