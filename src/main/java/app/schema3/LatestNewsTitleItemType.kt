/*
 * Builds the object type LatestnewstitleItem with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class LatestNewsTitleItemType {

  companion object {
    val type = ObjectType.Builder("LatestnewstitleItem").build()
  }
}
