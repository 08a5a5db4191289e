package app.ads

/** Commands to the player screen. */
sealed class PlayerEvent {
    /** Any command unlocks a locked player; commands is only logged. */
    class Commands(val commands: String) : PlayerEvent()
}
