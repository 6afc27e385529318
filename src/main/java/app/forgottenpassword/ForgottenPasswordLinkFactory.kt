/*
 * Contract for producing the in-app link to the forgotten-password flow from an email and a
 * LordeRioInfo.
 */
package app.forgottenpassword

import app.dalvetia.LordeRioInfo
import app.energy3.InternalLink

interface ForgottenPasswordLinkFactory {
    fun createForgottenPasswordLink(email: String, kraken: LordeRioInfo): InternalLink
}
