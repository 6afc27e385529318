/*
 * Builds the object type ExplainercarouselItems with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class ExplainerCarouselItemsType {

  companion object {
    val type = ObjectType.Builder("ExplainercarouselItems").build()
  }
}
