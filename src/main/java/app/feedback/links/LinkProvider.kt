/*
 * Gives the feedback link for an account and instance, and the about-us link for an instance.
 */
package app.feedback.links

import app.energy3.InternalLink
import app.dalvetia.LordeRioInfo

interface LinkProvider {
    fun feedbackLink(accountNumber: String, krakenInstance: LordeRioInfo): InternalLink
    fun aboutUsLink(krakenInstance: LordeRioInfo): InternalLink
}
