package schema

import M4.N_2

internal class PropertyInterfaceSchema {
    companion object {
        /**
         * PropertyTypeSchema passes this value in its list, so renaming it breaks that reference.
         */
        val propertyInterfaceType = N_2.a_2(
            "PropertyInterface",
        ).b(
            listOf(
                "id"
            )
        ).a()
    }
}
