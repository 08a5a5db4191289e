package app.ads

/** Commands on CommandChannels.categoryCommands. */
sealed class CategoryCommand {
    /** The category data is to be loaded again. */
    class Refresh(val command: String) : CategoryCommand()
}
