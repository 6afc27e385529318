/*
 * Converts the electricity supply point of the meters-for-property query between JSON and its data
 * class, reading three optional fields in any order and writing them back in a fixed order.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.meterreadings.GetMetersForPropertyQuery

object ElectricitySupplyPointAdapter3 : Adapter<GetMetersForPropertyQuery.ElectricitySupplyPoint> {
    /**
     * The position of each name is the index selectName returns, so it must match the branches in
     * fromJson.
     */
    private val RESPONSE_NAMES = listOf("id", "pod", "isSmartMeter")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMetersForPropertyQuery.ElectricitySupplyPoint {
        var id: String? = null
        var pod: String? = null
        var isSmartMeter: Boolean? = null
        while (true) {
            // Any index outside 0 to 2 ends the loop; a field never seen stays null, and a
            // repeated one keeps the last value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> pod = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> isSmartMeter = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetMetersForPropertyQuery.ElectricitySupplyPoint(id, pod, isSmartMeter)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMetersForPropertyQuery.ElectricitySupplyPoint
    ) {
        // Fields go out in RESPONSE_NAMES order, each null written through its nullable adapter.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("pod")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pod)
        writer.name("isSmartMeter")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSmartMeter)
    }
}
