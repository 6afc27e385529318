/*
 * Declares the CreateKonbiniPaymentMethodResponse union of KonbiniPaymentMethodCreated and
 * CommonError. Building it reads both member companions first.
 */
package app.graphql.schema

import com.apollographql.apollo.api.UnionType

@Suppress("ClassName")
public class CreateKonbiniPaymentMethodResponseType {
    public companion object {
        public val type: UnionType = UnionType(
            "CreateKonbiniPaymentMethodResponse",
            KonbiniPaymentMethodCreatedType.type,
            CommonErrorType.type
        )
    }
}
