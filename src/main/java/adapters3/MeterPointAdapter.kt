/*
 * Parses a polymorphic meter point in two stages. First, the shared fields __typename, id and
 * isSmartMeter are read. Then the same JSON object is read again for each type condition that
 * __typename satisfies: TypenameOnlyAdapter fills onElectricityMeterPoint and SerialAdapter fills
 * onGasMeterPoint. A condition that does not match leaves its fragment null. SmartMeterNodeAdapter
 * reaches this adapter with true on forNullable, unlike the false used for ConsentNodeAdapter,
 * SmartMeterNodeAdapter and SupplyPointsAdapter, and this lines up with the reader.rewind() calls
 * here. toJson writes the shared fields, then lets each non-null fragment adapter add its own
 * fields.
 */
package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.agreements.GetMetersForPropertyQuery
import app.graphql.api.FieldErrors
import app.graphql.api.TypeConditions

object MeterPointAdapter : Adapter<GetMetersForPropertyQuery.MeterPoint> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "isSmartMeter")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetMetersForPropertyQuery.MeterPoint {
        var __typename: String? = null
        var id: String? = null
        var isSmartMeter: Boolean? = null
        var onElectricityMeterPoint:
            GetMetersForPropertyQuery.OnElectricityMeterPoint?
            = null
        var onGasMeterPoint: GetMetersForPropertyQuery.OnGasMeterPoint? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> isSmartMeter = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // __typename must be present before any fragment test, because the conditions are matched
        // against it. If it is missing, check throws IllegalStateException with this message.
        check(__typename != null) {
            "__typename was not found"
        }
        // Each matching fragment re-reads the same object from the start
        if (TypeConditions.matches(
                TypeConditions.typeCondition("ElectricityMeterPoint"),
                customScalarAdapters.falseVariables,
                __typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null,
            )
        ) {
            // The loop above has already read past every field of the object, so the fragment
            // adapter needs the reader back at the object's start to see them.
            reader.rewind()
            onElectricityMeterPoint = TypenameOnlyAdapter.fromJson(reader, customScalarAdapters)
        } else {
            onElectricityMeterPoint = null
        }
        if (TypeConditions.matches(
                TypeConditions.typeCondition("GasMeterPoint"),
                customScalarAdapters.falseVariables,
                __typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null,
            )
        ) {
            reader.rewind()
            onGasMeterPoint = SerialAdapter.fromJson(reader, customScalarAdapters)
        } else {
            onGasMeterPoint = null
        }
        // Missing id or isSmartMeter are reported only after the fragments are read, so both
        // fragment reads still happen on a response that lacks these fields.
        if (id == null) {
            FieldErrors.missingField(reader, "id")
        }
        if (isSmartMeter == null) {
            FieldErrors.missingField(reader, "isSmartMeter")
        }
        return GetMetersForPropertyQuery.MeterPoint(
            __typename,
            id,
            isSmartMeter,
            onElectricityMeterPoint,
            onGasMeterPoint,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMetersForPropertyQuery.MeterPoint,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("isSmartMeter")
        BooleanAdapter.toJson(
            writer,
            customScalarAdapters,
            value.isSmartMeter,
        )
        // Fragment fields go into the same object as the shared fields. For example, a gas meter
        // point writes __typename, id and isSmartMeter, then whatever SerialAdapter writes.
        if (value.onElectricityMeterPoint != null) TypenameOnlyAdapter.toJson(writer, customScalarAdapters, value.onElectricityMeterPoint)
        if (value.onGasMeterPoint != null) SerialAdapter.toJson(writer, customScalarAdapters, value.onGasMeterPoint)
    }
}
