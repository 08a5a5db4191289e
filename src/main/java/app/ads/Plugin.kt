package app.ads

/**
 * What a [PluginLoader] picks from the list it is given and returns.
 */
interface Plugin
