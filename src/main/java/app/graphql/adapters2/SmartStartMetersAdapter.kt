/*
 * Maps an electricity meter point of GetSmartElectricityReadingsQuery, with its smart start date,
 * id, type name and optional meters, to and from JSON. Each meter goes to ConsumptionAdapter,
 * which in turn hands its consumption to ConnectionAdapter2. This adapter is therefore the outer
 * layer of the readings tree below the meter point.
 */
package app.graphql.adapters2

import app.graphql.api.DateAdapter
import kotlinx.datetime.LocalDate
import app.graphql.MissingFieldException
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.nullable
import account.tariffcodes.GetSmartElectricityReadingsQuery

object SmartStartMetersAdapter : Adapter<GetSmartElectricityReadingsQuery.ElectricityMeterPoint> {
    private val RESPONSE_FIELDS = listOf("smartStartDate", "meters", "id", "__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSmartElectricityReadingsQuery.ElectricityMeterPoint {
        var smartStartDate: LocalDate? = null
        var meters: List<GetSmartElectricityReadingsQuery.Meter?>? = null
        var id: String? = null
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // The date passes through DateAdapter into a LocalDate; a JSON null yields no
                // date.
                0 -> smartStartDate = nullable(DateAdapter).fromJson(reader, customScalarAdapters)
                // Both the meters array and each of its entries may be JSON null. Null entries
                // survive parsing here and are removed when the result is built.
                1 -> meters = nullable(list(nullable(notNull(ConsumptionAdapter)))).fromJson(reader, customScalarAdapters)
                2 -> id = stringAdapter.fromJson(reader, customScalarAdapters)
                3 -> __typename = stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only id and __typename are required, so a point without a smart start date or meters
        // still parses.
        if (id == null) {
            missingField(reader, "id")
            throw MissingFieldException()
        }
        if (__typename == null) {
            missingField(reader, "__typename")
            throw MissingFieldException()
        }
        // meters?.filterNotNull() turns [a, null, b] into [a, b] and leaves a null list as null,
        // so code reading the result never sees null meters.
        return GetSmartElectricityReadingsQuery.ElectricityMeterPoint(
                smartStartDate = smartStartDate, meters = meters?.filterNotNull(), id = id, __typename = __typename
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSmartElectricityReadingsQuery.ElectricityMeterPoint) {
        writer.name("smartStartDate")
        nullable(DateAdapter).toJson(writer, customScalarAdapters, value.smartStartDate)

        writer.name("meters")
        nullable(list(nullable(notNull(ConsumptionAdapter)))).toJson(writer, customScalarAdapters, value.meters)
        writer.name("id")
        stringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("__typename")
        stringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    }
}
