/*
 * Declares the "UtilityFiltersOutput" union over four member types. It reads their descriptors
 * when this companion is first initialised.
 */
package app.schema4

import com.apollographql.apollo.api.UnionType


public class UtilityFiltersOutputHolder {
    public companion object UtilityFiltersOutputHolderCompanion {
        public val descriptor: UnionType = UnionType(
            "UtilityFiltersOutput",
            ElectricityFiltersOutputType.type,
            EmbeddedElectricityFiltersOutputType.type, GasFiltersOutputType.type,
            WaterFiltersOutputHolder.descriptor
        )
    }
}
