/*
 * Builds the object type CuphonecontactsComponent with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class CuPhoneContactsComponentType {

  companion object {
    val type = ObjectType.Builder("CuphonecontactsComponent").build()
  }
}
