package app.ads

import org.dradanix.ioliya.base.core.BaseRepository

/**
 * DetailViewModel's repository; the front-matter screen it serves makes no requests through it.
 */
class DetailRepository : BaseRepository()
