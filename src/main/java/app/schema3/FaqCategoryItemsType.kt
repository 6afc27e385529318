/*
 * Builds the object type FaqcategoryItems with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class FaqCategoryItemsType {

  companion object {
    val type = ObjectType.Builder("FaqcategoryItems").build()
  }
}
