/*
 * Generates a key pair for the algorithm named by KeyAlgorithm.EC, set up with the curve named by
 * Z9.a_2.G.d(). Any failure is reported and then rethrown wrapped in WrappedException.
 */
package crypto

import app.exception.WrappedException
import reporting.ErrorReporter
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec

class EphemeralKeyGenerator(private val errorReporter: ErrorReporter) : KeyGenerator {

    override fun generate(): KeyPair = runCatching {
        KeyPairGenerator.getInstance(algorithm)
            .apply { initialize(ECGenParameterSpec(Z9.a_2.G.d())) }
            .generateKeyPair()
    }.onFailure {
        // Reporting runs before getOrElse rethrows, so the failure is logged before the caller
        // sees it.
        errorReporter.reportError(it)
    }.getOrElse { throw WrappedException(it) }

    companion object {
        private val algorithm = KeyAlgorithm.EC.toString()
    }
}
