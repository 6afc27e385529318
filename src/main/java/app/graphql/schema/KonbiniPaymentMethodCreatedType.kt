/*
 * Declares KonbiniPaymentMethodCreated, the first member of the CreateKonbiniPaymentMethodResponse
 * union, listed before CommonError.
 */
package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName", "unused")
public class KonbiniPaymentMethodCreatedType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("KonbiniPaymentMethodCreated").build()
    }
}
