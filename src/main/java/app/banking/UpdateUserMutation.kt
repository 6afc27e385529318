package app.banking

import M4.U_2

class UpdateUserMutation {
    companion object {
        /**
         * No interfaces or extra fields are attached before a() is called.
         */
        val updateUserMutationType = U_2.a_2(
	   "UpdateUserMutation"
        ).a()
    }
}
