package app.endpoint

import app.environment.Environment

/**
 * Interface for components that provide endpoint configuration.
 */
interface EndpointConfigProvider {
  /**
   * Returns the environment whose endpoints the app should talk to right now.
   */
  fun getConfig(): Environment
}
