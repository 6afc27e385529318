/*
 * Declares the PaymentInstructionConnection GraphQL object type as one shared ObjectType with no
 * key fields.
 */
package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName", "unused")
public class PaymentInstructionConnectionType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("PaymentInstructionConnection").build()
    }
}
