/*
 * Declares the schema object type DalvozaRewardType, with no key fields or interfaces.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType


class DalvozaRewardType {

  companion object {
    val dalvozaRewardType: ObjectType = ObjectType.Builder(
        "DalvozaRewardType")
      .build()
  }
}
