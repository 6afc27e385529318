/*
 * Holds one shared GraphQL object type named RegisterReadingConnectionTypeEdge; the named accessor
 * returns that same instance.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

class RegisterReadingConnectionTypeEdge {
    companion object {
        val registerReadingConnectionTypeEdge: ObjectType get() = type
        val type: ObjectType =
            ObjectType.Builder("RegisterReadingConnectionTypeEdge")
                .build()
    }
}
