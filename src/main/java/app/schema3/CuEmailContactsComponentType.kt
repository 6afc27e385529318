/*
 * Builds the object type CuemailcontactsComponent with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class CuEmailContactsComponentType {

  companion object {
    val type = ObjectType.Builder("CuemailcontactsComponent").build()
  }
}
