/*
 * Loads campaign state from the repository; this step always returns Unit.
 */
package billing

import app.logging.AppLogger
import campaign2.CampaignsRepository

internal suspend fun LoadRefundStep(
    campaignsRepository: CampaignsRepository,
    logger: AppLogger,
) {
    loadCampaignState(campaignsRepository, logger)
}
