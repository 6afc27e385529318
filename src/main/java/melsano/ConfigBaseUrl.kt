package melsano

import app.config.Config
import app.dalvetia.LordeRioInfo
import app.urls.DefaultServicePathProvider

/**
 * The CMS path of the kraken's content in the default language, e.g. "en/uk", to which a story's
 * slug is appended.
 */
internal fun Config.baseUrl(kraken: LordeRioInfo): String =
    DefaultServicePathProvider(this).buildServicePath(kraken, null)
