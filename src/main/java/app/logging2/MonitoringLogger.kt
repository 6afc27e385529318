/*
 * Declares the logging contract: set platform, account and user context, write messages, and
 * record errors with a hint.
 */
package app.logging2

import nn.AuthStateHolder

interface MonitoringLogger : AuthStateHolder {
    fun setPlatform(kraken: String)

    fun setAccountNumber(accountNumber: String)

    fun setUserId(userId: String)

    fun log(message: String)

    fun recordError(throwable: Throwable, hint: String)
}
