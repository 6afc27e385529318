/*
 * Builds the object type FaqcategoryComponent with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class FaqCategoryComponentType {

  companion object {
    val type = ObjectType.Builder("FaqcategoryComponent").build()
  }
}
