package app.banking

import com.apollographql.apollo.api.ObjectType

/** The schema's root mutation type, as [Mutation.mutationType]. */
object MutationType {
    val type: ObjectType get() = Mutation.mutationType
}

/** The schema's root mutation type, as [Mutation.mutationType]. */
object MutationSchema {
    val type: ObjectType get() = Mutation.mutationType
}
