/*
 * Apollo query that reads the agreements of one electricity supply point, identified by meterId.
 * The meter-id writer writes the variables, and the adapter parses the response into nested Data
 * down to each agreement Node and its product names. Most levels are nullable, so callers must
 * handle null at the supply point, at agreements and at each edge's node. The opt-in is needed
 * because Node's validity dates use kotlin.time.Instant.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.meterreadings

import kotlin.time.Instant
import app.energy4.ElectricitySupplyPointAdapter2
import app.energy4.MeterIdWriter
import app.graphql.types.QueryFields
import app.graphql5.ElectricityAccountFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class GetAgreementsForElectricityMeterQuery(
	val meterId: String,
) : Query<GetAgreementsForElectricityMeterQuery.Data> {
	override fun serializeVariables(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaultValues: Boolean,
	) {
		MeterIdWriter.writeMeterId(writer, this, customScalarAdapters, withDefaultValues)
	}

	override fun adapter(): Adapter<Data> {
		return ElectricitySupplyPointAdapter2.obj(false)
	}

	override fun id(): String {
		return "76958909af4b7287b376a5feae39ee340d3a58287edde75f66db34beba581306"
	}

	override fun document(): String {
		return document
	}

	data class Data(
		val electricitySupplyPoint: ElectricitySupplyPoint?,
	) : Query.Data
	data class ElectricitySupplyPoint(
		val agreements: Agreements?,
	)
	data class Agreements(
		val edges: List<Edge?>,
	) {
		/**
		 * Drops null edges so callers iterate only the present ones; a kept edge can still hold a
		 * null node.
		 */
		fun edgesFilterNotNull(): List<Edge> = edges.filterNotNull()
	}
	data class Edge(
		val node: Node?,
	)
	data class Node(
		val id: Int?,
		val validFrom: Instant?,
		val validTo: Instant?,
		val isActive: Boolean?,
		val product: Product?,
	)
	data class Product(
		val displayName: String,
		val fullName: String,
	)
	override fun name(): String {
		return "GetAgreementsForElectricityMeter"
	}

	override fun rootField(): CompiledField {
		return CompiledField.Builder("data", QueryFields.querySchema)
				.selections(ElectricityAccountFields.selections).build()
	}

	companion object {
		/**
		 * The query requests first: 10, so one call returns no more than 10 agreement edges.
		 */
		val document: String = "query GetAgreementsForElectricityMeter(\$meterId: ID!) { electricitySupplyPoint(id: \$meterId) { agreements(first: 10) { edges { node { id validFrom validTo isActive product { displayName fullName } } } } } }"
	}
}
