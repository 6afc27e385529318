/*
 * Converts the top-level data of GetPrepayLedgersQuery between JSON and its Kotlin type, which
 * holds only an account. Reading hands the account object to AccountPropertiesAdapter, which walks
 * on down through properties, meter points and meters. Writing emits the same single field.
 */
package app.graphql.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import graphql.operations.GetPrepayLedgersQuery

/**
 * The AccountData adapter.
 */
object AccountDataAdapter : Adapter<GetPrepayLedgersQuery.Data> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPrepayLedgersQuery.Data {
		var account: GetPrepayLedgersQuery.Account? = null
		while (true) {
			when (reader.selectName(RESPONSE_KEYS)) {
				// Index 0 is the position of "account" in RESPONSE_KEYS, and the loop ends as soon
				// as selectName returns anything else. A JSON null or an absent key both leave
				// account null.
				0 -> account = AccountPropertiesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		return GetPrepayLedgersQuery.Data(
			account = account
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPrepayLedgersQuery.Data) {
		writer.name("account")
		AccountPropertiesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.account)
	}

	private val RESPONSE_KEYS =
		listOf("account")
}
