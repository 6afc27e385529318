/*
 * Drives a device card list for one account and property, with the device list fixed when the view
 * model is created. The view model keeps those values plus card mapping, status refresh, device
 * settings, preferences, telemetry, analytics and logging dependencies. It forwards them with the
 * event flow to a package-level viewState function, which returns the state during composition.
 * The state is either Hidden or Loaded with cards and an optional pending navigation. The factory
 * splits the inputs into shared dependencies and the per-call account, property and devices.
 */
package callano.viewmodel

import account.model.Account
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.cards.DeviceCard
import app.cards.DeviceCardsMapper
import app.devices2.Device
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.property3.Property
import app.fentania.repository.DeviceTelemetryRepository
import app.fentania.repository.FentaNiaDevicePreferencesRepository
import app.fentania.repository.FentaNiaDeviceSettingsRepository
import devices.quickaction.RefreshDeviceStatusDashboardUseCase
import kotlinx.coroutines.flow.Flow

class NorraVelViewModel(
    private val account: Account,
    private val property: Property,
    private val devices: List<Device>,
    private val deviceCardMapper: DeviceCardsMapper,
    private val refreshDeviceStatus: RefreshDeviceStatusDashboardUseCase,
    private val fentaNiaDeviceStateRepository: FentaNiaDeviceSettingsRepository,
    private val fentaNiaDevicePreferencesRepository: FentaNiaDevicePreferencesRepository,
    private val fentaNiaDeviceTelemetryRepository: DeviceTelemetryRepository,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger,
) : ComposeViewModel<NorraVelViewModel.NorraVelEvent, NorraVelViewModel.NorraVelViewState>() {

    @Composable
    override fun viewState(events: Flow<NorraVelEvent>): NorraVelViewState {
        // All state logic lives in norraVelViewState. This override only forwards the events
        // flow with the fixed inputs and dependencies.
        return callano.viewmodel.viewState(
            events,
            account,
            property,
            devices,
            deviceCardMapper,
            refreshDeviceStatus,
            fentaNiaDeviceStateRepository,
            fentaNiaDevicePreferencesRepository,
            fentaNiaDeviceTelemetryRepository,
            analyticsProvider,
            logger
        )
    }

    sealed interface NorraVelViewState {
        data object Hidden : NorraVelViewState
        /**
         * navigationState is nullable, so a Loaded state can hold cards with no navigation to act
         * on.
         */
        data class Loaded(
            val devices: List<DeviceCard>,
            val navigationState: NavigationState?
        ) : NorraVelViewState
    }

    /**
     * HandleDeviceSelected is the only case and carries the card the navigation is for.
     */
    sealed class NavigationState {
        data class HandleDeviceSelected(val device: DeviceCard) : NavigationState()
    }

    /**
     * Refresh and NavigationHandled carry no data, while DeviceTapped carries the tapped card, the
     * same type that HandleDeviceSelected holds.
     */
    sealed interface NorraVelEvent {
        data object Refresh : NorraVelEvent
        data object NavigationHandled : NorraVelEvent
        data class DeviceTapped(val device: DeviceCard) : NorraVelEvent
    }

    interface NorraVelViewModelFactory :
        ComposeViewModelFactory<NorraVelEvent, NorraVelViewState> {
        /**
         * Account, property and devices are supplied on each call, unlike the mapper and
         * repositories, which the implementing factory holds for all instances.
         */
        fun create(
            account: Account,
            property: Property,
            devices: List<Device>
        ): ComposeViewModel<NorraVelEvent, NorraVelViewState>
    }

    class DefaultNorraVelViewModelFactory(
        private val deviceCardMapper: DeviceCardsMapper,
        private val refreshDeviceStatus: RefreshDeviceStatusDashboardUseCase,
        private val fentaNiaDeviceStateRepository: FentaNiaDeviceSettingsRepository,
        private val fentaNiaDevicePreferencesRepository: FentaNiaDevicePreferencesRepository,
        private val fentaNiaDeviceTelemetryRepository: DeviceTelemetryRepository,
        private val analyticsProvider: AnalyticsProvider,
        private val logger: AppLogger,
    ) : NorraVelViewModelFactory {
        /**
         * The override narrows the return type to NorraVelViewModel, so code holding
         * DefaultNorraVelViewModelFactory gets the concrete class while interface callers see
         * ComposeViewModel.
         */
        override fun create(
            account: Account,
            property: Property,
            devices: List<Device>
        ): NorraVelViewModel {
            return NorraVelViewModel(
                account,
                property,
                devices,
                deviceCardMapper,
                refreshDeviceStatus,
                fentaNiaDeviceStateRepository,
                fentaNiaDevicePreferencesRepository,
                fentaNiaDeviceTelemetryRepository,
                analyticsProvider,
                logger
            )
        }
    }
}
