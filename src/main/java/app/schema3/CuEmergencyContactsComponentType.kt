/*
 * Builds the object type CuemergencycontactsComponent with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class CuEmergencyContactsComponentType {

  companion object {
    val type = ObjectType.Builder("CuemergencycontactsComponent").build()
  }
}
