/*
 * Converts one electricity meter of GetPrepayLedgersQuery: a required serial number, an optional
 * fuel type and an optional prepay ledgers object. Fields may arrive in any order, and each is
 * matched by its index in RESPONSE_KEYS. The ledgers object is passed to
 * ElectricityPrepayLedgerAdapter through a buffered wrapper.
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
 * The ElectricityMeter adapter.
 */
object ElectricityMeterAdapter : Adapter<GetPrepayLedgersQuery.Meter> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPrepayLedgersQuery.Meter {
		var serialNumber: kotlin.String? = null
		var fuelType: kotlin.String? = null
		var prepayLedgers: GetPrepayLedgersQuery.PrepayLedgers? = null
		while (true) {
			when (reader.selectName(RESPONSE_KEYS)) {
				0 -> serialNumber = StringAdapter.fromJson(reader, customScalarAdapters)
				1 -> fuelType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				// obj(true) buffers the ledgers object, so ElectricityPrepayLedgerAdapter can
				// rewind it and read it a second time for the fragment.
				2 -> prepayLedgers = ElectricityPrepayLedgerAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// serialNumber is the only required field: if it never appeared, missingField raises an
		// error. fuelType and prepayLedgers simply stay null.
		return GetPrepayLedgersQuery.Meter(
			serialNumber = serialNumber ?: missingField(reader, "serialNumber"),
			fuelType = fuelType,
			prepayLedgers = prepayLedgers
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPrepayLedgersQuery.Meter) {
		writer.name("serialNumber")
		StringAdapter.toJson(writer, customScalarAdapters, value.serialNumber)
		writer.name("fuelType")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.fuelType)
		writer.name("prepayLedgers")
		ElectricityPrepayLedgerAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.prepayLedgers)
	}

	/**
	 * The order here must match the when branches: 0 is serialNumber, 1 is fuelType, 2 is
	 * prepayLedgers.
	 */
	private val RESPONSE_KEYS: List<String> = listOf(
		"serialNumber",
		"fuelType",
		"prepayLedgers"
	)
}
