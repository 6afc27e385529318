/*
 * Declares the PageInfo schema object type, and type is a getter alias for pageInfoType.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType


class PageInfoType {

  companion object {
      val type: ObjectType get() = pageInfoType
    val pageInfoType: ObjectType = ObjectType.Builder("PageInfo")
      .build()

  }
}
