/*
 * Declares the TariffGrid GraphQL object type, with no key fields or interfaces.
 */
package app.schema2

import com.apollographql.apollo.api.ObjectType


class TariffGrid {
  companion object {
    val definition = ObjectType.Builder("TariffGrid")
        .build()
  }
}
