package app.urls

import app.config.Config

/**
 * Builds the service paths of the Kraken backends from the app's configuration.
 */
class KrakenServicePathProvider(config: Config) : DefaultServicePathProvider(config)
