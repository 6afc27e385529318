/*
 * Builds the object type CuwebcontactComponent with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class CuWebContactComponentType {

  companion object {
    val type = ObjectType.Builder("CuwebcontactComponent").build()
  }
}
