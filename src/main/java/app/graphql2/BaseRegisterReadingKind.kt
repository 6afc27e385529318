/*
 * Provides one shared descriptor for the GraphQL object type whose name is
 * BaseRegisterReadingType.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public class BaseRegisterReadingKind {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("BaseRegisterReadingType").build()
    }
}
