/*
 * Converts one time slot of a consumption rate in GetWelvaRiaForBrisaTecQuery to and from a pair
 * of optional kotlinx.datetime.LocalTime values, startAt and endAt. Both go through K4.b_2 wrapped
 * in nullable(), in both directions. Neither is required, so an empty object yields a slot with
 * both times null.
 */
package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import app.agreements.GetWelvaRiaForBrisaTecQuery

object TimeSlotAdapter : Adapter<GetWelvaRiaForBrisaTecQuery.TimeSlot> {
    private val FIELD_NAMES = listOf("startAt", "endAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWelvaRiaForBrisaTecQuery.TimeSlot {
        var startAt: kotlinx.datetime.LocalTime? = null
        var endAt: kotlinx.datetime.LocalTime? = null
        // A repeated startAt or endAt key replaces the earlier value.
        loop@while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> startAt = K4.b_2.nullable().fromJson(reader, customScalarAdapters)
                1 -> endAt = K4.b_2.nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetWelvaRiaForBrisaTecQuery.TimeSlot(
            startAt = startAt, 
            endAt = endAt
        )
    }

    /**
     * Both keys are written on every call, startAt first, with JSON null for an unset time.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWelvaRiaForBrisaTecQuery.TimeSlot) {
        writer.name("startAt")
        K4.b_2.nullable().toJson(writer, customScalarAdapters, value.startAt)

        writer.name("endAt")
        K4.b_2.nullable().toJson(writer, customScalarAdapters, value.endAt)
    }
}
