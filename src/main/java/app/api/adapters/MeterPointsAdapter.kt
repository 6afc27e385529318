/*
 * Converts one property of the plan details query between JSON and its PlanProperty type: a
 * nullable list of meter points, a nullable id and the required __typename. Meter points are
 * delegated element by element to ServiceProviderAdapter, whose agreements go on to
 * PropertyProductAdapter, so a single call walks the whole nested tree in both directions.
 */
package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.electricity.query.GetPlanDetailsQuery
import app.electricity.query.GetPlanDetailsQuery.PlanMeterPoint
import app.electricity.query.GetPlanDetailsQuery.PlanProperty

object MeterPointsAdapter : Adapter<GetPlanDetailsQuery.PlanProperty> {
    private val FIELD_NAMES = listOf("meterPoints", "id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlanProperty {
        var meterPoints: List<PlanMeterPoint?>? = null
        var id: String? = null
        var typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Each meter point may be null and the list itself may be null, so a meterPoints
                // value of null yields null, while an empty array yields an empty list.
                0 -> meterPoints =
                    ServiceProviderAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)

                1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return PlanProperty(
                    meterPoints = meterPoints,
                    id = id,
                    __typename = typename ?: missingField(reader, "__typename")
                )
            }
        }
    }

    /**
     * Writes every field, including nulls, in the order meterPoints, id, __typename; the enclosing
     * braces come from the caller's obj() wrapper.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlanProperty
    ) {
        writer.name("meterPoints")
        ServiceProviderAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.meterPoints)
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
