/*
 * Supplies the device management view state for the Wi-Fi details flow. viewState hands the
 * incoming WiFiDetailsEvent stream to produceDeviceManagementViewState, together with the BLE
 * session, analytics provider, analytics screen and device type held by this instance. FactoryImpl
 * is built once with the session and analytics provider, so callers of create only pass the
 * per-screen analytics values.
 */
package app.devicemanagement

import app.analytics4.AnalyticsScreen as Screen
import app.analytics4.AnalyticsProvider
import app.ble.BleSession
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

class DeviceManagementWiFiDetailsViewModel(
  private val deviceManager: BleSession,
  private val analyticsProvider: AnalyticsProvider,
  private val analyticsScreen: Screen,
  private val analyticsDeviceType: String
) : ComposeViewModel<WiFiDetailsEvent, DeviceManagementViewState>() {
  @Composable
  override fun viewState(
    events: Flow<WiFiDetailsEvent>
  ): DeviceManagementViewState = produceDeviceManagementViewState(
    events = events,
    deviceManager = deviceManager,
    analyticsProvider = analyticsProvider,
    analyticsScreen = analyticsScreen,
    analyticsDeviceType = analyticsDeviceType
  )

  /**
   * Creation needs only the analytics screen and device type; the session and provider come from
   * the implementing factory.
   */
  interface Factory : ComposeViewModelFactory<WiFiDetailsEvent, DeviceManagementViewState> {
    fun create(
      analyticsScreen: Screen,
      analyticsDeviceType: String
    ): ComposeViewModel<WiFiDetailsEvent, DeviceManagementViewState>
  }

  class FactoryImpl(
    private val deviceManager: BleSession,
    private val analyticsProvider: AnalyticsProvider
  ) : Factory {
    override fun create(
      analyticsScreen: Screen,
      analyticsDeviceType: String
    ): ComposeViewModel<WiFiDetailsEvent, DeviceManagementViewState> = DeviceManagementWiFiDetailsViewModel(
      deviceManager,
      analyticsProvider,
      analyticsScreen,
      analyticsDeviceType
    )
  }
}
