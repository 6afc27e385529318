/*
 * Builds the object type CuwebcontactItem with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class CuWebContactItemType {

  companion object {
    val type = ObjectType.Builder("CuwebcontactItem").build()
  }
}
