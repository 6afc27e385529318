/*
 * Reads the base URL from the endpoint config, calling getConfig() again on each access.
 */
package app.baseurl

import app.endpoint.EndpointConfigProvider

class EnvironmentBaseUrlProvider(
    private val environmentRepository: EndpointConfigProvider
) : BaseUrlProvider {

    override val url: String get() = environmentRepository.getConfig().baseUrl
}
