/*
 * Implements PrepayRepository by combining meter data from MeterRepository with device status and
 * payment calls from AccountService. Meter lists come from watchMeters and are narrowed by
 * toPrepayMeters. They are then either read once or streamed with live status attached.
 */
package app.meters

import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty

class OctopusPrepayRepository(
        private val prepayService: AccountService,
        private val meterService: MeterRepository,
        private val logger: AppLogger
) : PrepayRepository {

    override suspend fun refreshPrepayMeters(propertyId: String) {
        // first() takes only the current meter snapshot and suspends until watchMeters emits; a
        // flow that completes without emitting makes it throw NoSuchElementException.
        val meters: List<PrepayMeter> = meterService.watchMeters(propertyId).first().toPrepayMeters()
        meters.map { meter ->
            try {
                prepayService.unlinkDevice(meter.smartDeviceId)
            } catch (e: DomainException) {
                logger.reportError(e)
            }
        }
    }

    override suspend fun refreshPropertyMeters(propertyId: String) {
        meterService.refreshMeters(propertyId)
    }

    private fun prepayMetersWithoutBalance(propertyId: String): Flow<List<PrepayMeter>> {
        return meterService.watchMeters(propertyId).map { meters -> meters.toPrepayMeters() }
    }

    /**
     * flatMapLatest drops the old status subscriptions whenever the meter list changes. combine
     * emits only after every status flow has emitted once, then re-emits the full list in meter
     * order: with two meters, a new status for the second gives [m1 with its last status, m2 with
     * the new one].
     */
    override fun getPrepayMeters(propertyId: String): Flow<List<PrepayMeter>> {
        // Attach each meter's live status; without meters the bare list is emitted.
        return prepayMetersWithoutBalance(propertyId).flatMapLatest { meters ->
            combine(
                    meters.map { meter ->
                        prepayService
                                .watchDeviceStatus(meter.smartDeviceId)
                                .map { balance -> meter.copy(balance = balance) }
                    }
            ) { it.toList() }
                    .onEmpty { emit(meters) }
        }
    }

    override fun getPrepayPayments(accountNumber: String): Flow<List<PrepayPayment>> =
            prepayService.watchAccounts(accountNumber)

    override suspend fun submitPrepayPayment(
            accountNumber: String,
            deviceId: String,
            amount: Int,
            paymentIntentId: String
    ) {
        prepayService.submitPayment(accountNumber, deviceId, amount, paymentIntentId)
    }

    override suspend fun refreshPrepayPayments(accountNumber: String) {
        prepayService.closeAccount(accountNumber)
    }

    override fun getPropertyMeterType(
            propertyId: String
    ): Flow<PrepayRepository.PropertyMeterType> =
            meterService.watchMeters(propertyId).map { meters ->
                when {
                    // This branch must come before the prepay-only check, or a mixed property
                    // would be reported as prepay-only; credit-only or empty lists fall through to
                    // HasCreditOrNone.
                    meters.hasPrepay() && meters.hasCredit() ->
                            PrepayRepository.PropertyMeterType.HasCreditAndPrepayMeters
                    meters.hasPrepay() -> PrepayRepository.PropertyMeterType.HasOnlyPrepayMeters
                    else -> PrepayRepository.PropertyMeterType.HasCreditOrNone
                }
            }
}
