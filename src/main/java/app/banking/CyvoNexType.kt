/*
 * Declares the CyvoNexType union, whose value is one of three listed member types.
 */
package app.banking

import com.apollographql.apollo.api.UnionType


class CyvoNexType {
    companion object {
        val screenType = UnionType(
            "CyvoNexType",
            ComponentListType.type,
            GenericCyvoNexSchema.definition,
            DashboardSchema.definition
        )
    }
}
