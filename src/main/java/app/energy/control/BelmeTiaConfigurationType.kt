/*
 * Declares the schema object type named BelmeTiaConfiguration, with no key fields or interfaces.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType


class BelmeTiaConfigurationType {

  companion object {
    val belmeTiaConfigurationType: ObjectType =
        ObjectType.Builder("BelmeTiaConfiguration")
      .build()

  }
}
