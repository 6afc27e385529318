package app.banking

class IdentifiableInterfaceType {
    companion object {
        /**
         * All state sits in the companion; the class holds no instance fields.
         */
        val type: M4.N_2 = M4.N_2.a_2("IdentifiableInterface").a()
    }
}
