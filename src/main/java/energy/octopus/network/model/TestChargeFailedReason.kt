/*
 * Pairs each test-charge failure reason with its raw string value.
 */
package energy.octopus.network.model

enum class TestChargeFailedReason(val value: String) {
    SocLimitReached("SOC_LIMIT_REACHED"),
    DeviceDisconnected("DEVICE_DISCONNECTED"),
    NotAtHome("NOT_AT_HOME"),
    /**
     * The name and the raw value differ here, so match on value, not on name.
     */
    UnableToControl("UNABLE_TO_COMMUNICATE"),
    AssessmentFailed("ASSESSMENTS_FAILED"),
    FailedToGetReason("ERROR"),
    Unknown("UNKNOWN"),
}
