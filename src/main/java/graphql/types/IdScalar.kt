package graphql.types

import M4.D_2

class IdScalar {
    companion object {
        /**
         * ID maps to kotlin.String, so identifiers that look numeric still travel as text.
         */
        val idType = D_2("ID", "kotlin.String")
    }
}
