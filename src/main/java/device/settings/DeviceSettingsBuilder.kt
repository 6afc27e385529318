/*
 * Builds the settings menu for one connected device as up to four sections in a fixed order:
 * device preferences, help, support and legal. DeviceSettingsRules decides which items appear, and
 * the default factory methods inherited from DeviceSettingsItems build them. Items that can't be
 * built come back null and are dropped, and the final filter removes any section left with no
 * items, so callers never get an empty section.
 */
package device.settings

import appconfig.AppConfigFetcher
import app.logging.AppLogger
import app.market.Market
import app.market.Market as Region
import app.device.SettingsMenuSection
import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDevice
import app.tormevik.model.FentaNiaExternalLinks
import app.tormevik.model.FentaNiaProductDetails

class DeviceSettingsBuilder(
    private val appConfigFetcher: AppConfigFetcher,
    private val logger: AppLogger,
) : DeviceSettingsItems {

    /**
     * Example: a thermostat with null productDetails and null externalLinks yields only the
     * preferences section, because its help section ends up empty and the last two sections are
     * skipped.
     */
    override fun buildSections(
        kraken: Market,
        externalLinks: FentaNiaExternalLinks?,
        productDetails: FentaNiaProductDetails?,
        accountNumber: String,
        device: FentaNiaDevice,
        deviceState: SmartControlState?,
    ): List<SettingsMenuSection> {
        return buildList {
            SettingsMenuSection(
                sectionTitle = SettingsMenuSection.SectionTitle.DevicePreferencesTitle,
                items = buildList {
                    add(
                        disconnectItem(
                            device = device,
                            confirmationPopup = DeviceSettingsRules.confirmationFor(device)
                        )
                    )
                    // When the rule returns false, this returns early and the section keeps just
                    // the disconnect item.
                    if (
                        DeviceSettingsRules.isChargingPromptVisible(
                            device = device, deviceState = deviceState
                        ).not()
                    ) return@buildList
                    add(
                        smartControlItem(
                            title = DeviceSettingsRules.deviceKindFor(device),
                            desc = DeviceSettingsRules.connectionTypeFor(device, kraken),
                        )
                    )
                }
            ).let(::add)
            SettingsMenuSection(
                sectionTitle = SettingsMenuSection.SectionTitle.HelpSectionTitle,
                items = buildList {
                    add(
                        helpItem(
                            productDetails = productDetails,
                            accountNumber = accountNumber,
                            device = device,
                        )
                    )
                    add(
                        faqItem(
                            details = productDetails,
                            logger = logger,
                        )
                    )

                    // Only vehicles get this item. filterNotNull below drops the help and FAQ
                    // items when their details are missing.
                    if (DeviceSettingsRules.supportsCharging(device)) {
                        add(
                            chargingExplainedItem(
                                device = device,
                            )
                        )
                    }
                }.filterNotNull()
            ).let(::add)
            // Both remaining sections read from externalLinks, so a null value leaves them out
            // entirely.
            if (externalLinks == null) return@buildList
            // The list is empty when there is no feedback template or its URI fails to parse, and
            // the final filter then drops this section.
            SettingsMenuSection(
                sectionTitle = SettingsMenuSection.SectionTitle.SupportSectionTitle,
                items = listOfNotNull(
                    feedbackItem(
                        links = externalLinks,
                        accountNumber = accountNumber,
                        appConfig = appConfigFetcher,
                        logger = logger,
                    )
                )
            ).let(::add)
            SettingsMenuSection(
                sectionTitle = SettingsMenuSection.SectionTitle.LegalSectionTitle,
                items = buildList {
                    add(
                        termsItem(
                            links = externalLinks,
                            logger = logger
                        )
                    )
                    add(
                        privacyPolicyItem(
                            links = externalLinks,
                            logger = logger
                        )
                    )
                    // The withdrawal item is added only for the Germany market, and only if the
                    // links include one.
                    if (kraken is Region.Germany) {
                        add(
                            withdrawItem(
                                links = externalLinks,
                                logger = logger
                            )
                        )
                    }
                }.filterNotNull()
            ).let(::add)
        }.filter { it.items.isNotEmpty() }
    }
}
