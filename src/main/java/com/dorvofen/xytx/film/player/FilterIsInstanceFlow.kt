/*
 * Narrows an untyped flow to command events, passing them on in their original order.
 */
package com.dorvofen.xytx.film.player

import app.ads.PlayerEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 只向下游发出 Commands 类型的值
class FilterIsInstanceFlow(private val source: Flow<Any?>) : Flow<PlayerEvent.Commands> {
    override suspend fun collect(collector: FlowCollector<PlayerEvent.Commands>) {
        // Other values are dropped, and collection finishes when the source flow completes.
        source.collect { value ->
            if (value is PlayerEvent.Commands) {
                collector.emit(value)
            }
        }
    }
}
