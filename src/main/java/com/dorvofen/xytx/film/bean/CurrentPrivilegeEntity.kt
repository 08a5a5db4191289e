package com.dorvofen.xytx.film.bean

/**
 * Has no properties, since no field of it is read, so two instances differ only by identity.
 */
class CurrentPrivilegeEntity
