// Meter area of the stand-in backend: each property's supply points (meters), held in memory, and the resolvers of
// stubs/graphql/resources/stubs/graphql/meter.graphqls over them. Queries read this data; tests fill it before the
// app asks.
package stubs.graphql

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.ConcurrentHashMap

class MeterArea : BackendArea {
    override val schemaResource = "/stubs/graphql/meter.graphqls"

    /**
     * One supply point of a property: its Kraken id, its market id (POD for electricity, PDR for gas in Italy, SPIN
     * in Japan), whether it is smart, its contracted amperage and its agreements.
     */
    data class SupplyPoint(
        val id: String,
        val marketId: String,
        val isSmartMeter: Boolean = false,
        val amperage: Int? = null,
        val agreements: List<Agreement> = emptyList(),
    )

    /**
     * An agreement for a product (productType: ElectricitySingleStepProduct or ElectricitySteppedProduct), dates
     * ISO-8601, with the product's standing charges and unit (consumption) charges.
     */
    data class Agreement(
        val id: Int,
        val productName: String,
        val validFrom: String?,
        val validTo: String?,
        val isActive: Boolean = true,
        val productType: String = "ElectricitySingleStepProduct",
        val standingCharges: List<StandingCharge> = emptyList(),
        val consumptionCharges: List<ConsumptionCharge> = emptyList(),
    )

    /** A standing charge: its unit (e.g. YEN_PER_DAY), price including tax and, for above-threshold units, the threshold. */
    data class StandingCharge(val unitType: String, val pricePerUnitIncTax: Double, val threshold: Double? = null)

    /** A unit charge: its unit (e.g. KWH_CONSUMPTION), price including tax and, for stepped products, its step and band. */
    data class ConsumptionCharge(
        val unitType: String,
        val pricePerUnitIncTax: Double,
        val stepStart: Int? = null,
        val stepEnd: Int? = null,
        val band: String? = null,
    )

    /** A property's electricity and gas supply points. */
    data class PropertyMeters(val electricity: List<SupplyPoint> = emptyList(), val gas: List<SupplyPoint> = emptyList())

    /** An account's agreement as Texas shows it: its id and its total rate per kWh (the app reads it as dollars), subscription fees included. */
    data class AccountAgreement(val id: String, val totalApplicableRate: Double)

    /** Agreements by account number. */
    val accountAgreements = ConcurrentHashMap<String, List<AccountAgreement>>()

    /** Supply points by property id. */
    val propertyMeters = ConcurrentHashMap<String, PropertyMeters>()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .type("Query") {
            it.dataFetcher("property", fetch { env ->
                val id = env.getArgument<String>("id")!!
                propertyMeters[id]?.let { meters ->
                    mapOf(
                        "id" to id,
                        "electricitySupplyPoints" to meters.electricity.map { point ->
                            mapOf(
                                "id" to point.id, "pod" to point.marketId, "spin" to point.marketId, "isSmartMeter" to point.isSmartMeter,
                                "supplyDetails" to listOf(mapOf("amperage" to point.amperage)), "agreements" to point.agreements,
                            )
                        },
                        "gasSupplyPoints" to meters.gas.map { point ->
                            mapOf("id" to point.id, "pdr" to point.marketId, "isSmartMeter" to point.isSmartMeter)
                        },
                    )
                }
            })
                .dataFetcher("agreement", fetch { env ->
                    val id = env.getArgument<String>("id")!!
                    propertyMeters.values.flatMap { it.electricity + it.gas }.flatMap { it.agreements }
                        .firstOrNull { it.id.toString() == id }?.let(::agreementMap)
                })
        }
        .type("MeterElectricitySupplyPoint") {
            it.dataFetcher("agreements", fetch { env ->
                val onlyActive = env.getArgument<Boolean>("onlyActive") ?: false
                @Suppress("UNCHECKED_CAST")
                (env.getSource<Map<String, Any?>>()!!["agreements"] as List<Agreement>).filter { !onlyActive || it.isActive }.map(::agreementMap)
            })
        }
        .type("AccountType") {
            it.dataFetcher("agreements", fetch { env ->
                val number = env.getSource<Map<String, Any?>>()!!["number"] as String? ?: return@fetch null
                val id = env.getArgument<String>("id")
                accountAgreements[number].orEmpty().filter { id == null || it.id == id }
            })
        }
        .type("ProductInterface") { it.typeResolver { env -> env.schema.getObjectType((env.getObject<Map<String, Any?>>())["typename"] as String) } }

    private fun agreementMap(agreement: Agreement) = mapOf(
        "id" to agreement.id, "validFrom" to agreement.validFrom, "validTo" to agreement.validTo,
        "product" to mapOf(
            "typename" to agreement.productType, "displayName" to agreement.productName, "params" to null,
            "standingCharges" to agreement.standingCharges, "consumptionCharges" to agreement.consumptionCharges,
        ),
    )

    private fun fetch(block: (DataFetchingEnvironment) -> Any?) = DataFetcher { env -> block(env) }
}
