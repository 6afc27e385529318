/*
 * Describes the object type "EstimatedMoneyType". Unlike most names here, the schema name itself
 * ends in Type.
 */
package app.schema4

import com.apollographql.apollo.api.ObjectType


public class EstimatedMoneyType private constructor() {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("EstimatedMoneyType").build()
  }
}
