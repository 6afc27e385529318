/*
 * Declares the PaymentInstructionEdge GraphQL object type as one shared ObjectType with no key
 * fields.
 */
package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName", "unused")
public class PaymentInstructionEdgeType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("PaymentInstructionEdge").build()
    }
}
