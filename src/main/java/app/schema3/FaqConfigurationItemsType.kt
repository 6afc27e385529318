/*
 * Builds the object type FaqconfigurationItems with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class FaqConfigurationItemsType {

  companion object {
    val type = ObjectType.Builder("FaqconfigurationItems").build()
  }
}
