/*
 * Builds the object type FaqconfigurationItem with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class FaqConfigurationItemType {

  companion object {
    val type = ObjectType.Builder("FaqconfigurationItem").build()
  }
}
