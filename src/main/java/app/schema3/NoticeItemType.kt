/*
 * Builds the object type NoticeItem with only its name set.
 */
package app.schema3

import com.apollographql.apollo.api.ObjectType


class NoticeItemType {

  companion object {
    val type = ObjectType.Builder("NoticeItem").build()
  }
}
