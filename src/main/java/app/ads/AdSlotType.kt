/*
 * The Kotlin constant names differ from the lowercase typeName strings the server receives.
 */
package app.ads

/** The ad slot an event comes from; typeName is sent as the report's adType. */
enum class AdSlotType(val typeName: String) {
    Banner("banner"),
    Native("native"),
    Reward("reward")
}
