package app.schema.types

import M4.U_2
import M4.q_2

/**
 * Query field types for the schema
 */

class QueryFieldTypes {
    /**
     * Holds the Query type and two named arguments, each completed by a().
     */
    companion object {
        /**
         * Query type for the schema
         */
        val queryType: U_2 = U_2.a_2("Query")
            .a()

        /**
         * Account number argument for query fields
         */
        val accountNumberField: q_2 = q_2.a_2("accountNumber").a()

        /**
         * Property ID argument for query fields
         */
        val propertyIdField: q_2 = q_2.a_2("propertyId").a()
    }
}
