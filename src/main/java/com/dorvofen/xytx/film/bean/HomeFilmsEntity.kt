/*
 * Groups five home plates, each defaulting to an empty HomePlateEntity so no section is null.
 */
package com.dorvofen.xytx.film.bean

data class HomeFilmsEntity(
    val hot: HomePlateEntity = HomePlateEntity(),
    val movie: HomePlateEntity = HomePlateEntity(),
    val tv: HomePlateEntity = HomePlateEntity(),
    val varietyShow: HomePlateEntity = HomePlateEntity(),
    val guess: HomePlateEntity = HomePlateEntity()
)
