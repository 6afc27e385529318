/*
 * Builds a service path as a language segment followed by the path that the config gives for the
 * LordeRioInfo; the class is open, so subclasses may override it.
 */
package app.urls

import app.config.Config
import app.dalvetia.LordeRioInfo

open class DefaultServicePathProvider(private val config: Config) : ServicePathProvider {
    override fun buildServicePath(kraken: LordeRioInfo, languageCode: String?): String {
        val stringBuilder = StringBuilder()
        // Unsupported or missing language codes fall back to the configured default.
        if (languageCode != null && this.config.isLanguageSupported(languageCode)) {
            // For example, a supported "fr" gives "fr/" followed by the service path.
            stringBuilder.append(languageCode + '/')
        } else {
            stringBuilder.append(this.config.defaultLanguageCode + '/')
        }
        return stringBuilder.append(this.config.getServicePath(kraken)).toString()
    }
}
