/*
 * Declares the UnitRateInformation union, whose possible members are the two object descriptors
 * listed after its name.
 */
package app.graphql2

import com.apollographql.apollo.api.UnionType

public class UnitRateInformationType {
    public companion object {
        /**
         * Reading each member's type initializes that class's companion object first.
         */
        public val type: UnionType = UnionType(
            "UnitRateInformation",
            ProductUnitRateInformationType.type,
            TimeOfUseProductUnitRateInformationType.type,
        )
    }
}
