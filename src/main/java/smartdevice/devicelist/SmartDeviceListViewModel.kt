/*
 * Builds the view model behind a smart-device list screen for one device type. A caller obtains it
 * through Factory, which holds the shared BLE session, email populator and analytics provider and
 * adds the per-screen device type, analytics screen and email parts. The screen sends Event values
 * as a Flow. viewState hands that flow, together with every constructor value, to another
 * viewState overload, which yields the ViewState to render.
 */
package smartdevice.devicelist

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.async.Async
import app.ble.BleSession
import app.ble.ConnectionState
import app.ble.Device
import app.ble.SearchState
import app.devices2.DeviceType
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import faq.Email
import kotlinx.coroutines.flow.Flow
import smartdevice.email.PopulateSmartDeviceEmail
import smartdevice.devicelist.SmartDeviceListViewModel.Event
import smartdevice.devicelist.SmartDeviceListViewModel.ViewState

/**
 * deviceManager, populateSmartDeviceEmail and analyticsProvider come from Factory. The other
 * values are supplied to each create call, so one factory can serve several device types.
 */
class SmartDeviceListViewModel(
    private val deviceType: DeviceType,
    private val deviceManager: BleSession,
    private val analyticsScreen: AnalyticsScreen,
    private val emailAddress: Email.Address,
    private val emailSubject: Email.Subject,
    private val emailBody:
        (String, String, String, String, String?) -> Email.Body,
    private val populateSmartDeviceEmail: PopulateSmartDeviceEmail,
    private val analyticsProvider: AnalyticsProvider,
) : ComposeViewModel<Event, ViewState>() {

    /**
     * Lets callers depend on the create signature alone, without the shared dependencies that
     * Factory captures.
     */
    interface ViewModelFactory : ComposeViewModelFactory<Event, ViewState> {

        fun create(
            deviceType: DeviceType,
            analyticsScreen: AnalyticsScreen,
            emailAddress: Email.Address,
            emailSubject: Email.Subject,
            emailBody: (String, String, String, String, String?) -> Email.Body,
        ): SmartDeviceListViewModel
    }

    class Factory(
        private val deviceManager: BleSession,
        private val populateSmartDeviceEmail: PopulateSmartDeviceEmail,
        private val analyticsProvider: AnalyticsProvider,
    ) : ViewModelFactory {

        /**
         * Arguments are passed by position, so their order must follow the constructor's parameter
         * order.
         */
        override fun create(
            deviceType: DeviceType,
            analyticsScreen: AnalyticsScreen,
            emailAddress: Email.Address,
            emailSubject: Email.Subject,
            emailBody: (String, String, String, String, String?) -> Email.Body,
        ): SmartDeviceListViewModel =
            SmartDeviceListViewModel(
                deviceType,
                deviceManager,
                analyticsScreen,
                emailAddress,
                emailSubject,
                emailBody,
                populateSmartDeviceEmail,
                analyticsProvider,
            )
    }

    sealed class Event {

        data object OnEmailSupportClick : Event()
        data object OnFactoryResetModalHelpTapped : Event()
        data object OnFactoryResetModalHelpDone : Event()
        data class DeviceSelected(val device: Device) : Event()
        data object OnDeviceListJourneyComplete : Event()
        data object OnRefreshClick : Event()
    }

    /**
     * The defaults form the starting state: search idle, disconnected, no devices, no connected
     * device, email wrapped as Async(null), and the factory-reset modal hidden.
     */
    data class ViewState(
        val deviceSearchState: SearchState = SearchState.Idle,
        val deviceConnectionState: ConnectionState = ConnectionState.Disconnected,
        val devices: List<Device> = emptyList(),
        val connectedDevice: Device? = null,
        val email: Async<Email> = Async(null),
        val isFactoryResetModalVisible: Boolean = false,
    )

    /**
     * Marked Composable, so it runs only inside composition and recomputes the state from the
     * event flow there.
     */
    @Composable
    override fun viewState(events: Flow<Event>): ViewState =
        viewState(
            flow = events,
            deviceType = deviceType,
            deviceManager = deviceManager,
            analyticsScreen = analyticsScreen,
            emailAddress = emailAddress,
            emailSubject = emailSubject,
            emailBody = emailBody,
            emailBuilder = populateSmartDeviceEmail,
            analyticsProvider = analyticsProvider,
        )
}
