/*
 * Declares the contract for building device settings sections and supplies default factories for
 * every menu item. Link items go through LinkItemFactory and come back null when their source
 * field is missing or the URL won't parse. Action items for help, charging, smart control and
 * disconnect carry a BillingAction. An implementer only has to provide buildSections and can call
 * these factories to fill each section.
 */
package device.settings

import appconfig.AppConfigFetcher
import faq.Email
import app.logging.AppLogger
import app.market.Market
import app.device.BillingAction
import app.device.ItemConfirmationPopup
import app.device.NavDestination
import app.device.SettingsItem
import app.device.SettingsMenuSection
import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDevice
import app.tormevik.model.FentaNiaExternalLinks
import app.tormevik.model.FentaNiaProductDetails
import app.thermostat.FlexThermostat

interface DeviceSettingsItems {

    fun buildSections(
        kraken: Market,
        externalLinks: FentaNiaExternalLinks?,
        productDetails: FentaNiaProductDetails?,
        accountNumber: String,
        device: FentaNiaDevice,
        deviceState: SmartControlState?,
    ): List<SettingsMenuSection>

    fun privacyPolicyItem(
        links: FentaNiaExternalLinks,
        logger: AppLogger,
    ): SettingsItem? =
        links.privacyPolicy?.let {
            LinkItemFactory.linkItem(
                url = it,
                text = SettingsItem.Title.PrivacyPolicyTitle,
                logger = logger,
                iconRes = NavDestination.PRIVACY_POLICY
            )
        }

    fun helpItem(
        productDetails: FentaNiaProductDetails?,
        accountNumber: String,
        device: FentaNiaDevice,
    ): SettingsItem? {
        val address = productDetails?.supportEmail
        val subject = productDetails?.supportEmailSubject

        // Both address and subject must be present. If either is missing, or productDetails itself
        // is null, no help item is made.
        return if (address == null || subject == null) {
            null
        } else {
            SettingsItem.ActionItem(
                action = BillingAction.Help(
                    Email(
                        address = address,
                        subject = subject,
                        body = buildAccountDetails(accountNumber, device)
                    )
                ),
                text = SettingsItem.Title.HelpTitle,
                description = null,
                iconRes = NavDestination.HELP,
            )
        }
    }

    // One "key: value" line for every field that has a value.
    private fun buildAccountDetails(accountNumber: String, device: FentaNiaDevice): Email.Body =
        Email.Body(
            buildString {
                // Example: account A1 with a null device name gives the body "Account: A1\n". When
                // the device has a name, a second "Name: ..." line follows.
                listOf(
                    "Account" to accountNumber,
                    "Name" to device.name,
                ).filter {
                    it.second != null
                }.forEach { (key, value) ->
                    append("$key: $value\n")
                }
            }
        )

    fun withdrawItem(
        links: FentaNiaExternalLinks,
        logger: AppLogger,
    ): SettingsItem? =
        links.rightOfWithdrawal?.let {
            LinkItemFactory.linkItem(
                url = it,
                text = SettingsItem.Title.RightOfWithdrawalTitle,
                logger = logger,
                iconRes = NavDestination.WITHDRAW,
            )
        }

    /**
     * A null details object and a null faqLink both produce no item.
     */
    fun faqItem(
        details: FentaNiaProductDetails?,
        logger: AppLogger,
    ): SettingsItem? =
        details?.faqLink?.let {
            LinkItemFactory.linkItem(
                url = it,
                text = SettingsItem.Title.FaqTitle,
                logger = logger,
                iconRes = NavDestination.FAQ,
            )
        }

    /**
     * The action carries the device id, so it is tied to this specific device.
     */
    fun chargingExplainedItem(
        device: FentaNiaDevice,
    ): SettingsItem =
        SettingsItem.ActionItem(
            action = BillingAction.ChargingExplained(
                deviceId = device.id
            ),
            text = SettingsItem.Title.ChargingExplainedTitle,
            description = null,
            iconRes = NavDestination.CHARGING_EXPLAINED,
        )

    /**
     * The toggle state and availability are fixed here and don't depend on the device or its
     * state.
     */
    fun smartControlItem(
        title: SettingsItem.Title,
        desc: SettingsItem.Description,
    ): SettingsItem =
        SettingsItem.SmartControlDescription(
            state = SettingsItem.SmartControlDescription.ToggleState.Unknown,
            isAvailable = false,
            action = BillingAction.SmartControl,
            title = title,
            text = desc,
            iconRes = NavDestination.SMART_CONTROL,
        )

    fun termsItem(
        links: FentaNiaExternalLinks,
        logger: AppLogger,
    ): SettingsItem? = links.termsAndConditions?.let {
        LinkItemFactory.linkItem(
            url = it,
            text = SettingsItem.Title.TermsAndConditionsTitle,
            logger = logger,
            iconRes = NavDestination.TERMS,
        )
    }

    /**
     * Thermostats get their own disconnect title, and every other device gets the generic one. The
     * popup comes from the caller; DeviceSettingsBuilder passes the result of
     * DeviceSettingsRules.confirmationFor.
     */
    fun disconnectItem(
        device: FentaNiaDevice,
        confirmationPopup: ItemConfirmationPopup,
    ): SettingsItem =
        SettingsItem.ActionItem(
            action = BillingAction.Disconnect,
            text = when (device) {
                is FlexThermostat -> SettingsItem.Title.DisconnectThermostatsTitle
                else -> SettingsItem.Title.DisconnectDeviceTitle
            },
            description = null,
            iconRes = NavDestination.DISCONNECT,
            confirmationPopup = confirmationPopup
        )

    /**
     * Replaces the {account_number}, {platform}, {os_version} and {app_version} placeholders with
     * live values and then builds a link item. Placeholders that don't appear in the template are
     * left alone. Example: the template "a={account_number}&p={platform}" with account 42 becomes
     * "a=42&p=" followed by appConfig.platform(). A null template gives null.
     */
    fun feedbackItem(
        links: FentaNiaExternalLinks,
        accountNumber: String,
        appConfig: AppConfigFetcher,
        logger: AppLogger,
    ): SettingsItem? =
        links.feedback?.replace("{account_number}", accountNumber)
            ?.replace("{platform}", appConfig.platform())
            ?.replace("{os_version}", appConfig.osVersion())
            ?.replace("{app_version}", appConfig.appVersion())
            ?.let {
                LinkItemFactory.linkItem(
                    url = it,
                    text = SettingsItem.Title.FeedbackTitle,
                    logger = logger,
                    iconRes = NavDestination.FEEDBACK,
                )
            }
}
