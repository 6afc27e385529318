/*
 * Reports no server URL override and a disabled state on every call.
 */
package app.endpoint

/**
 * No-op implementation of InstrumentationTestOverrides.
 */
internal class NoInstrumentationOverrides : InstrumentationTestOverrides {
  override fun getServerUrl(): String? = null
  override fun isEnabled(): Boolean = false
}
