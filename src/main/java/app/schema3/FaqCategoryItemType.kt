/*
 * Builds the object type FaqcategoryItem with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class FaqCategoryItemType {

  companion object {
    val type = ObjectType.Builder("FaqcategoryItem").build()
  }
}
