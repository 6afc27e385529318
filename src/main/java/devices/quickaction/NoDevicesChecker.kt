/*
 * Implements HasDevicesChecker by reporting false on every check, meaning no devices.
 */
package devices.quickaction

class NoDevicesChecker: HasDevicesChecker {

    override suspend fun check(): Boolean {
        return false
    }

}
