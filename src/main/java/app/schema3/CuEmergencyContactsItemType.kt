/*
 * Builds the object type CuemergencycontactsItem with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class CuEmergencyContactsItemType {

  companion object {
    val type = ObjectType.Builder("CuemergencycontactsItem").build()
  }
}
