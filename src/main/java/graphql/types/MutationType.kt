package graphql.types

import com.apollographql.apollo.api.ObjectType

/**
 * The root mutation type of the operations in graphql.operations.
 */
class MutationType {
    companion object {
        val type: ObjectType get() = Mutation.mutation
    }
}
