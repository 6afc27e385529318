package model

/** A resumable device setup, under the name the wizard service uses. */
typealias ProvisioningState = app.tormevik.model.ProvisioningState
