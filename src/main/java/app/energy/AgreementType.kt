/*
 * Describes the AgreementType GraphQL object, keyed by id, plus an argument definition named
 * includeSubscriptionFees.
 */
package app.energy

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


public class AgreementType {
    public companion object {
        /**
         * Internal, so only code in the same module can reference this argument definition.
         */
        internal val includeSubscriptionFeesField: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("includeSubscriptionFees")
                .build()

        public val agreementType: ObjectType = ObjectType.Builder("AgreementType")
            .keyFields(listOf("id"))
            .build()
    }
}
