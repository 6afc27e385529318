/*
 * Builds the object type LatestnewstitleComponent with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class LatestNewsTitleComponentType {

  companion object {
    val type = ObjectType.Builder("LatestnewstitleComponent").build()
  }
}
