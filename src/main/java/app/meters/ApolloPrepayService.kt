package app.meters

import graphql.operations.AddCreditToSmartMeterMutation
import graphql.operations.GetPrepayBalanceQuery
import graphql.operations.GetPrepayLedgersQuery
import graphql.types.SmartPrepayMeterAmountInput
import apollo.errors.apolloAwait
import S4.e
import S4.j_2
import S4.y
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import L4.b_2
import M4.X_2
import M4.e_2
import app.meters.PrepayMeter.MeterBalance

class ApolloPrepayService(
    private val authenticatedClient: b_2,
) : AccountService {
    /**
     * CacheFirst serves a cached ledger without a network call when one exists.
     */
    override fun watchAccounts(accountNumber: String): Flow<List<PrepayPayment>> =
        authenticatedClient.n0(GetPrepayLedgersQuery(accountNumber)).e(j_2.CacheFirst).y().prepayLedger()

    override suspend fun unlinkDevice(deviceId: String) {
        // NetworkOnly forces a fresh fetch; the result is not returned.
        authenticatedClient.n0(GetPrepayBalanceQuery(deviceId)).e(j_2.NetworkOnly).apolloAwait()
    }

    override suspend fun submitPayment(
        accountNumber: String,
        deviceId: String,
        amount: Int,
        paymentIntentId: String
    ) {
        // amount goes through as given, with no unit conversion here.
        authenticatedClient.c0(
            AddCreditToSmartMeterMutation(
                SmartPrepayMeterAmountInput(
                    accountNumber,
                    deviceId,
                    amount,
                    X_2.c_2(paymentIntentId)
                )
            )
        ).apolloAwait()
    }

    /**
     * CacheOnly never hits the network; NotLoaded is emitted until a balance is cached.
     */
    override fun watchDeviceStatus(deviceId: String): Flow<MeterBalance> =
        authenticatedClient.n0(GetPrepayBalanceQuery(deviceId)).e(j_2.CacheOnly).y().prepayBalance()

    override suspend fun closeAccount(accountNumber: String) {
        // NetworkOnly fetch of the ledger; the response is not returned.
        authenticatedClient.n0(GetPrepayLedgersQuery(accountNumber = accountNumber))
            .e(j_2.NetworkOnly).apolloAwait()
    }

    /**
     * A missing snapshot maps to NotLoaded rather than an error.
     */
    private fun Flow<e_2<GetPrepayBalanceQuery.Data>>.prepayBalance(): Flow<MeterBalance> =
        map { it.a().prepayBalanceSnapshot?.toBalanceModel() ?: MeterBalance.NotLoaded }

    private fun Flow<e_2<GetPrepayLedgersQuery.Data>>.prepayLedger(): Flow<List<PrepayPayment>> =
        map { it.a().account.toMeterList() }
}
