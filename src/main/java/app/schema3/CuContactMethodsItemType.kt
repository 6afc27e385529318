/*
 * Builds the object type CucontactmethodsItem with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class CuContactMethodsItemType {

  companion object {
    val type = ObjectType.Builder("CucontactmethodsItem").build()
  }
}
