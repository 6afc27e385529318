/*
 * Builds a ktor HttpClient on the Android engine with content negotiation using kotlinx JSON. Each
 * call to getClientConfig creates a new client. The setup is split into extension functions
 * chained from the client block to ContentNegotiation and down to the Json builder.
 */
package network

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

class HttpClientProvider : ClientProvider {
    override fun getClientConfig(): HttpClient {
       return HttpClient(Android, block = {
           installContentNegotiation()
       })
    }

    private fun HttpClientConfig<*>.installContentNegotiation() {
        install(ContentNegotiation) {
            configureJson()
        }
    }

    private fun ContentNegotiationConfig.configureJson() {
        json(Json {
            configureJsonOptions()
        })
    }

    private fun JsonBuilder.configureJsonOptions() {
        // Serialized JSON bodies carry indentation and line breaks.
        prettyPrint = true
    }

}
