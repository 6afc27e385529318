/*
 * Converts the Meter object of GetElectricityMeterRegistersQuery, which combines its own
 * __typename and id with an ElectricityRegisters fragment read from the same JSON object. fromJson
 * reads its own fields first, rewinds, and hands the reader to ElectricityRegistersAdapter. toJson
 * writes its two keys and then lets the fragment adapter add its keys to the same object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.StringAdapter
import account.tariffcodes.GetElectricityMeterRegistersQuery
import app.adapter3.ElectricityRegisters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PropertyNodeAdapter : Adapter<GetElectricityMeterRegistersQuery.Meter> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetElectricityMeterRegistersQuery.Meter {
        var __typename: String? = null
        var _id: String? = null
        var electricityRegisters: ElectricityRegisters? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment reads the same object again from its start
        reader.rewind()
        // rewind needs a reader that can replay the current object. The fragment is read before
        // the two require checks, so a missing __typename or id is reported only after the
        // fragment has been read.
        electricityRegisters = app.adapter3.ElectricityRegistersAdapter.fromJson(reader, customScalarAdapters)
        require(__typename != null) { missingField(reader, "__typename") }

        require(_id != null) { missingField(reader, "id") }

        return GetElectricityMeterRegistersQuery.Meter(
            __typename,
            _id,
            electricityRegisters,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetElectricityMeterRegistersQuery.Meter) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        // No name is written first: the fragment's keys go straight into the object the caller
        // opened, next to __typename and id.
        app.adapter3.ElectricityRegistersAdapter.toJson(writer, customScalarAdapters, value.electricityRegisters)
    }

    private val RESPONSE_NAMES = listOf(
        "__typename",
        "id",
    )
}
