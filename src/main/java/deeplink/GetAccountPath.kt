package deeplink

import uri.Deeplink

/**
 * The account number segment of [deeplink] (the one after "accounts"), as [accountPath] reads it.
 */
fun getAccountPath(deeplink: Deeplink): String? = deeplink.accountPath()
