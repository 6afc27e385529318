/*
 * Sends a BOOST bump-charge request for a device, waits one second, then asks the settings
 * repository to refresh that device's settings for the account.
 */
package fentania

import account.model.Account
import app.bumpcharge.repository.BumpChargeRepository
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.tormevik.model.FentaNiaDevice
import app.tormevik.model.SmartSessionAction
import app.fentania.repository.FentaNiaDeviceSettingsRepository
import kotlinx.coroutines.delay

class StartBumpChargeAndRefreshDeviceStatusUseCaseImpl(
    private val bumpChargeRepository: BumpChargeRepository,
    private val deviceStateRepository: FentaNiaDeviceSettingsRepository,
    private val logger: AppLogger,
) : StartBumpChargeUseCase {
    override suspend fun invoke(
        account: Account,
        device: FentaNiaDevice,
    ) {
        bumpChargeRepository.bumpCharge(
            deviceId = device.id,
            action = SmartSessionAction.BOOST,
        )

        // Suspends without blocking a thread; if the caller is cancelled here, the refresh is
        // skipped.
        delay(1000L)

        // Only a DomainException from the refresh is caught and logged; failures from bumpCharge
        // propagate.
        try {
            deviceStateRepository.updateDeviceSettings(account.number, device.toDeviceId())
        } catch (ex: DomainException) {
            logger.reportError(ex)
        }
    }
}
