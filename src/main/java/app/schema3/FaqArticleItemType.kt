/*
 * Builds the object type FaqarticleItem with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class FaqArticleItemType {

  companion object {
    val type = ObjectType.Builder("FaqarticleItem").build()
  }
}
