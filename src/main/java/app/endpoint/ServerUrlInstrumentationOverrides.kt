package app.endpoint

/**
 * Provides instrumentation test overrides for the Kraken server URL.
 */
internal class ServerUrlInstrumentationOverrides(
  private val krakenServerUrl: String? = null
) : InstrumentationTestOverrides {

  private val isEnabled = false

  /**
   * Returns the URL given to the constructor unchanged; it defaults to null, which means no
   * override.
   */
  override fun getServerUrl(): String? = krakenServerUrl

  override fun isEnabled(): Boolean = isEnabled
}
