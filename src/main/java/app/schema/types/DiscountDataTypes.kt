package app.schema.types

import M4.U_2

class DiscountDataTypes {
    /**
     * Built by name with a_2 and completed by a(); holds no fields.
     */
    companion object {
        /**
         * DiscountData object type for the schema
         */
        val discountDataType: U_2 = U_2.a_2("DiscountData")
            .a()
    }
}
