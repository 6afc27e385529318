/*
 * Builds the object type CuphonecontactsItem with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class CuPhoneContactsItemType {

  companion object {
    val type = ObjectType.Builder("CuphonecontactsItem").build()
  }
}
