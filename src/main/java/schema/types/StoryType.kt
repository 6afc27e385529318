/*
 * Holds the ObjectType descriptor named Story, built through ObjectType.Builder.
 */
package schema.types

import com.apollographql.apollo.api.ObjectType


class StoryType {
  companion object {
    val type: ObjectType = ObjectType.Builder("Story").build()
  }
}
