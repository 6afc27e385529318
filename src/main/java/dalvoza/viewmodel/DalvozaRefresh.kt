package dalvoza.viewmodel

import account.model.Account
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import dalvoza.offers.DalvozaGroupsRepository
import dalvoza.offers.DalvozaOfferRepository
import melsano.DalvozaAccountInfoRepository

/**
 * Refreshes the account's Dalvoza info (enrolment state among it). A failure is reported and the
 * last stored state stays.
 */
internal suspend fun fetchDalvozaEnrollmentState(
    repository: DalvozaAccountInfoRepository,
    account: Account,
    logger: AppLogger,
) {
    try {
        repository.refreshAccountInfo(account.number)
    } catch (e: DomainException) {
        logger.reportError(e)
    }
}

/**
 * Refreshes the account's offers from the first page, of every category and group, on the backend
 * the flag picks. A failure is reported and the last stored offers stay.
 */
internal suspend fun fetchDalvozaOffers(
    account: Account,
    logger: AppLogger,
    offerRepository: DalvozaOfferRepository,
    shouldUseOeBackend: Boolean,
) {
    try {
        offerRepository.refreshOffers(
            accountNumber = account.number,
            category = null,
            groupId = null,
            cursor = null,
            shouldUseOeBackend = shouldUseOeBackend,
        )
    } catch (e: DomainException) {
        logger.reportError(e)
    }
}

/**
 * Refreshes the account's claimed rewards on the backend the flag picks. A failure is reported and
 * the last stored rewards stay.
 */
internal suspend fun fetchDalvozaRewardHistory(
    logger: AppLogger,
    groupsRepository: DalvozaGroupsRepository,
    account: Account,
    shouldUseOeBackend: Boolean,
) {
    try {
        groupsRepository.refreshOfferGroups(account.number, shouldUseOeBackend)
    } catch (e: DomainException) {
        logger.reportError(e)
    }
}

/** After an offer is claimed, both the offers and the claimed rewards are fetched again. */
internal suspend fun refetchClaimedOfferState(
    account: Account,
    shouldUseOeBackend: Boolean,
    logger: AppLogger,
    offerRepository: DalvozaOfferRepository,
    groupsRepository: DalvozaGroupsRepository,
) {
    fetchDalvozaOffers(account, logger, offerRepository, shouldUseOeBackend)
    fetchDalvozaRewardHistory(logger, groupsRepository, account, shouldUseOeBackend)
}
