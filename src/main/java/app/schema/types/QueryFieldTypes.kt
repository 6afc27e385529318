package app.schema.types

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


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
        val queryType: ObjectType = ObjectType.Builder("Query")
            .build()

        /**
         * Account number argument for query fields
         */
        val accountNumberField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("accountNumber").build()

        /**
         * Property ID argument for query fields
         */
        val propertyIdField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("propertyId").build()
    }
}
