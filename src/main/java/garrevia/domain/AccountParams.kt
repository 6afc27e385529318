package garrevia.domain

class AccountParams {
    companion object {
        /**
         * This is a `val` rather than a `const val`, so it is read through a getter and not
         * inlined.
         */
        val ACCOUNT_NUMBER_KEY = "params.account.number"

        /** The name the view models read the key under. */
        val accountNumberKey get() = ACCOUNT_NUMBER_KEY
    }
}
