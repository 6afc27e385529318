package app.graphql.type

import com.apollographql.apollo.api.ObjectType

/**
 * The schema's root query type.
 */
class RootQueryType {
    companion object {
        val type: ObjectType = ObjectType.Builder("Query").build()
    }
}
