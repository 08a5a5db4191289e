/*
 * Holds an app's id, key and platform together with its advert configuration.
 */
package com.dorvofen.xytx.film.bean

class AdvertInfoEntity(
    val appId: String = "",
    val appKey: String = "",
    val platform: String = "",
    val adConfig: AdvertEntity =  AdvertEntity()
)
