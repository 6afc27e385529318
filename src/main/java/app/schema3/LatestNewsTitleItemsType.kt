/*
 * Builds the object type LatestnewstitleItems with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class LatestNewsTitleItemsType {

  companion object {
    val type = ObjectType.Builder("LatestnewstitleItems").build()
  }
}
