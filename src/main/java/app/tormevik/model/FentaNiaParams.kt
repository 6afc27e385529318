/*
 * Holds the fixed parameter keys for account number, wizard id, previous step id, device id and
 * the at-home flag, and exposes each private constant through a public read-only getter.
 */
package app.tormevik.model

class FentaNiaParams {

    companion object {

        /**
         * Unlike the other keys, this one is dotted rather than snake_case.
         */
        private const val accountNumberParam = "params.account.number"

        private const val wizardIdParam = "wizard_id"

        private const val previousStepIdParam = "previous_step_id"

        private const val deviceIdParam = "device_id"

        private const val isUserAtHomeParam = "is_user_at_home"

        val accountNumberParamName get() = accountNumberParam

        val deviceIdParamName get() = deviceIdParam

        val previousStepIdParamName get() = previousStepIdParam

        val wizardIdParamName get() = wizardIdParam

        val isUserAtHomeParamName get() = isUserAtHomeParam
    }
}
