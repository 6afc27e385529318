/*
 * Declares a second singleton string-valued flag, also defaulting to an empty string.
 */
package app.flags

import featureflag.StringFeatureFlag

object TariffIoGoProductCodesFlag : StringFeatureFlag(flagId = "octopus_tariff_io_go_product_codes", defaultValue = "")
