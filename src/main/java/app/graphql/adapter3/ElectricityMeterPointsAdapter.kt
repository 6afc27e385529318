/*
 * Converts one electricity meter point, which holds a list of meters that ElectricityMeterAdapter
 * reads one by one. Reading drops null meters before building the result, so a list read here is
 * written back by toJson without those entries.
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
 * The ElectricityMeterPoints adapter.
 */
object ElectricityMeterPointsAdapter : Adapter<GetPrepayLedgersQuery.ElectricityMeterPoint> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPrepayLedgersQuery.ElectricityMeterPoint {
		var meters: List<GetPrepayLedgersQuery.Meter?>? = null
		while (true) {
			when (reader.selectName(RESPONSE_KEYS)) {
				0 -> meters = ((ElectricityMeterAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// filterNotNull turns [m1, null, m2] into [m1, m2]. A null or missing meters list stays
		// null rather than becoming empty.
		return GetPrepayLedgersQuery.ElectricityMeterPoint(
			meters = meters?.filterNotNull()
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPrepayLedgersQuery.ElectricityMeterPoint) {
		writer.name("meters")
		((ElectricityMeterAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.meters)
	}

	private val RESPONSE_KEYS: List<String> = listOf(
		"meters"
	)
}
