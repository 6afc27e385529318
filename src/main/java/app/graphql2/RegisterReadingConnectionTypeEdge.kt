package app.graphql2

import com.apollographql.apollo.api.ObjectType

class RegisterReadingConnectionTypeEdge {
    companion object {
        /**
         * Holds the name of each entry within the register reading connection.
         */
        val type: ObjectType =
            ObjectType.Builder("RegisterReadingConnectionTypeEdge")
                .build()
    }
}
