/*
 * Describes the backend the app talks to as a Retrofit service, with one suspend function per HTTP
 * endpoint, so every call must run inside a coroutine. Relative paths such as business/api/app/...
 * resolve against the base URL of whichever Retrofit instance builds the interface. Almost every
 * call returns HttpResponse wrapping a typed payload; two functions instead take a full URL plus
 * headers and return the raw body as String. POST endpoints all take a ready-made RequestBody, so
 * the caller fixes both encoding and content type.
 */
package app.ads

import com.dorvofen.xytx.film.bean.AdvertInfoEntity
import com.dorvofen.xytx.film.bean.AppVersionEntity
import com.dorvofen.xytx.film.bean.CategoryChannelEntity
import com.dorvofen.xytx.film.bean.CategoryFilmEntity
import com.dorvofen.xytx.film.bean.CollectionEntity
import com.dorvofen.xytx.film.bean.CurrentPrivilegeEntity
import com.dorvofen.xytx.film.bean.FilmDetailsEntity
import com.dorvofen.xytx.film.bean.FrontMatterEntity
import com.dorvofen.xytx.film.bean.FuliAdsInfoEntity
import com.dorvofen.xytx.film.bean.HomeBannerEntity
import com.dorvofen.xytx.film.bean.HomeTabInfoEntity
import com.dorvofen.xytx.film.bean.HotSearchWordEntity
import com.dorvofen.xytx.film.bean.InitAppEntity
import com.dorvofen.xytx.film.bean.OrderPayStatusEntity
import com.dorvofen.xytx.film.bean.PageEntity
import com.dorvofen.xytx.film.bean.PlayUrlEntity
import com.dorvofen.xytx.film.bean.SearchResultEntity
import com.dorvofen.xytx.film.bean.UserInfo
import com.dorvofen.xytx.film.bean.VipInfoEntity
import com.dorvofen.xytx.film.bean.VipOnlyDataEntity
import com.dorvofen.xytx.film.bean.VipPackOrderEntity
import com.dorvofen.xytx.film.bean.VipPackageEntity
import com.dorvofen.xytx.film.bean.WatchHistoryEntity
import com.dorvofen.xytx.film.bean.WebSiteEntity
import okhttp3.RequestBody
import org.dradanix.ioliya.base.bean.HttpResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Endpoints fall into path groups: auth for startup, config, version, adverts and user info; tags
 * for sources, tabs, banners and categories; vip, free and well for membership state, search
 * words, packages, orders, member-only lists and reward cards; film and report for listings,
 * details, playback links and statistics; mine for history, favourites, collecting and user
 * submissions. Because these are suspend functions returning a body type, a non-2xx status
 * surfaces as a thrown HttpException and network failure as IOException, not as an HttpResponse
 * value.
 */
interface FilmApi {

    /**
     * 前置信息
     */
    @POST("business/api/app/auth/before")
    suspend fun postAuthBefore(@Body body: RequestBody
    ): HttpResponse<FrontMatterEntity>


    /**
     * app初始化，获取后台数据配置
     */
    @POST("business/api/app/auth/init")
    suspend fun postAuthInit(
        @Body body: RequestBody
    ): HttpResponse<InitAppEntity>

    /**
     * 获取app版本更新
     */
    @POST("business/api/app/auth/version")
    suspend fun postAuthVersion(
        @Body body: RequestBody
    ): HttpResponse<AppVersionEntity>

    @GET
    suspend fun getUrlContent(@Url url: String, @HeaderMap headers: Map<String, String>): String

    /**
     * Declared exactly like getUrlContent, with the same annotations, parameters and return type,
     * so this interface gives both functions the same GET request and the same result handling.
     */
    @GET
    suspend fun getRawUrlContent(@Url url: String, @HeaderMap headers: Map<String, String>): String

    /**
     * 获取广告
     */
    @POST("business/api/app/auth/advert")
    suspend fun postAuthAdvert(
        @Body body: RequestBody
    ): HttpResponse<AdvertInfoEntity>

    /**
     * 提交广告统计
     */
    @POST("business/api/app/report/advert")
    suspend fun postAdvertReport(
        @Body body: RequestBody
    ): HttpResponse<String>

    /**
     * 获得当前app视频源列表
     */
    @GET("business/api/app/tags/source")
    suspend fun getWebSources(
    ): HttpResponse<List<WebSiteEntity>>

    /**
     * 首页tab切换
     */
    @GET("business/api/app/tags/tabs")
    suspend fun getHomeTabs(
    ): HttpResponse<List<HomeTabInfoEntity>>


    /**
     * 首页banner图（轮播图）
     */
    @GET("business/api/app/tags/banners")
    suspend fun getHomeBanners(
    ): HttpResponse<List<HomeBannerEntity>>


    /**
     * 获取所有搜索热词
     */
    @GET("business/api/app/vip/search")
    suspend fun getVipSearchWords(
    ): HttpResponse<List<HotSearchWordEntity>>

    /**
     * 分类基本结构
     */
    @GET("business/api/app/tags/classify")
    suspend fun getCategoryClassify(
    ): HttpResponse<CategoryChannelEntity>

    /**
     * 提交搜索后收集
     *
     * @param body
     */
    @POST("business/api/app/report/search")
    suspend fun postReportSearch(
        @Body body: RequestBody
    ): HttpResponse<List<SearchResultEntity>>

    /**
     * vip服务状态信息
     */
    @GET("business/api/app/free/info")
    suspend fun getFreeInfo(
    ): HttpResponse<CurrentPrivilegeEntity>

    /**
     * 获取用户版本信息（试播、VIP）
     */
    @GET("business/api/app/vip/user")
    suspend fun getVipUser(
    ): HttpResponse<VipInfoEntity>

    /**
     * 提升试播阅览数【达标奖励】
     */
    @POST("business/api/app/film/awardViewing")
    suspend fun postAwardViewing(
        @Body body: RequestBody
    ): HttpResponse<Long>

    /**
     * 获得当前用户信息
     */
    @GET("business/api/app/auth/info")
    suspend fun getUserInfo(
    ): HttpResponse<UserInfo>

    /**
     * 获得当前用户观看次数
     */
    @GET("business/api/app/film/getViewing")
    suspend fun getViewing(
    ): HttpResponse<Long>

    /**
     * 获得所有的套餐
     */
    @GET("business/api/app/vip/trade")
    suspend fun getVipTrade(
    ): HttpResponse<List<VipPackageEntity>>

    /**
     * 购买套餐
     */
    @POST("business/api/app/vip/buy")
    suspend fun postVipBuy(
        @Body body: RequestBody
    ): HttpResponse<VipPackOrderEntity>

    /**
     * 获得所有app推广得影片
     * 【密室逃脱】
     */
    @GET("business/api/app/well/well")
    suspend fun getWell(
        @Query("name") name: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): HttpResponse<PageEntity<VipOnlyDataEntity>>

    /**
     * 获得所有vip影片
     * 【VIP仅看】
     * @param name
     * @param page
     * @param size
     */
    @GET("business/api/app/vip/data")
    suspend fun getVipData(
        @Query("name") name: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): HttpResponse<PageEntity<VipOnlyDataEntity>>

    /**
     * 获取所有卡片福利内容
     */
    @GET("business/api/app/well/info")
    suspend fun getWellInfo(
    ): HttpResponse<FuliAdsInfoEntity>

    /**
     * 领取福利积分
     */
    @POST("business/api/app/well/report")
    suspend fun postWellReport(
        @Body body: RequestBody
    ): HttpResponse<FuliAdsInfoEntity>

    @GET("business/api/app/mine/play-history")
    suspend fun getPlayHistory(
        @Query("userId") userId: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): HttpResponse<PageEntity<WatchHistoryEntity>>

    /**
     * 分类影片列表
     */
    @POST("business/api/app/film/players")
    suspend fun postFilmPlayers(
        @Body body: RequestBody
    ): HttpResponse<PageEntity<CategoryFilmEntity>>
    /**
     * 获取喜欢影片列表
     */
    @POST("business/api/app/film/referrals")
    suspend fun postReferrals(
        @Body body: RequestBody
    ): HttpResponse<PageEntity<CategoryFilmEntity>>



    /**
     * 影片收藏
     */
    @POST("business/api/app/mine/collection")
    suspend fun postCollection(
        @Body body: RequestBody
    ): HttpResponse<String>

    /**
     * 提交影片播放记录
     */
    @POST("business/api/app/mine/report-history")
    suspend fun postReportHistory(
        @Body body: RequestBody
    ): HttpResponse<String>

    /**
     * 影片详情
     */
    @POST("business/api/app/report/html")
    suspend fun postReportHtml(
        @Body body: RequestBody
    ): HttpResponse<FilmDetailsEntity>

    /**
     * 获得当前产片链接
     */
    @POST("business/api/app/report/playing")
    suspend fun postReportPlaying(
        @Body body: RequestBody
    ): HttpResponse<PlayUrlEntity>

    /**
     * 订单支付状态
     */
    @GET("business/api/app/vip/order/{orderNo}")
    suspend fun getVipOrderStatus(
        @Path("orderNo") orderNo: String
    ): HttpResponse<OrderPayStatusEntity>

    /**
     * 影片收藏列表
     */
    @GET("business/api/app/mine/favorite")
    suspend fun getFavorites(
        @Query("userId") userId: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): HttpResponse<PageEntity<CollectionEntity>>

    /**
     * 提交反馈
     */
    @POST("business/api/app/mine/feedback")
    suspend fun postFeedback(@Body body: RequestBody
    ): HttpResponse<String>

    /**
     * 提交投诉
     */
    @POST("business/api/app/mine/complaint")
    suspend fun postComplaint(@Body body: RequestBody
    ): HttpResponse<String>

    /**
     * 影视求片
     */
    @POST("business/api/app/mine/video-request")
    suspend fun postVideoRequest(@Body body: RequestBody
    ): HttpResponse<String>
}
