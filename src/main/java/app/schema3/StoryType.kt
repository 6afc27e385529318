/*
 * Builds the object type Story, setting nothing but its name.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class StoryType {

  companion object {
    val type = ObjectType.Builder("Story").build()
  }
}
