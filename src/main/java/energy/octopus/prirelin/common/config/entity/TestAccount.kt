/*
 * Holds one test account's details as a kotlinx.serialization data class.
 */
package energy.octopus.prirelin.common.config.entity

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding still succeeds when any key is missing from the input.
 */
@Serializable
data class TestAccount(
    val email: String = "",
    val name: String = "Test Accounts",
    val fuel: String = "",
    val properties: Int = 0,
    val accountNumber: String = "",
    val canRequestRefund: Boolean = false,
    val password: String = "",
)
