package app.schema.types

import com.apollographql.apollo.api.ObjectType


class DiscountDataTypes {
    /**
     * Built by name with a_2 and completed by a(); holds no fields.
     */
    companion object {
        /**
         * DiscountData object type for the schema
         */
        val discountDataType: ObjectType = ObjectType.Builder("DiscountData")
            .build()
    }
}
