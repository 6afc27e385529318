/*
 * Exposes a single schema descriptor whose GraphQL type name is AvailableSpinsType.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public class AvailableSpinsKind {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("AvailableSpinsType").build()
    }
}
