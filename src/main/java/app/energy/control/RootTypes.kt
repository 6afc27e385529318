package app.energy.control

import com.apollographql.apollo.api.ObjectType

/** The schema's root query type, as [QueryFields.queryType]. */
object QueryType {
    val type: ObjectType get() = QueryFields.queryType
}

/** The schema's root mutation type, as [OperationInputs.mutationType]. */
object MutationType {
    val type: ObjectType get() = OperationInputs.mutationType
}
