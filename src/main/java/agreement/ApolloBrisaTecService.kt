package agreement

import M4.e_2
import S4.e
import S4.v
import S4.y
import account.model.Account
import app.agreements.GetAgreementsForMeterQuery
import app.agreements.GetWelvaRiaForBrisaTecQuery
import app.energy.meter.MeterPoint
import apollo.errors.awaitData

class ApolloBrisaTecService(private val client: L4.b_2)
    : AccountMeterRepository {
    // Turns each watched response into the product agreements it contains.
    private class MappedFlow(private val upstream: kotlinx.coroutines.flow.Flow<e_2<GetAgreementsForMeterQuery.AgreementsData>>)
        : kotlinx.coroutines.flow.Flow<List<BrisaTec>> {

        /**
         * Every upstream value must be an e_2 whose a() holds AgreementsData; any other value
         * fails the cast.
         */
        private class MappingCollector<T>(private val collector: kotlinx.coroutines.flow.FlowCollector<List<BrisaTec>>) : kotlinx.coroutines.flow.FlowCollector<T> {
            override suspend fun emit(value: T) {
                return collector.emit(
                    ((value as e_2<*>).a() as GetAgreementsForMeterQuery.AgreementsData).toProductAgreements()
                )
            }
        }

        override suspend fun collect(
            collector: kotlinx.coroutines.flow.FlowCollector<List<BrisaTec>>
        ) {
            // Each collection of this flow collects upstream again, so mapping reruns for every
            // collector.
            upstream.collect(MappingCollector(collector))
        }
    }

    override fun brisaTec(account: Account, meter: MeterPoint)
        : kotlinx.coroutines.flow.Flow<List<BrisaTec>> {
        val flow = client
            .n0(GetAgreementsForMeterQuery(
                accountNumber = account.number,
                mpan = meter.id.value
            ))
            .e( S4.j_2.CacheOnly )
            .v( S4.j_2.CacheOnly )
            .y()
        return MappedFlow(flow)
    }

    override suspend fun getBrisaTecRates(
        account: Account,
        agreementId: BrisaTecId,
        now: kotlin.time.Instant
    )
        : AgreementRates {
        val query = GetWelvaRiaForBrisaTecQuery(
                accountNumber = account.number,
                agreementId = agreementId.id,
                validFrom = now)
        val result = client.n0(query).e( S4.j_2.NetworkOnly )
            .v( S4.j_2.NetworkOnly )
            .awaitData()
        // toTariff throws IllegalArgumentException when the first agreement lacks a usable
        // standing charge or rates.
        return result.toTariff()
    }

    override suspend fun fetchAccountMeterReading(account: Account,
                                                  meter: MeterPoint) {
        // The returned data is discarded; callers see only normal completion or a thrown error.
        client.n0(GetAgreementsForMeterQuery(
                accountNumber = account.number,
                mpan = meter.id.value
        ))
        .e( S4.j_2.NetworkOnly )
        .v( S4.j_2.NetworkOnly )
        .awaitData()
    }
}
