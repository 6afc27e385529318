/*
 * Defines a closed set of legal links, each fixed to one external web address. Each link overrides
 * toString with a short label in place of the data object default.
 */
package talletec

import app.energy3.ExternalLink
import app.energy3.InternalLink
import uri.Uri

/**
 * Every subclass passes an ExternalLink, so link is typed as InternalLink but holds an
 * ExternalLink.
 */
sealed class LegalLink(val link: InternalLink) {

	data object SwitchGuaranteeLink : LegalLink(
		ExternalLink(
			Uri.parse("https://www.currentaccountswitch.co.uk/SiteCollectionDocuments/CurrentAccountSwitchGuarantee.pdf")
		)
	) {
		override fun toString() =
			"SwitchGuarantee"
	}

	data object HowToSwitchLink : LegalLink(
		ExternalLink(
			Uri.parse(
				"https://www.currentaccountswitch.co.uk/how-to-switch/"
			)
		)
	) {
		override fun toString() =
			"HowToSwitch"
	}

	data object GoCardlessPrivacyLink : LegalLink(
		ExternalLink(
			Uri.parse(
				"https://gocardless.com/legal/privacy/"
			)
		)
	) {
		override fun toString() =
			"GoCardless"
	}
}
