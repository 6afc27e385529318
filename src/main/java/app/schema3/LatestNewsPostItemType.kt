/*
 * Builds the object type LatestnewspostItem with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class LatestNewsPostItemType {

  companion object {
    val type = ObjectType.Builder("LatestnewspostItem").build()
  }
}
