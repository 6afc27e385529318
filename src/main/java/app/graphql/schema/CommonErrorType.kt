/*
 * Declares the CommonError object type, one member of the CreateKonbiniPaymentMethodResponse
 * union.
 */
package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName", "unused")
public class CommonErrorType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("CommonError").build()
    }
}
