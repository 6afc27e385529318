/*
 * Provides the shared schema descriptor for the GraphQL object type named BankTransferReference.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public class BankTransferReferenceType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("BankTransferReference").build()
    }
}
