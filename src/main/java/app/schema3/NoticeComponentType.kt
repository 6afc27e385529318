/*
 * Builds the object type NoticeComponent with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class NoticeComponentType {

  companion object {
    val type = ObjectType.Builder("NoticeComponent").build()
  }
}
