package agreement

import L4.b_2
import S4.e
import S4.j_2
import S4.v
import S4.y
import app.energy.meter.MeterPoint
import app.graphql.operations.GetProductAgreementsForPropertyQuery
import app.graphql.operations.GetWelvaRiaForAgreementQuery
import apollo.errors.awaitData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ApolloBrisaTecService2(
    private val client: b_2,
) : BrisaTecService {

    override suspend fun getBrisaTecRates(agreementId: BrisaTecId): AgreementRates {
        val rates = client.n0(GetWelvaRiaForAgreementQuery(agreementId.id))
            .e(j_2.NetworkOnly).v(j_2.NetworkOnly).awaitData()
        return TariffMapper.toWelvaRia(rates)
    }

    override fun productAgreements(propertyId: String, meter: MeterPoint): Flow<List<BrisaTec>> {
        // The watch is built once per call, so every collector of the returned flow collects the
        // same watch.
        val watch = client.n0(GetProductAgreementsForPropertyQuery(propertyId))
            .e(j_2.CacheOnly).v(j_2.CacheOnly).y()

        return object : Flow<List<BrisaTec>> {
            override suspend fun collect(collector: FlowCollector<List<BrisaTec>>) =
                watch.collect { response ->
                    val tariffRates = TariffMapper.findAgreementsById(response.a(), meter.id)
                    collector.emit(tariffRates)
                }
        }
    }

    /**
     * Sends the same query that productAgreements watches, but with NetworkOnly instead of
     * CacheOnly, and discards the data.
     */
    override suspend fun fetchPropertyReadings(propertyId: String) {
        client.n0(GetProductAgreementsForPropertyQuery(propertyId))
            .e(j_2.NetworkOnly).v(j_2.NetworkOnly).awaitData()
    }

}
