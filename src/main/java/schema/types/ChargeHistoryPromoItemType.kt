package schema.types

import com.apollographql.apollo.api.ObjectType


class ChargeHistoryPromoItemType {
  companion object {
    /**
     * The name string differs in casing from the class name and is passed to ObjectType.a_2 exactly as
     * written.
     */
    val type: ObjectType = ObjectType.Builder("ChargehistorypromoItem").build()
  }
}
