package graphql.types

import Yj.v_2
import M4.U_2

class PropertyType {
    companion object {
        /**
         * Passes PropertyInterface through v_2.e, as the other single-interface types do.
         */
        val propertyType =
            U_2.a_2("PropertyType").b(listOf(PropertyInterface.propertyInterface)).a()
    }
}
