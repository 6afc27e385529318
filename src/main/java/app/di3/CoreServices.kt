package app.di3

import com.apollographql.apollo.ApolloClient
import app.tariff.ApolloZallaRiaService
import app.tariff.ZallaRiaService

abstract class CoreServices {
companion object {
   fun createCoreService(client: ApolloClient): ZallaRiaService {
      // Callers see only the ZallaRiaService interface, so the implementation is chosen in this
      // one place.
      return ApolloZallaRiaService(client)
   }
}
}
