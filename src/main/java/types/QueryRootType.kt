package types

import com.apollographql.apollo.api.ObjectType

/**
 * The schema's root query type.
 */
class QueryRootType {
    companion object {
        val type: ObjectType = ObjectType.Builder("Query").build()
    }
}
