package app.devicemanagement

import app.analytics4.AnalyticsProvider
import app.ble.ConnectionStatus
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/**
 * The connection status is captured once at construction and handed to produceWiFiDetailsViewState
 * as given.
 */
class WiFiDetailsViewModel(
  private val wifiConnectivityState: ConnectionStatus,
  private val analyticsProvider: AnalyticsProvider,
  private val analyticsDeviceType: String
) : ComposeViewModel<WiFiDetailsAction, WiFiDetailsViewState>() {
  @Composable
  override fun viewState(
    events: Flow<WiFiDetailsAction>
  ): WiFiDetailsViewState = produceWiFiDetailsViewState(
    events = events,
    wifiConnectivityState = wifiConnectivityState,
    analyticsProvider = analyticsProvider,
    analyticsDeviceType = analyticsDeviceType
  )

  /**
   * Connection status and device type vary per call; only AnalyticsProvider is bound in
   * FactoryImpl.
   */
  interface Factory : ComposeViewModelFactory<WiFiDetailsAction, WiFiDetailsViewState> {
    fun create(
      wifiConnectivityState: ConnectionStatus,
      analyticsDeviceType: String
    ): ComposeViewModel<WiFiDetailsAction, WiFiDetailsViewState>
  }

  class FactoryImpl(
    private val analyticsProvider: AnalyticsProvider
  ) : Factory {
    /**
     * Builds a new view model on every call.
     */
    override fun create(
      wifiConnectivityState: ConnectionStatus,
      analyticsDeviceType: String
    ): ComposeViewModel<WiFiDetailsAction, WiFiDetailsViewState> = WiFiDetailsViewModel(
      wifiConnectivityState,
      analyticsProvider,
      analyticsDeviceType
    )
  }
}
