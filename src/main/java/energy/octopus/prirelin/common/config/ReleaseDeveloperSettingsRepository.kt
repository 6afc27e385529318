/*
 * Fixed release behaviour: no endpoints or test accounts are offered, the current endpoint is
 * always a non-test "live" one, and selections are ignored.
 */
package energy.octopus.prirelin.common.config

import energy.octopus.prirelin.common.config.entity.Endpoint
import energy.octopus.prirelin.common.config.entity.TestAccount

import tf.b_2

class ReleaseDeveloperSettingsRepository(
    private val appConfigFetcher: b_2
) : DeveloperSettingsRepository {

    override fun getAvailableEndpoints(): List<Endpoint> = emptyList()

    override fun getAvailableTestAccounts(): List<TestAccount> = emptyList()

    /**
     * A new Endpoint is built on each call, so the fetcher's values are read every time.
     */
    override fun getCurrentEndpoint(): Endpoint = Endpoint(
        id = "live",
        name = "Live",
        baseUrl = appConfigFetcher.b(),
        webUrl = appConfigFetcher.e(),
        orgSecret = appConfigFetcher.i(),
        stripePublishableKey = appConfigFetcher.j(),
        isTest = false
    )

    override fun setCurrentEndpoint(endpoint: Endpoint) = Unit
}
