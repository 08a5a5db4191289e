package app.ads;

import kotlinx.coroutines.channels.BufferOverflow;

/**
 * Command channels; each keeps up to 16 pending commands and drops the oldest when full.
 */
public final class CommandChannels {

    /**
     * Capacity 16 with DROP_OLDEST means a send never suspends. Once 16 commands are pending, the
     * oldest one is discarded to make room.
     */
    public final CommandChannel appCommands = new CommandChannel("AppCommands", 0, 16, BufferOverflow.DROP_OLDEST);
    public final CommandChannel rewardCommands = new CommandChannel("RewardCommand", 0, 16, BufferOverflow.DROP_OLDEST);
    public final CommandChannel payCommands = new CommandChannel("PayCommand", 0, 16, BufferOverflow.DROP_OLDEST);
    public final CommandChannel categoryCommands = new CommandChannel("CategoryCommand", 0, 16, BufferOverflow.DROP_OLDEST);

    public final CommandChannel getAppCommands() {
        return appCommands;
    }

    public final CommandChannel getPayCommands() {
        return payCommands;
    }

    public final CommandChannel getRewardCommands() {
        return rewardCommands;
    }

    public final CommandChannel getCategoryCommands() {
        return categoryCommands;
    }

    /** The player posts a paid-out reward here; MainActivity credits the watch time from it. */
    public final CommandChannel rewardSender() {
        return rewardCommands;
    }

    public final CommandChannel rewardReceiver() {
        return rewardCommands;
    }

}
