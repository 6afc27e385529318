// The tariff-agreement area of the stand-in backend: each British meter point's agreements (its tariff, from and to
// when), held in memory, and the resolvers of stubs/graphql/resources/stubs/graphql/tariffagreement.graphqls over them
// (J35: the tariff list asks for a meter point's agreements by its MPAN or MPRN). Served with MeterReadingArea.
package stubs.graphql

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap

class TariffAgreementArea : BackendArea {
    override val schemaResource = "/stubs/graphql/tariffagreement.graphqls"

    /**
     * An agreement for a tariff: its id, its tariff's short and full names, from and to when (ISO-8601; no end: open), and
     * its single unit rate and daily standing charge (pence, tax included).
     */
    data class Agreement(
        val id: Int,
        val displayName: String,
        val fullName: String,
        val validFrom: String,
        val validTo: String? = null,
        val unitRate: Double? = null,
        val standingCharge: Double? = null,
    )

    /** Electricity agreements by the meter point's MPAN. */
    val electricityAgreements = ConcurrentHashMap<String, List<Agreement>>()

    /** Gas agreements by the meter point's MPRN. */
    val gasAgreements = ConcurrentHashMap<String, List<Agreement>>()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .type("Query") {
            it.dataFetcher("meterPoints", fetch { env ->
                val mpan = env.getArgument<String>("mpan")
                val mprn = env.getArgument<String>("mprn")
                when {
                    mpan != null -> electricityAgreements[mpan]?.let { agreements ->
                        // The meter point's meters: none exports, so its agreements are read as import.
                        mapOf("typename" to "ElectricityMeterPointType", "id" to mpan, "meters" to emptyList<Any>(), "agreements" to agreements)
                    }
                    mprn != null -> gasAgreements[mprn]?.let { agreements ->
                        mapOf("typename" to "GasMeterPointType", "id" to mprn, "agreements" to agreements)
                    }
                    else -> null
                }
            })
                .dataFetcher("electricityAgreement", fetch { env -> agreementById(env, electricityAgreements, "ElectricityAgreementType", "StandardTariff") })
                .dataFetcher("gasAgreement", fetch { env -> agreementById(env, gasAgreements, "GasAgreementType", "GasTariffType") })
        }
        .type("AgreementType") { it.typeResolver { env -> env.schema.getObjectType(env.getObject<Map<String, Any?>>()["typename"] as String) } }
        .type("MeterPointType") { it.typeResolver { env -> env.schema.getObjectType(env.getObject<Map<String, Any?>>()["typename"] as String) } }
        .type("ElectricityMeterPointType") { it.dataFetcher("agreements", fetch { env -> agreements(env, "StandardTariff") }) }
        .type("GasMeterPointType") { it.dataFetcher("agreements", fetch { env -> agreements(env, "GasTariffType") }) }
        .type("TariffType") { it.typeResolver { env -> env.schema.getObjectType(env.getObject<Map<String, Any?>>()["typename"] as String) } }

    /**
     * The point's agreements: ended ones only with includeInactive, ones not begun yet left out with excludeFuture; each
     * agreement's tariff of the point's fuel ([tariffType]: a single-rate electricity tariff, or gas).
     */
    private fun agreements(env: DataFetchingEnvironment, tariffType: String): List<Map<String, Any?>> {
        val now = Instant.now()
        val includeInactive = env.getArgument<Boolean>("includeInactive") ?: true
        val excludeFuture = env.getArgument<Boolean>("excludeFuture") ?: false
        @Suppress("UNCHECKED_CAST")
        return (env.getSource<Map<String, Any?>>()!!["agreements"] as List<Agreement>).filter { agreement ->
            (includeInactive || agreement.validTo == null || Instant.parse(agreement.validTo) > now) &&
                (!excludeFuture || Instant.parse(agreement.validFrom) <= now)
        }.map { agreement ->
            mapOf(
                "id" to agreement.id, "validFrom" to agreement.validFrom, "validTo" to agreement.validTo,
                "tariff" to tariff(agreement, tariffType),
            )
        }
    }

    /** The agreement [env]'s id names among [agreements], as [type] with its tariff as [tariffType]; none: null. */
    private fun agreementById(env: DataFetchingEnvironment, agreements: Map<String, List<Agreement>>, type: String, tariffType: String): Map<String, Any?>? {
        val id = env.getArgument<String>("id")
        val agreement = agreements.values.flatten().firstOrNull { it.id.toString() == id } ?: return null
        return mapOf("typename" to type, "id" to id, "tariff" to tariff(agreement, tariffType))
    }

    private fun tariff(agreement: Agreement, tariffType: String) = mapOf(
        "typename" to tariffType, "displayName" to agreement.displayName, "fullName" to agreement.fullName,
        "unitRate" to agreement.unitRate, "standingCharge" to agreement.standingCharge,
    )

    private fun fetch(block: (DataFetchingEnvironment) -> Any?) = DataFetcher { env -> block(env) }
}
