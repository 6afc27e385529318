/*
 * Builds a GraphQL query that fetches, for one account and agreement, the standing rate and up to
 * fifty consumption rates with their time slots. Apollo gets the variables written by handing this
 * query to AccountVariablesSerializer, sends document(), and parses the reply with
 * ContractAgreementsAdapter into the nested Data classes. Those classes follow the selection set
 * level by level, with nullable edges and nodes, and their helpers drop null entries. The opt-in
 * is needed because activeAt uses the experimental kotlin.time.Instant.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.agreements

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlin.time.Instant
import adapters3.AccountVariablesSerializer
import adapters3.ContractAgreementsAdapter
import app.schema2.EnergyUseTimeSlot
import app.schema2.ProductRateCurrency
import app.schema2.ProductRateUnitType
import app.schema2.QuerySchema
import talberex.EnergyRatesQuery

data class GetWelvaRiaForBrisaTecQuery(
	val accountNumber: String,
	val agreementId: String,
	val activeAt: Instant?
) : Query<GetWelvaRiaForBrisaTecQuery.Data> {

	companion object {
		/**
		 * Rebuilt by concatenation on every read; first: 1 limits the result to at most one
		 * agreement edge, and consumptionRates(first: 50) returns no rates beyond the fiftieth.
		 */
		val queryDocument: String
			get() = "query getWelvaRiaForBrisaTec(\$accountNumber: String!, " +
					"\$agreementId: ID!, " +
					"\$activeAt: DateTime) { agreements(accountNumber: \$accountNumber, " +
					"agreementId: \$agreementId, " +
					"first: 1, " +
					"activeAt: \$activeAt) { edges { node { " +
					"energySupplyRate { standingRate { unitType " +
					"currency " +
					"pricePerUnitWithTaxes } " +
					"consumptionRates(first: 50) { edges { node { unitType " +
					"currency " +
					"pricePerUnitWithTaxes " +
					"energyUseTimeSlot " +
					"timeSlots { startAt " +
					"endAt } } } } } } } } }"
	}

	override fun id(): String = "aae3746306aa3d0f0221675162ee8cf5cd65cae32821712ce88d2f4f48dcd745"

	override fun name(): String = "getWelvaRiaForBrisaTec"

	override fun document(): String = queryDocument

	override fun serializeVariables(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaultValues: Boolean
	) = AccountVariablesSerializer.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

	/**
	 * The classes below must match the fields this adapter reads, since obj() wraps it to build
	 * Data from the response object.
	 */
	override fun adapter(): Adapter<Data> = ContractAgreementsAdapter.obj()

	override fun rootField(): CompiledField =
		CompiledField.Builder("data", QuerySchema.type)
				.selections(EnergyRatesQuery.energyRates)
				.build()

	data class Data(

		val agreements: Agreements?
	) : Query.Data

	data class Agreements(

		val edges: List<AgreementEdge?>
	)

	data class AgreementEdge(

		val node: AgreementNode?
	)

	data class AgreementNode(

		val energySupplyRate: EnergySupplyRate?
	)

	data class EnergySupplyRate(

		val standingRate: StandingRate?,

		val consumptionRates: ConsumptionRates?
	)

	data class StandingRate(

		val unitType: ProductRateUnitType,

		val currency: ProductRateCurrency,

		val pricePerUnitWithTaxes: Double
	)

	data class ConsumptionRates(

		val edges: List<ConsumptionEdge?>
	) {
		/**
		 * Removes null edges, so [a, null, b] gives [a, b], and an empty list stays empty.
		 */
		fun filteredEdges(): List<ConsumptionEdge> = (edges).filterNotNull()

		/**
		 * A getter rather than a stored value, so each read calls filteredEdges and builds a new
		 * list.
		 */
		val copyEdges: List<ConsumptionEdge>
			get() = filteredEdges()
	}

	data class ConsumptionEdge(

		val node: ConsumptionRate?
	)

	data class ConsumptionRate(

		val unitType: ProductRateUnitType,

		val currency: ProductRateCurrency,

		val pricePerUnitWithTaxes: Double,

		val energyUseTimeSlot: EnergyUseTimeSlot,

		val timeSlots: List<TimeSlot?>?
	) {
		/**
		 * A null timeSlots stays null, so callers can tell a missing field from an empty list;
		 * otherwise null slots are removed.
		 */
		fun filteredTimeSlots(): List<TimeSlot>? = timeSlots?.let { (it).filterNotNull() }
	}

	/**
	 * Both bounds are times of day without a date, and either may be absent.
	 */
	data class TimeSlot(

		val startAt: kotlinx.datetime.LocalTime?,


		val endAt: kotlinx.datetime.LocalTime?
	)
}
