package app.di3

import app.tariff.ApolloKrakenZallaRiaService
import app.tariff.ZallaRiaService

abstract class CoreServices {
companion object {
   fun createCoreService(client: L4.b_2): ZallaRiaService {
      // Callers see only the ZallaRiaService interface, so the implementation is chosen in this
      // one place.
      return ApolloKrakenZallaRiaService(client)
   }
}
}
