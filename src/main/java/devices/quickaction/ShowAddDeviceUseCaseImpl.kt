/*
 * Decides whether to offer the add-device option by combining the caller's hasDevices flag with
 * each eligibility list observed for the account.
 */
package devices.quickaction

import account.model.Account
import app.logging.AppLogger
import app.logging.reportError
import app.fentania.repository2.FentaNiaEligibilityRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class ShowAddDeviceUseCaseImpl(
    private val flexEligibilityRepository: FentaNiaEligibilityRepository,
    private val logger: AppLogger,
): ShowAddDeviceUseCase {
    override fun showAddDevice(account: Account, hasDevices: Boolean): Flow<Boolean> {
        // For example, hasDevices true with an empty list gives false, and hasDevices false gives
        // true for any list.
        return flexEligibilityRepository.observeEligibility(account)
            .map { compatibleDevices ->
                // show add device option if either user does not have devices or if they have eligible smart devices
                !hasDevices || compatibleDevices.isNotEmpty()
            }.catch { th ->
                if (th is CancellationException) throw th
                // Other errors are reported, and the flow then ends with no fallback value.
                logger.reportError(th)
            }
    }
}
