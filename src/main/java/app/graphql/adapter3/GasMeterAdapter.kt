/*
 * Converts one gas meter of GetPrepayLedgersQuery into Meter1 and back, using the same shape as
 * the electricity meter. That shape is a required serial number, an optional fuel type and an
 * optional ledgers object read by GasPrepayLedgerAdapter. Keys may come in any order and are
 * matched by their position in RESPONSE_KEYS.
 */
package app.graphql.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import graphql.operations.GetPrepayLedgersQuery

/**
 * The GasMeter adapter.
 */
object GasMeterAdapter : Adapter<GetPrepayLedgersQuery.Meter1> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPrepayLedgersQuery.Meter1 {
		var serialNumber: kotlin.String? = null
		var fuelType: kotlin.String? = null
		var prepayLedgers: GetPrepayLedgersQuery.PrepayLedgers1? = null
		while (true) {
			when (reader.selectName(RESPONSE_KEYS)) {
				0 -> serialNumber = StringAdapter.fromJson(reader, customScalarAdapters)
				1 -> fuelType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				// The buffered obj(true) wrapper is what lets GasPrepayLedgerAdapter call rewind
				// on this nested object.
				2 -> prepayLedgers = GasPrepayLedgerAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// An object lacking serialNumber, for example one with only fuelType, fails in
		// missingField. The two optional fields simply stay null.
		return GetPrepayLedgersQuery.Meter1(
			serialNumber = serialNumber ?: missingField(reader, "serialNumber"),
			fuelType = fuelType,
			prepayLedgers = prepayLedgers
		)
	}

	/**
	 * All three fields are written every time, with a JSON null for either optional field that is
	 * absent.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPrepayLedgersQuery.Meter1) {
		writer.name("serialNumber")
		StringAdapter.toJson(writer, customScalarAdapters, value.serialNumber)
		writer.name("fuelType")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.fuelType)
		writer.name("prepayLedgers")
		GasPrepayLedgerAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.prepayLedgers)
	}

	private val RESPONSE_KEYS: List<String> = listOf(
		"serialNumber",
		"fuelType",
		"prepayLedgers"
	)
}
