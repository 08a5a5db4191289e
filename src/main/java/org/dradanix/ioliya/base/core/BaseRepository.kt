package org.dradanix.ioliya.base.core

import app.ads.AdLogger
import app.ads.ApiResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

abstract class BaseRepository {
    /** 统一封装 Flow  */
    fun handResString(block: suspend () -> Any?): Flow<ApiResult<Any?>> = flow<ApiResult<Any?>> {
        emit(ApiResult.Success(block()))
    }.catch {
        // Rethrown so a cancelled collector stops instead of receiving an Error result.
        if (it is CancellationException) throw it
        it.printStackTrace()
        AdLogger.log("handResString", "e:" + it.message)
        emit(ApiResult.Error(it))
    }

    fun createRequestBody(data: String): RequestBody {
        return data.toRequestBody("application/json;charset=utf-8".toMediaType())
    }

    companion object
}
