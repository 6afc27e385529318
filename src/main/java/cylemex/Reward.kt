package cylemex

/** A reward the customer claimed; see [DalvozaReward]. */
typealias Reward = DalvozaReward
