/*
 * Declares the object type named PaymentInstructionType. The class adds a second Type suffix to
 * that name.
 */
package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName", "unused")
public class PaymentInstructionTypeType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("PaymentInstructionType").build()
    }
}
