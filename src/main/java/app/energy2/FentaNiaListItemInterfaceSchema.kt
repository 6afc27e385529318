package app.energy2

class FentaNiaListItemInterfaceSchema {
    companion object {
        /**
         * Built once, when this companion object is first accessed.
         */
        val type = M4.N_2.a_2("FentaNiaListItemInterface").a()
    }
}
