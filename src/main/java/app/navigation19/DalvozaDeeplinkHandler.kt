package app.navigation19

import deeplink.DeeplinkHandler
import dalvoza.freeelectricity.DalvozaEligibilityCheck
import linkpatterns.DeeplinkPattern.DeeplinkPath
import links.Deeplink

class DalvozaDeeplinkHandler(
    private val hasDalvozaDeeplinkValidator: DalvozaEligibilityCheck,
) : DeeplinkHandler {

    override val patterns = listOf(DeeplinkPath("/app/dalvoza"))

    /**
     * Resolves to the in-app Dalvoza home link only when the eligibility check passes; otherwise
     * returns null, leaving the link unresolved.
     */
    override suspend fun resolve(deeplink: Deeplink): Deeplink? {
        val dalvoza = Deeplink.parse("app://mobile.example/home/Dalvoza")
        return if (hasDalvozaDeeplinkValidator.isEligible()) dalvoza else null
    }
}
