package app.cards

/**
 * Which device controls to open for a device card: each kind of device has its own subclass, and
 * the navigator decides where each one leads.
 */
abstract class DeviceControls
