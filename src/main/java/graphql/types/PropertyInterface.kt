package graphql.types

import M4.N_2

class PropertyInterface {
    companion object {
        /**
         * PropertyType reads this value, which triggers this companion's initialisation.
         */
        val propertyInterface = N_2.a_2("PropertyInterface").a()
    }
}
