/*
 * Gathers account, device, app version, platform and OS version details as plain strings.
 */
package faq

import app.config.AppConfigFetcher

data class SmartDeviceEmailData(
  val accountNumber: String,
  val deviceID: String,
  val versionName: String,
  val platform: String,
  val osVersion: String,
) {

  /**
   * Leaves deviceID empty unless given, and reads the three app values from the fetcher once, when
   * the object is built.
   */
  constructor(
    accountNumber: String,
    deviceID: String = "",
    appConfigFetcher: AppConfigFetcher
  ) : this(
    accountNumber,
    deviceID,
    versionName = appConfigFetcher.versionName(),
    platform = appConfigFetcher.platform(),
    osVersion = appConfigFetcher.osVersion(),
  )
}
