/*
 * Contract for listing endpoints and test accounts and for reading and storing the current
 * endpoint, implemented by both debug and release variants.
 */
package energy.octopus.prirelin.common.config

import energy.octopus.prirelin.common.config.entity.Endpoint
import energy.octopus.prirelin.common.config.entity.TestAccount

interface DeveloperSettingsRepository {

    fun getAvailableEndpoints(): List<Endpoint>

    fun getAvailableTestAccounts(): List<TestAccount>

    fun getCurrentEndpoint(): Endpoint

    fun setCurrentEndpoint(endpoint: Endpoint)
}
