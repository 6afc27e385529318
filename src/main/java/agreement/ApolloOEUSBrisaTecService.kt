package agreement

import S4.e
import S4.j_2
import S4.v
import S4.y
import Ul.G
import Yj.v0
import app.electricity.query.GetElectricityAgreementForMeterQuery
import app.electricity.query.GetLoadZoneForPropertyQuery
import app.electricity.query.GetWelvaRiaForAgreementIdQuery
import app.electricity.query.GetWholesaleRateForLoadZoneQuery
import app.energy.meter.MeterPoint
import apollo.errors.awaitData
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Serves ERCOT agreement and rate data through Apollo queries on the injected client.
 */
class ApolloOEUSBrisaTecService(
    private val client: L4.b_2,
) : ErcotRepository
{
    override suspend fun getWholesaleRates(ercotLoadZone: ErcotLoadZone): AdHocTimeVariableRate
    {
        val rqLoadZoneId = ercotLoadZone.toRqLoadZone()

        // Uses NetworkOnly, so wholesale rates are never read from the cache.
        return client.n0(GetWholesaleRateForLoadZoneQuery(rqLoadZoneId)).e(j_2.NetworkOnly).v(j_2.NetworkOnly).awaitData().settlementPointState()
    }

    override fun electricProductAgreements(propertyId: String, meter: MeterPoint): Flow<List<BrisaTec>>
    {
        // CacheOnly reads; fetchElectricProductAgreements fills the cache with NetworkOnly runs of
        // the same queries.
        val electricAgreementsFlow = client.n0(
            GetLoadZoneForPropertyQuery(propertyId)
        ).e(j_2.CacheOnly).v(j_2.CacheOnly).y().map { response ->
            response.a().property?.copyMeterPoints()?.map {
                it.loadZone
            }?.v0()?.toLoadZone() ?: throw IllegalStateException("No ERCOT loadzone was found.")
        }

        val agreementsFlow = client.n0(
            GetElectricityAgreementForMeterQuery(
                propertyId,
                meter.id.value,
            )
        ).e(j_2.CacheOnly).v(j_2.CacheOnly).y()

        return electricAgreementsFlow.G(agreementsFlow) { l, r ->
            r.a().buildProducts(l)
        }
    }

    override suspend fun fetchElectricProductAgreements(propertyId: String, meter: MeterPoint)
    {
        // Loads both queries from the network in parallel; the results themselves are not used here.
        coroutineScope {
            // coroutineScope returns only after both launches finish; a failure in either cancels
            // the other and is rethrown.
            launch {
                client.n0(
                    GetLoadZoneForPropertyQuery(propertyId)
                ).e(j_2.NetworkOnly).v(j_2.NetworkOnly).awaitData()
            }

            launch {
                client.n0(GetElectricityAgreementForMeterQuery(
                    propertyId,
                    meter.id.value,
                )).e(j_2.NetworkOnly).v(j_2.NetworkOnly).awaitData()
            }
        }
    }

    override suspend fun getStandardRates(accountNumber: String, agreementId: BrisaTecId): AgreementRates
    {
        // NetworkOnly, so the tariff is built from a fresh server response.
        val rs = client.n0(
            GetWelvaRiaForAgreementIdQuery(
                accountNumber = accountNumber,
                ercotPlanId = agreementId.id,
            )
        ).e(j_2.NetworkOnly).v(j_2.NetworkOnly).awaitData().buildTariff()

        return rs
    }
}
