/*
 * Converts the response data of GetPrepayBalanceQuery, whose single field is the
 * prepayBalanceSnapshot object. Reading hands that object to PrepayBalanceSnapshotAdapter through
 * obj() and nullable(). A null or absent snapshot therefore gives Data with a null field, while a
 * present snapshot must carry all three of its required fields.
 */
package app.graphql.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import graphql.operations.GetPrepayBalanceQuery

/**
 * The GetPrepayBalanceSnapshotData adapter.
 */
object PrepayBalanceSnapshotDataAdapter : Adapter<GetPrepayBalanceQuery.Data> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPrepayBalanceQuery.Data {
		var prepayBalanceSnapshot: GetPrepayBalanceQuery.PrepayBalanceSnapshot? = null
		while (true) {
			when (reader.selectName(RESPONSE_KEYS)) {
				0 -> prepayBalanceSnapshot = PrepayBalanceSnapshotAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		return GetPrepayBalanceQuery.Data(
			prepayBalanceSnapshot = prepayBalanceSnapshot
		)
	}

	/**
	 * Writes the name, then either the snapshot object or a JSON null.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPrepayBalanceQuery.Data) {
		writer.name("prepayBalanceSnapshot")
		PrepayBalanceSnapshotAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.prepayBalanceSnapshot)
	}

	private val RESPONSE_KEYS =
		listOf("prepayBalanceSnapshot")
}
