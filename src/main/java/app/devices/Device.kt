package app.devices

/**
 * An action offered on the devices dashboard (a quick action or a device card event); the kinds of
 * action implement it and the providers emit lists of them.
 */
interface Device
