/*
 * Builds the object type LatestnewspostComponent with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class LatestNewsPostComponentType {

  companion object {
    val type = ObjectType.Builder("LatestnewspostComponent").build()
  }
}
