/*
 * Describes the ElectricityMeterPointType GraphQL object, keyed by id, plus an argument definition
 * named includeFutureActiveAgreements.
 */
package app.energy

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


public class ElectricityMeterPointType {
    public companion object {
        internal val includeFutureActiveAgreementsField: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("includeFutureActiveAgreements")
                .build()

        /**
         * Unlike AccountType and PropertyType, it declares no interfaces, only the id key.
         */
        public val electricityMeterPointType: ObjectType = ObjectType.Builder("ElectricityMeterPointType")
            .keyFields(listOf("id"))
            .build()
    }
}
