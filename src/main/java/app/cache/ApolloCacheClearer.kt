/*
 * Implements the clear callback by removing every record from this client's normalized Apollo
 * cache store.
 */
package app.cache

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.apolloStore
import nn.AuthStateHolder

class ApolloCacheClearer(
    private val client: ApolloClient,
) : AuthStateHolder {
    override fun clear() {
        client.apolloStore.clearAll()
    }
}
