package app.endpoint

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Production implementation that never uses the test endpoint.
 * Always returns false for useTest and throws on writes.
 */
object ProductionTestEndpointSettings : TestEndpointSettings {
  override var useTest: Boolean
    get() = false
    set(value) {
      // Any write throws, even writing false, so production callers must never set this flag.
      throw NotImplementedError("Should not be setting test endpoints in production")
    }

  override val useTestFlow: Flow<Boolean>
    get() = flowOf(false)
}
