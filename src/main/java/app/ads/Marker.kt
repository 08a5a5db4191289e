package app.ads

/**
 * 标记接口
 */
interface Marker
