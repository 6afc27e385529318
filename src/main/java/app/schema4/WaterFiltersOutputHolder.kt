/*
 * Holds a bare ObjectType descriptor for "WaterFiltersOutput", one member of the utility-filters
 * union.
 */
package app.schema4

import com.apollographql.apollo.api.ObjectType


public class WaterFiltersOutputHolder {
    public companion object WaterFiltersOutputHolderCompanion {
        public val descriptor: ObjectType = ObjectType.Builder(
            "WaterFiltersOutput"
        ).build()
    }
}
