/*
 * Holds one shared schema descriptor for the GraphQL object type MaLo.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public class MaLoType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("MaLo").build()
    }
}
