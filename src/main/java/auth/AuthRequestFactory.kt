/*
 * Declares the contract for building authentication request parameters from a transaction id,
 * directory server details, root certificates, the directory server's public key with its key id,
 * and UI customization.
 */
package auth

import transaction.AuthenticationRequestParameters
import transaction.SdkTransactionId
import app.property2.UiCustomization
import java.security.PublicKey
import java.security.cert.X509Certificate

/**
 * Factory for authentication request parameters.
 */
internal interface AuthRequestFactory {

    /**
     * Implementations receive the live-mode flag and the directory server's certificates and key
     * together and return one parameters object for that transaction.
     */
    fun createRequestParameters(
        sdkTransactionId: SdkTransactionId,
        directoryServerID: String,
        messageVersion: String,
        isLiveMode: Boolean,
        directoryServerName: String,
        rootCerts: List<X509Certificate>,
        dsPublicKey: PublicKey,
        keyId: String,
        uiCustomization: UiCustomization,
    ): AuthenticationRequestParameters
}
