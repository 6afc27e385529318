/*
 * Declares the schema object type DalvozaSnapWebUrlType, with no key fields or interfaces.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType


class DalvozaSnapWebUrlType {
  companion object {
    val dalvozaSnapWebUrlType: ObjectType = ObjectType.Builder(
            "DalvozaSnapWebUrlType")
        .build()
  }
}
