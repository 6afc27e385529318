package schema

import M4.U_2

internal class RegisterSchema {
    companion object {
        /**
         * Declared by the name "Register" alone, with no string list.
         */
        val registerType = U_2.a_2(
            "Register",
        ).a()
    }
}
