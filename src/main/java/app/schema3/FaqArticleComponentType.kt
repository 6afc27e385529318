/*
 * Builds the object type FaqarticleComponent with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class FaqArticleComponentType {

  companion object {
    val type = ObjectType.Builder("FaqarticleComponent").build()
  }
}
