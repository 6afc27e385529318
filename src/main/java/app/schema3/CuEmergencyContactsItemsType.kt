/*
 * Builds the object type CuemergencycontactsItems with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class CuEmergencyContactsItemsType {

  companion object {
    val type = ObjectType.Builder("CuemergencycontactsItems").build()
  }
}
