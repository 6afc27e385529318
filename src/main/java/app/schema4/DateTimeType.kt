/*
 * Declares the GraphQL custom scalar "DateTime", mapped to kotlin.time.Instant, the type
 * ReadingAdapter uses for readAt.
 */
package app.schema4

import com.apollographql.apollo.api.CustomScalarType


public class DateTimeType private constructor() {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("DateTime", "kotlin.time.Instant")
  }
}
