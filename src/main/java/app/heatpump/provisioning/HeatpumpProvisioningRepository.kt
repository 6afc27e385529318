package app.heatpump.provisioning

/**
 * The tariff products an account is enrolled on, which tell whether it is on an intelligent tariff.
 */
interface HeatpumpProvisioningRepository {
    /** The product codes of the tariffs the account [accountNumber] is enrolled on. */
    suspend fun getEnrolledProductCodes(accountNumber: String): List<String>
}
