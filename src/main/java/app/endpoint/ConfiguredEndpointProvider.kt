package app.endpoint

import app.environment.Environment
import app.kraken.selection.KrakenSelectionRepository

/**
 * Provides the endpoint configuration based on the current Kraken selection,
 * test mode setting, and any instrumentation test overrides.
 */
class ConfiguredEndpointProvider internal constructor(
  private val instrumentationTestOverrides: InstrumentationTestOverrides,
  private val krakenSelectionRepository: KrakenSelectionRepository,
  private val testEndpointSettings: TestEndpointSettings
) : EndpointConfigProvider {

  override fun getConfig(): Environment {
    val baseConfig = selectConfig(krakenSelectionRepository.getSelectedKraken(), testEndpointSettings.useTest)
    val serverUrl = instrumentationTestOverrides.getServerUrl()
    // A non-null override server URL replaces only baseUrl. Every other environment field still
    // comes from the selected Kraken and the test flag.
    return serverUrl?.let { baseConfig.copy(baseUrl = it) } ?: baseConfig
  }
}
