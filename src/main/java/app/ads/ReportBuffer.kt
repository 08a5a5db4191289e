package app.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

/**
 * <h3 style="color:#000000;">Combined scope and sink.</h3>
 *
 * <p style="color:#000000;">
 * Combines CoroutineScope with SendChannel for elements of type E.
 * </p>
 *
 */
interface ReportBuffer<E> : CoroutineScope, SendChannel<E>
