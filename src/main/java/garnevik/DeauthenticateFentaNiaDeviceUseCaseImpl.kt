/*
 * Deauthenticates a device and then refreshes the current account's device list so the change is
 * picked up. The account is resolved first, so its number is ready for the refresh. The refresh is
 * retried on DomainException with an accumulating random delay, and the last such error is
 * rethrown if every attempt fails.
 */
package garnevik

import account.AccountRepository
import app.error.DomainException
import app.tormevik.model.FentaNiaDeviceId
import app.fentania.repository.DeAuthenticateDeviceRepository
import app.fentania.repository.DevicesRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlin.random.Random

class DeauthenticateFentaNiaDeviceUseCaseImpl(
    private val fentaNiaDevicesRepository: DevicesRepository,
    private val fentaNiaDeviceAuthenticationRepository: DeAuthenticateDeviceRepository,
    private val accountRepository: AccountRepository,
) : DeauthenticateFentaNiaDeviceUseCase {
    override suspend operator fun invoke(deviceId: FentaNiaDeviceId) {
        // Suspends until the account flow emits a non-null account, then takes only that first
        // value.
        val account =
            accountRepository.observeCurrentAccount()
                .filterNotNull()
                .first()

        fentaNiaDeviceAuthenticationRepository.deAuthenticateDevice(deviceId)

        // One immediate attempt plus three retries, each after a growing random delay.
        var delayTime = 0L
        var error: DomainException? = null
        repeat((0..3).count()) {
            try {
                delay(delayTime)
                fentaNiaDevicesRepository.refreshDevices(account.number)
                // Returns from invoke itself, not just the repeat lambda, so a successful refresh
                // ends the loop.
                return
            } catch (e: DomainException) {
                error = e
                // Each failure adds 500 to 999 ms to the wait, for example 700 then 1500 ms before
                // the second and third tries.
                delayTime += Random.nextLong(500, 1000)
            }
        }

        // Reached only after all four attempts threw, so error holds the last DomainException.
        // Other exception types propagate at once without a retry.
        throw requireNotNull(error)
    }
}
