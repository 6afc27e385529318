/*
 * Declares the schema object type DalvozaVoucherType, with no key fields or interfaces.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType


class DalvozaVoucherType {

  companion object {
    val dalvozaVoucherType: ObjectType = ObjectType.Builder(
        "DalvozaVoucherType")
      .build()
  }
}
