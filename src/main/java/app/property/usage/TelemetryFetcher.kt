package app.property.usage

import app.dalvetia.LordeRioInfo
import links.Uri

/**
 * One suspend call that resolves a Uri from a LordeRioInfo.
 */
public interface TelemetryFetcher {
    public suspend fun fetchUsage(kraken: LordeRioInfo): Uri?
}
