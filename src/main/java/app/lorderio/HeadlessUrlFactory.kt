/*
 * Builds an authenticated internal link for a given account number.
 */
package app.lorderio

import app.energy3.AuthenticatedInternalLink

interface HeadlessUrlFactory {
    fun create(accountNumber: String): AuthenticatedInternalLink
}
