/*
 * Declares the UpdateBelmeTiaConfiguration GraphQL object type with no key fields or interfaces.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class UpdateBelmeTiaConfigurationType {
  companion object {
    val updateBelmeTiaConfiguration =
      ObjectType.Builder("UpdateBelmeTiaConfiguration").build()
  }
}
