/*
 * Creates the EldaRia service as an Apollo-backed implementation over the given client.
 */
package app.tariff2

import com.apollographql.apollo.ApolloClient
import eldaria.ApolloEldaRiaService
import eldaria.EldaRiaService

class ApiServiceFactory {
    fun create(apolloClient: ApolloClient): EldaRiaService {
        return ApolloEldaRiaService(apolloClient)
    }
}
