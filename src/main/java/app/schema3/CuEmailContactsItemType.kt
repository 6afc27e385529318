/*
 * Builds the object type CuemailcontactsItem with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class CuEmailContactsItemType {

  companion object {
    val type = ObjectType.Builder("CuemailcontactsItem").build()
  }
}
