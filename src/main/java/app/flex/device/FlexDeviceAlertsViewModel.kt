/*
 * Supplies the alerts screen state for one account and device by passing the incoming event flow,
 * along with its constructor values, to the composable deviceAlertsViewState. The repository and
 * logger are bound once in the factory, while account and device id are given on each create call.
 * ViewState holds only a message, which may be null.
 */
package app.flex.device

import account.model.Account
import androidx.compose.runtime.Composable
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.tormevik.model.FentaNiaDeviceId
import app.fentania.repository.AlertRepository
import kotlinx.coroutines.flow.Flow

class FlexDeviceAlertsViewModel(
    private val account: Account,
    private val deviceId: FentaNiaDeviceId,
    private val devicesAlertRepository: AlertRepository,
    private val logger: AppLogger,
) : ComposeViewModel<Any, FlexDeviceAlertsViewModel.ViewState>() {

    @Composable
    override fun viewState(events: Flow<Any>): ViewState {
        return deviceAlertsViewState(
            events = events,
            account = account,
            deviceId = deviceId,
            devicesAlertRepository = devicesAlertRepository,
            logger = logger,
        )
    }

    data class ViewState(val message: String?)

    /**
     * Being a fun interface, a single lambda taking account and device id can serve as the
     * factory.
     */
    fun interface FlexDeviceAlertsViewModelFactory : ComposeViewModelFactory<Any, ViewState> {
        fun create(account: Account, deviceId: FentaNiaDeviceId): ComposeViewModel<Any, ViewState>
    }

    internal class FlexDeviceAlertsViewModelFactoryImpl(
        private val devicesAlertRepository: AlertRepository,
        private val logger: AppLogger,
    ) : FlexDeviceAlertsViewModelFactory {

        /**
         * Each call builds a new view model that shares this factory's repository and logger.
         */
        override fun create(account: Account, deviceId: FentaNiaDeviceId) =
            FlexDeviceAlertsViewModel(
                account = account,
                deviceId = deviceId,
                devicesAlertRepository = devicesAlertRepository,
                logger = logger,
            )
    }
}
