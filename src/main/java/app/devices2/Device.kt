/*
 * Contract every device meets: a string identifier and an active flag.
 */
package app.devices2

interface Device {
    val id: String
    val isActive: Boolean
}
