package app.config

import config.AppConfiguration
import navigation3.ScreenProvider

/**
 * The device controls screen reads the app configuration through the same provider the other
 * screens use; invoking it returns the current configuration.
 */
typealias FlexDeviceControlsConfiguration = ScreenProvider

/** The URL settings the device controls screen builds its links from. */
val AppConfiguration.venomUrlHelper
    get() = url
