/*
 * Contract for turning a LordeRioInfo and an optional language code into a service path string.
 */
package app.urls

import app.dalvetia.LordeRioInfo

interface ServicePathProvider {
    fun buildServicePath(kraken: LordeRioInfo, languageCode: String?): String
}
