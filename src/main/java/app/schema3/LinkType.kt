/*
 * Builds the object type Link, setting nothing but its name.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class LinkType {

  companion object {
    val type = ObjectType.Builder("Link").build()
  }
}
