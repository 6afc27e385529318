/*
 * Builds the object type CuphonecontactsItems with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class CuPhoneContactsItemsType {

  companion object {
    val type = ObjectType.Builder("CuphonecontactsItems").build()
  }
}
