/*
 * Converts one gas meter point, a list of gas meters that GasMeterAdapter reads one by one. The
 * list is nullable and may hold null entries in JSON, but those entries are dropped when the
 * result is built.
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
 * The GasMeterPoints adapter.
 */
object GasMeterPointsAdapter : Adapter<GetPrepayLedgersQuery.GasMeterPoint> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPrepayLedgersQuery.GasMeterPoint {
		var meters: List<GetPrepayLedgersQuery.Meter1?>? = null
		while (true) {
			when (reader.selectName(RESPONSE_KEYS)) {
				0 -> meters = ((GasMeterAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// For a JSON list [a, null] the result holds [a], while a null list stays null. As a
		// result, a list read here is written back without its null entries.
		return GetPrepayLedgersQuery.GasMeterPoint(
			meters = meters?.filterNotNull()
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPrepayLedgersQuery.GasMeterPoint) {
		writer.name("meters")
		((GasMeterAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.meters)
	}

	private val RESPONSE_KEYS: List<String> = listOf(
		"meters"
	)
}
