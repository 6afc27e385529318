package app.banking

class ActionInterfaceType {
    companion object {
        /**
         * Built with M4.N_2, unlike the M4.U_2 used by most sibling types.
         */
        val type: M4.N_2 = M4.N_2.a_2("ActionInterface").a()
    }
}
