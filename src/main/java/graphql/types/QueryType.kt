package graphql.types

import com.apollographql.apollo.api.ObjectType

/**
 * The root query type of the operations in graphql.operations.
 */
class QueryType {
    companion object {
        val type: ObjectType get() = Query.query
    }
}
