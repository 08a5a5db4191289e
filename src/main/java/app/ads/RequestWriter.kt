package app.ads

import okio.Sink

/**
 * 请求写入器接口
 *
 * 用于向请求体写入数据
 */
interface RequestWriter {
    /**
     * 中止请求
     */
    fun abort()

    /**
     * 获取请求体输出流
     *
     * @return 用于写入请求体的Sink
     */
    fun body(): Sink
}
