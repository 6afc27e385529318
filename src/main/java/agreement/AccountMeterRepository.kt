@file:OptIn(kotlin.time.ExperimentalTime::class)

package agreement

import account.model.Account
import app.energy.meter.MeterPoint
import kotlinx.coroutines.flow.Flow
import kotlin.time.Instant

interface AccountMeterRepository {
    fun watchAccountMeters(
        account: Account,
        meter: MeterPoint,
    ): Flow<List<BrisaTec>>

    /**
     * The instant comes from the caller, and the result is the fee provider as of that time.
     */
    suspend fun getAccountAgreementAt(
        account: Account,
        agreementId: BrisaTecId,
        now: Instant,
    ): FeeProvider

    suspend fun fetchAccountMeterReading(
        account: Account,
        meter: MeterPoint,
    )
}
