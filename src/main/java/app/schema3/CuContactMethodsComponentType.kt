/*
 * Builds the object type CucontactmethodsComponent with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class CuContactMethodsComponentType {

  companion object {
    val type = ObjectType.Builder("CucontactmethodsComponent").build()
  }
}
