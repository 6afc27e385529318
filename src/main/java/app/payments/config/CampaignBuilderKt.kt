/*
 * Runs the block on a fresh CampaignBuilder that starts from its defaults, then returns the built
 * configuration.
 */
package app.payments.config

fun buildCampaign(block: CampaignBuilder.() -> Unit) = CampaignBuilder().apply(block).build()
