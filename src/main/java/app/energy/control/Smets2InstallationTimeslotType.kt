/*
 * Declares the Smets2InstallationTimeslotType schema object with no key fields, and type is a
 * getter alias for it.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType


class Smets2InstallationTimeslotType {

  companion object {
      val type: ObjectType get() = smets2InstallationTimeslotType
    val smets2InstallationTimeslotType: ObjectType =
        ObjectType.Builder("Smets2InstallationTimeslotType")
      .build()

  }
}
