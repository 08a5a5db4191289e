package okhttp3.internal.http2

import app.ads.WindowCounter

interface O000O0O00OO0O0OOO0O {

    fun O000O0O00OO0O0OOOO0(streamId: Int, windowCounter: WindowCounter, bufferSize: Long)
    fun O000O0O00OO0O0OOO0O(windowCounter: WindowCounter)
    /**
     * 窗口更新监听器的空实现
     */
    object O000O0O00OO0O0OOO0O_2 : O000O0O00OO0O0OOO0O {

        // Stateless singleton whose callbacks ignore every argument, so one instance can be shared
        // by any caller.
        override fun O000O0O00OO0O0OOOO0(streamId: Int, windowCounter: WindowCounter, bufferSize: Long) = Unit

        override fun O000O0O00OO0O0OOO0O(windowCounter: WindowCounter) {

        }
    }
}
