/*
 * Converts one property of GetPrepayLedgersQuery, which holds two nullable lists of meter points:
 * electricity, handled by ElectricityMeterPointsAdapter, and gas, handled by
 * GasMeterPointsAdapter. Reading fills whichever keys are present, in any order. A missing key
 * leaves its list null, and null entries inside each list are dropped.
 */
package app.graphql.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import graphql.operations.GetPrepayLedgersQuery

/**
 * The MeterPoints adapter.
 */
object MeterPointsAdapter : Adapter<GetPrepayLedgersQuery.Property> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPrepayLedgersQuery.Property {
		var electricityMeterPoints: List<GetPrepayLedgersQuery.ElectricityMeterPoint?>? = null
		var gasMeterPoints: List<GetPrepayLedgersQuery.GasMeterPoint?>? = null
		while (true) {
			when (reader.selectName(RESPONSE_KEYS)) {
				// Indexes 0 and 1 follow the order of RESPONSE_KEYS. Swapping the entries there
				// without swapping these branches would put gas data into the electricity list.
				0 -> electricityMeterPoints = ((ElectricityMeterPointsAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
				1 -> gasMeterPoints = ((GasMeterPointsAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// For electricityMeterPoints [p, null] and no gasMeterPoints key, the result has [p] and a
		// null gas list.
		return GetPrepayLedgersQuery.Property(
			electricityMeterPoints = electricityMeterPoints?.filterNotNull(),
			gasMeterPoints = gasMeterPoints?.filterNotNull()
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPrepayLedgersQuery.Property) {
		writer.name("electricityMeterPoints")
		((ElectricityMeterPointsAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.electricityMeterPoints)
		writer.name("gasMeterPoints")
		((GasMeterPointsAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.gasMeterPoints)
	}

	private val RESPONSE_KEYS: List<String> = listOf(
		"electricityMeterPoints",
		"gasMeterPoints"
	)
}
