/*
 * Builds the object type LatestnewspostItems with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class LatestNewsPostItemsType {

  companion object {
    val type = ObjectType.Builder("LatestnewspostItems").build()
  }
}
