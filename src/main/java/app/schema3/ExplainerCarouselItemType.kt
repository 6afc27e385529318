/*
 * Builds the object type ExplainercarouselItem with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class ExplainerCarouselItemType {

  companion object {
    val type = ObjectType.Builder("ExplainercarouselItem").build()
  }
}
