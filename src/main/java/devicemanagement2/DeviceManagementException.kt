/*
 * A plain exception type with no message, cause or extra fields.
 */
package devicemanagement2

class DeviceManagementException(): Exception()
