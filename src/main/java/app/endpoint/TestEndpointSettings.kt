package app.endpoint

import kotlinx.coroutines.flow.Flow

/**
 * Interface for managing test endpoint settings.
 * Allows switching between production and test endpoints.
 */
interface TestEndpointSettings {

  var useTest: Boolean

  /**
   * The observable form of useTest; implementations report the same value as the property.
   */
  val useTestFlow: Flow<Boolean>

  /**
   * The current value of useTest, read once.
   */
  val isUseTest: Boolean
    get() = useTest
}
