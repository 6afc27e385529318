/*
 * Builds the object type CucontactmethodsItems with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class CuContactMethodsItemsType {

  companion object {
    val type = ObjectType.Builder("CucontactmethodsItems").build()
  }
}
