/*
 * Builds the object type CuwebcontactItems with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class CuWebContactItemsType {

  companion object {
    val type = ObjectType.Builder("CuwebcontactItems").build()
  }
}
