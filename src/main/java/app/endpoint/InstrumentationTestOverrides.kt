package app.endpoint

/**
 * Interface for providing instrumentation test overrides.
 * Implementations can return either test overrides or no overrides.
 */
interface InstrumentationTestOverrides {
  /**
   * Null means no override, and callers then keep the selected environment's base URL.
   */
  fun getServerUrl(): String?
  fun isEnabled(): Boolean
}
