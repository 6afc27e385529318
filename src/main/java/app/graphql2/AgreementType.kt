/*
 * Holds one shared schema descriptor for the GraphQL object type named Agreement.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public class AgreementType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("Agreement").build()
    }
}
