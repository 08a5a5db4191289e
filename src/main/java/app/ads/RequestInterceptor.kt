/*
 * An OkHttp interceptor that copies each request, adds headers to the copy and passes it on.
 */
package app.ads

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds to every request the token that auth/init issued (header "token"), once there is one, and
 * the headers it was built with.
 */
class RequestInterceptor(private val headers: Map<String, String> = emptyMap()) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val token = AppHolder.getApp().token
        if (!token.isNullOrEmpty()) builder.header("token", token)
        // These are applied after the token, and header() replaces an existing value, so a "token"
        // entry here wins.
        headers.forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
