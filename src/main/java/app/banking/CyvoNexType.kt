package app.banking

import M4.a0_2

class CyvoNexType {
    companion object {
        /**
         * Arguments are positional: the name comes first, then the list type and two schema
         * definitions.
         */
        val screenType = a0_2(
            "CyvoNexType",
            ComponentListType.type,
            GenericCyvoNexSchema.definition,
            DashboardSchema.definition
        )
    }
}
