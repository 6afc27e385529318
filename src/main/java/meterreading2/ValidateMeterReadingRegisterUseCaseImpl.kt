package meterreading2

/** The meter reading validation use case the DI builds: the selected market picks the validator. */
internal typealias ValidateMeterReadingRegisterUseCaseImpl = OctopusValidateMeterReadingRegisterUseCase
