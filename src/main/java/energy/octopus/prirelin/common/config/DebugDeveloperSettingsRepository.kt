/*
 * Serves the endpoint and test-account lists from values the client returns under fixed keys, and
 * passes the chosen endpoint's id to endpointSettings. getCurrentEndpoint ties these together: it
 * resolves an id, then looks it up in a freshly read endpoint list.
 */
package energy.octopus.prirelin.common.config

import energy.octopus.prirelin.common.config.entity.Endpoint
import energy.octopus.prirelin.common.config.entity.TestAccount

import kotlin.reflect.typeOf

import rn.l_2

import tf.f_2

import wn.n_2

import zf.c_2

class DebugDeveloperSettingsRepository(
    private val remoteConfigClient: f_2,
    private val endpointSettings: c_2,
) : DeveloperSettingsRepository {

    private val json = n_2.b {
        e(true)
    }

    override fun getAvailableEndpoints(): List<Endpoint> {
        val endpointsJson = remoteConfigClient.c("endpoint_configurations")
        // Any failure here reaches the caller, unlike the test-account read below.
        return json.b(l_2.d(json.a(), typeOf<List<Endpoint>>()), endpointsJson) as List<Endpoint>
    }

    override fun getAvailableTestAccounts(): List<TestAccount> {
        val accountsJson = remoteConfigClient.c("test_accounts")
        return try {
            json.b(l_2.d(json.a(), typeOf<List<TestAccount>>()), accountsJson) as List<TestAccount>
        } catch (e: Exception) {
            emptyList()
        }
    }

    override fun getCurrentEndpoint(): Endpoint {
        val savedId = endpointSettings.g()
        // The remote default is only consulted when no endpoint has been saved
        val id = savedId ?: remoteConfigClient.c("default_endpoint")

        // The list is read again on every call, and first throws NoSuchElementException when no
        // entry's id matches.
        return getAvailableEndpoints().first { it.id == id }
    }

    override fun setCurrentEndpoint(endpoint: Endpoint) {
        endpointSettings.j(endpoint.id)
    }
}
