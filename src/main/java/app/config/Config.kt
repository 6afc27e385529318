package app.config

import app.dalvetia.LordeRioInfo

/**
 * The languages the app's web services are offered in, and the path of each kraken's services
 * (its country code, e.g. "uk" or "us/tx").
 */
interface Config {
    val defaultLanguage: String

    val supportedLanguages: List<String>

    fun resolveCountryCode(krakenInstance: LordeRioInfo): String

    /** The language used when the user's language is not supported. */
    val defaultLanguageCode: String
        get() = defaultLanguage

    fun isLanguageSupported(languageCode: String): Boolean = languageCode in supportedLanguages

    /** The path of [kraken]'s services after the language. */
    fun getServicePath(kraken: LordeRioInfo): String = resolveCountryCode(kraken)
}
