/*
 * Holds the shared RegisterReadingConnectionTypeConnection object type; the accessor is a getter,
 * so it reads type at call time instead of copying it before type is set.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

class RegisterReadingConnectionTypeConnection {
    companion object {
        val registerReadingConnectionTypeConnection: ObjectType get() = type
        val type: ObjectType =
            ObjectType.Builder("RegisterReadingConnectionTypeConnection")
                .build()
    }
}
