/*
 * Builds the object type ExplainercarouselComponent with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class ExplainerCarouselComponentType {

  companion object {
    val type = ObjectType.Builder("ExplainercarouselComponent").build()
  }
}
