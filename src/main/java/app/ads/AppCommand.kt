package app.ads

/** Commands to the main screen on CommandChannels.appCommands. */
sealed class AppCommand {
    /** Opens the welfare tab; command names the page asked for. */
    class SwitchTab(val command: String) : AppCommand()
}
