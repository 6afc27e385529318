package devicemanagement

/** The device-management child step, under the name the onboarding screens use. */
typealias DeviceManagementChildViewState = app.devicemanagement.ChildViewState
