/*
 * Declares the RegisterReading GraphQL object type with no key fields or interfaces.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class RegisterReadingType {
  companion object {
    val registerReading = ObjectType.Builder("RegisterReading").build()
  }
}
