/*
 * Builds the object type NoticeItems with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class NoticeItemsType {

  companion object {
    val type = ObjectType.Builder("NoticeItems").build()
  }
}
