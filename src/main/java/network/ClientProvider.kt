/*
 * Supplies a ktor HttpClient so callers need not build one themselves.
 */
package network

import io.ktor.client.HttpClient

interface ClientProvider {
    fun getClientConfig(): HttpClient
}
