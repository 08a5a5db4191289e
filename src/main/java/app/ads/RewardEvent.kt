package app.ads

/**
 * What travels on [CommandChannels.rewardCommands] once a rewarded ad has paid out.
 */
sealed class RewardEvent {
    /** [adType] is the kind of reward ("reward"), [adId] the ad's network placement id. */
    class Completed(val adType: String, val adId: String) : RewardEvent()
}
