package energy.octopus.network.model

/**
 * Linking status of a thermostat
 *
 * New - a newly discovered thermostat
 * Authenticated - an authenticated thermostat
 * Deauthenticated - a thermostat that is no longer authenticated
 * Deleted - marked for deletion
 * Unknown - an unrecognised status
 */
@Suppress("PublicApiImplicitType", "EnumNaming")
enum class ThermostatStatus {
    /**
     * Constants use PascalCase, which is why EnumNaming is suppressed above.
     */
    New,
    Authenticated,
    Deauthenticated,
    Deleted,
    Unknown,
}
