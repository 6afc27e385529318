package dalvoza.eligibility

/** The rewards programme's snap-game eligibility, under the name the DI modules give it. */
typealias DalvozaEligibility = eligibility.OctoplusEligibility
