package app.ads

/** What a payment tells the screens on CommandChannels.payCommands. */
sealed class PayCommand {
    /** A payment ended with the given result code; screens reload the user. */
    class PayEvent(val commands: String) : PayCommand()
}
