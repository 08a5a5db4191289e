/*
 * Declares an empty class with no properties or methods.
 */
package com.dorvofen.xytx.film.bean

class UserEntity
