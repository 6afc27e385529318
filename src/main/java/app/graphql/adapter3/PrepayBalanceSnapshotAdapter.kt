/*
 * Converts a prepay balance snapshot of GetPrepayBalanceQuery: integer credit and debt amounts and
 * a timestamp, all required. Each key is matched by its position in RESPONSE_KEYS and read through
 * its own adapter. Once the loop ends, any field still null is reported through missingField. The
 * file-level opt-in is needed for kotlin.time.Instant, which the Kotlin standard library marks as
 * experimental.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.graphql.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import kotlin.time.Instant
import graphql.operations.GetPrepayBalanceQuery

/**
 * The PrepayBalanceSnapshot adapter.
 */
object PrepayBalanceSnapshotAdapter : Adapter<GetPrepayBalanceQuery.PrepayBalanceSnapshot> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPrepayBalanceQuery.PrepayBalanceSnapshot {
		var creditInPence: kotlin.Int? = null
		var debtInPence: kotlin.Int? = null
		var timestamp: Instant? = null

		while (true) {
			when (reader.selectName(RESPONSE_KEYS)) {
				0 -> creditInPence = IntAdapter.fromJson(reader, customScalarAdapters)
				1 -> debtInPence = IntAdapter.fromJson(reader, customScalarAdapters)
				2 -> timestamp = J4.a_2.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// The checks run in order, so an object missing both amounts reports creditInPence first.
		// A zero credit or debt is a real value and passes.
		return GetPrepayBalanceQuery.PrepayBalanceSnapshot(
			creditInPence = creditInPence ?: missingField(reader, "creditInPence"),
			debtInPence = debtInPence ?: missingField(reader, "debtInPence"),
			timestamp = timestamp ?: missingField(reader, "timestamp")
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPrepayBalanceQuery.PrepayBalanceSnapshot) {
		writer.name("creditInPence")
		IntAdapter.toJson(writer, customScalarAdapters, value.creditInPence)
		writer.name("debtInPence")
		IntAdapter.toJson(writer, customScalarAdapters, value.debtInPence)
		writer.name("timestamp")
		J4.a_2.toJson(writer, customScalarAdapters, value.timestamp)
	}

	private val RESPONSE_KEYS: List<String> = listOf(
		"creditInPence",
		"debtInPence",
		"timestamp"
	)
}
