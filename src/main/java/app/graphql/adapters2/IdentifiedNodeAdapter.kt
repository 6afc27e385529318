/*
 * Parses one gas meter item of GetMetersForPropertyQuery. It reads __typename and id, then rewinds
 * the same object and passes all of it to GasMeterAdapter2 for the fragment fields. The rewind
 * needs a buffered reader, which is why PropertyMetersRefAdapter wraps this adapter in obj(true).
 * Writing emits __typename and id first, then lets GasMeterAdapter2 add its fields to the same
 * object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import account.tariffcodes.GetMetersForPropertyQuery
import app.adapter3.GasMeterAdapter2

object IdentifiedNodeAdapter : Adapter<GetMetersForPropertyQuery.GasMeterItem> {
	private val RESPONSE_NAMES = listOf("__typename", "id")
	override fun fromJson(
		reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
	): GetMetersForPropertyQuery.GasMeterItem {
		var typename: kotlin.String? = null
		var id: kotlin.String? = null

		var i = 0
		val fromJson = GasMeterAdapter2.run {
			while (true) {
				// selectName skips keys that are not listed, so the else branch runs once no
				// further __typename or id remains in the object.
				i = reader.selectName(RESPONSE_NAMES)
				when (i) {
					0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
					1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
					else -> {
						// the fragment's fields are read from this same object
						reader.rewind()
						return@run GasMeterAdapter2.fromJson(reader, customScalarAdapters)
					}
				}
			}
		}

		// missingField throws, so a missing __typename or id stops the parse, and both values are
		// non-null in the constructor call below.
		if (typename == null) missingField(reader, "__typename")
		if (id == null) missingField(reader, "id")
		return GetMetersForPropertyQuery.GasMeterItem(typename, id, fromJson as app.adapter3.GasMeter)
	}

	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: GetMetersForPropertyQuery.GasMeterItem,
	) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		writer.name("id")
		StringAdapter.toJson(writer, customScalarAdapters, value.id)

		GasMeterAdapter2.toJson(writer, customScalarAdapters, value.gasMeter)
	}
}
