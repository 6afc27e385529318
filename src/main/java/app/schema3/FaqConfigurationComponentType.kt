/*
 * Builds the object type FaqconfigurationComponent with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class FaqConfigurationComponentType {

  companion object {
    val type = ObjectType.Builder("FaqconfigurationComponent").build()
  }
}
