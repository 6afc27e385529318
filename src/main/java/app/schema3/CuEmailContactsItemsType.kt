/*
 * Builds the object type CuemailcontactsItems with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class CuEmailContactsItemsType {

  companion object {
    val type = ObjectType.Builder("CuemailcontactsItems").build()
  }
}
