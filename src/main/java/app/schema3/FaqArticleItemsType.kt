/*
 * Builds the object type FaqarticleItems with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class FaqArticleItemsType {

  companion object {
    val type = ObjectType.Builder("FaqarticleItems").build()
  }
}
