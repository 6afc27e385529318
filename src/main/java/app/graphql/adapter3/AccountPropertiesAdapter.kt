/*
 * Converts the account object of GetPrepayLedgersQuery, whose only field is a list of properties.
 * Each list element is an object handed to MeterPointsAdapter, and both the list itself and each
 * element may be null.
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
 * The AccountProperties adapter.
 */
object AccountPropertiesAdapter : Adapter<GetPrepayLedgersQuery.Account> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPrepayLedgersQuery.Account {
		var properties: List<GetPrepayLedgersQuery.Property?>? = null
		while (true) {
			when (reader.selectName(RESPONSE_KEYS)) {
				// Reading goes from outer to inner: nullable() accepts a null list, list() walks
				// the array, and obj() opens each element object before MeterPointsAdapter reads
				// it. Null elements are kept here, unlike in the meter-point lists that
				// MeterPointsAdapter builds.
				0 -> properties = ((MeterPointsAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		return GetPrepayLedgersQuery.Account(
			properties = properties
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPrepayLedgersQuery.Account) {
		writer.name("properties")
		((MeterPointsAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.properties)
	}

	private val RESPONSE_KEYS: List<String> = listOf(
		"properties"
	)
}
