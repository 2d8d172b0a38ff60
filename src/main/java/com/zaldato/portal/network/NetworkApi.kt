/*
 * Declares the app's HTTP contract with the portal backend as a Retrofit interface: each method
 * maps to one endpoint, and Retrofit generates an implementation that turns arguments into
 * headers, query parameters, JSON bodies or multipart parts. Every method returns an unexecuted
 * Call, so no request goes out until a caller runs execute or enqueue, and each Call can be run
 * only once. Nearly every method takes the Authorization value as a plain string, and
 * user-specific calls add a token or userid header, so callers must have those values before
 * calling. Annotated paths are resolved against the Retrofit base URL, while the @Url methods take
 * a complete address instead.
 */
package com.zaldato.portal.network

import com.zaldato.portal.data.vos.EditProfileVO
import com.zaldato.portal.data.vos.LoginVO
import com.zaldato.portal.data.vos.RegisterVO
import com.zaldato.portal.network.request.AnswerQuestionRequest
import com.zaldato.portal.network.request.ChangePasswordRequest
import com.zaldato.portal.network.request.CommentActionRequest
import com.zaldato.portal.network.request.EditCommentRequest
import com.zaldato.portal.network.request.EditReplyRequest
import com.zaldato.portal.network.request.FbLoginRequest
import com.zaldato.portal.network.request.FeedbackRequest
import com.zaldato.portal.network.request.LikeRequest
import com.zaldato.portal.network.request.NotificationEnquiryDetailRequest
import com.zaldato.portal.network.request.NotificationEnquiryListRequest
import com.zaldato.portal.network.request.QuestionRequest
import com.zaldato.portal.network.request.RatingServiceRequest
import com.zaldato.portal.network.request.ReplyActionRequest
import com.zaldato.portal.network.request.ResetPassword2Request
import com.zaldato.portal.network.request.ResetPassword3Request
import com.zaldato.portal.network.request.ResetPassword4Request
import com.zaldato.portal.network.request.ResetPasswordRequest
import com.zaldato.portal.network.request.SurveyRequest
import com.zaldato.portal.network.request.UnlikeRequest
import com.zaldato.portal.network.request.VoteRequest
import com.zaldato.portal.network.response.AboutMyanmarListResponse
import com.zaldato.portal.network.response.AddEnquiryResponse
import com.zaldato.portal.network.response.AnnouncementListResponse
import com.zaldato.portal.network.response.AnswerQuestionResponse
import com.zaldato.portal.network.response.AppLinkListResponse
import com.zaldato.portal.network.response.AuthResponse
import com.zaldato.portal.network.response.BannerListResponse
import com.zaldato.portal.network.response.BlogListResponse
import com.zaldato.portal.network.response.BreakingNewsListResponse
import com.zaldato.portal.network.response.ChangePasswordResponse
import com.zaldato.portal.network.response.CommentActionResponse
import com.zaldato.portal.network.response.CommissionAndCommitteeListResponse
import com.zaldato.portal.network.response.ContactUsListResponse
import com.zaldato.portal.network.response.DeleteCommentResponse
import com.zaldato.portal.network.response.DepartmentNameListResponse
import com.zaldato.portal.network.response.DestinationListResponse
import com.zaldato.portal.network.response.DiscussionListResponse
import com.zaldato.portal.network.response.DocumentListResponse
import com.zaldato.portal.network.response.EditCommentResponse
import com.zaldato.portal.network.response.EditProfileResponse
import com.zaldato.portal.network.response.EditReplyResponse
import com.zaldato.portal.network.response.EmergencyPhoneNumberListResponse
import com.zaldato.portal.network.response.EnquiryTypeListResponse
import com.zaldato.portal.network.response.ExchangeListResponse
import com.zaldato.portal.network.response.FbLoginResponse
import com.zaldato.portal.network.response.FeedbackResponse
import com.zaldato.portal.network.response.FormListResponse
import com.zaldato.portal.network.response.GovernmentDirectoryListResponse
import com.zaldato.portal.network.response.GovernmentOrganizationListResponse
import com.zaldato.portal.network.response.HistoryListResponse
import com.zaldato.portal.network.response.HluttawListResponse
import com.zaldato.portal.network.response.JobAndVacancyListResponse
import com.zaldato.portal.network.response.JudicialOfficeListResponse
import com.zaldato.portal.network.response.LikeResponse
import com.zaldato.portal.network.response.LoginResponse
import com.zaldato.portal.network.response.MinistriesListResponse
import com.zaldato.portal.network.response.MobileAppGalleryListResponse
import com.zaldato.portal.network.response.NewsListResponse
import com.zaldato.portal.network.response.NewspaperListResponse
import com.zaldato.portal.network.response.NonGovernmentOrganizationListResponse
import com.zaldato.portal.network.response.NotiCountResponse
import com.zaldato.portal.network.response.NotificationAnnouncementResponse
import com.zaldato.portal.network.response.NotificationBlogDetailResponse
import com.zaldato.portal.network.response.NotificationBlogListResponse
import com.zaldato.portal.network.response.NotificationCommentDetailResponse
import com.zaldato.portal.network.response.NotificationCommentListResponse
import com.zaldato.portal.network.response.NotificationEnquiryDetailResponse
import com.zaldato.portal.network.response.NotificationEnquiryListResponse
import com.zaldato.portal.network.response.NotificationJobVacancyResponse
import com.zaldato.portal.network.response.NotificationResponse
import com.zaldato.portal.network.response.NotificationTenderListResponse
import com.zaldato.portal.network.response.PhotoGalleryListResponse
import com.zaldato.portal.network.response.PollListResponse
import com.zaldato.portal.network.response.PublicHolidayListResponse
import com.zaldato.portal.network.response.QuestionListResponse
import com.zaldato.portal.network.response.RatingServiceResponse
import com.zaldato.portal.network.response.RecentListResponse
import com.zaldato.portal.network.response.RegisterResponse
import com.zaldato.portal.network.response.ReplyActionResponse
import com.zaldato.portal.network.response.ResetPassword1Response
import com.zaldato.portal.network.response.ResetPassword2Response
import com.zaldato.portal.network.response.ResetPassword3Response
import com.zaldato.portal.network.response.ResetPassword4Response
import com.zaldato.portal.network.response.ResetPasswordResponse
import com.zaldato.portal.network.response.ServiceListResponse
import com.zaldato.portal.network.response.StateAndRegionalHluttawListResponse
import com.zaldato.portal.network.response.StateRegionGovernmentListResponse
import com.zaldato.portal.network.response.SurveyListResponse
import com.zaldato.portal.network.response.SurveyResponse
import com.zaldato.portal.network.response.TenderListResponse
import com.zaldato.portal.network.response.TermsConditionListResponse
import com.zaldato.portal.network.response.TopicListResponse
import com.zaldato.portal.network.response.TravelListResponse
import com.zaldato.portal.network.response.UnionGovernmentListResponse
import com.zaldato.portal.network.response.UnlikeResponse
import com.zaldato.portal.network.response.VersionResponse
import com.zaldato.portal.network.response.VideoListResponse
import com.zaldato.portal.network.response.VoteResponse
import com.zaldato.portal.network.response.WeatherApiKeyResponse
import com.zaldato.portal.network.response.WeatherDetailResponse
import com.zaldato.portal.network.response.WeatherListResponse
import com.zaldato.portal.network.response.WeatherResponse
import com.zaldato.portal.network.response.WebsiteListResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The interface holds no state, so one implementation from Retrofit.create can be shared, and
 * every method call builds a fresh Call. Several methods decode different endpoints into one
 * response class, such as the aboutmyanmar sections into HistoryListResponse, so those endpoints
 * must return the same JSON shape or conversion fails.
 */
interface NetworkApi {

    /**
     * auth sends only the Authorization header, with no body or query; the string is passed
     * through unchanged, so any scheme prefix must already be part of the value the caller
     * supplies.
     */
    @GET("myanmar-portal-application/auth/")
    fun auth(@Header("Authorization") auth: String): Call<AuthResponse>

    /**
     * login serializes LoginVO into the JSON request body through the converter registered on
     * Retrofit, sends the Authorization value as a header, and decodes the reply into
     * LoginResponse.
     */
    @POST("myanmar-portal-application/user/login")
    fun login(@Header("Authorization") auth: String, @Body body: LoginVO): Call<LoginResponse>

    /**
     * The two fbLogin overloads share a path but differ in HTTP method: this POST carries its data
     * in an FbLoginRequest body, and the GET below sends token and email as headers. Kotlin picks
     * between them by argument list, so passing a request object selects the POST.
     */
    @POST("myanmar-portal-application/user/facebookLogin")
    fun fbLogin(@Header("Authorization") auth: String, @Body body: FbLoginRequest): Call<FbLoginResponse>

    /**
     * This GET variant puts the token and email into request headers rather than the URL or a
     * body; OkHttp rejects header values containing line breaks or other characters that HTTP
     * headers cannot carry, so such input makes the call fail.
     */
    @GET("myanmar-portal-application/user/facebookLogin")
    fun fbLogin(@Header("Authorization") auth: String, @Header("token") token: String, @Header("email") email: String): Call<FbLoginResponse>

    /**
     * POST Request
     */
    @POST("myanmar-portal-application/user/register")
    fun register(@Header("Authorization") auth: String, @Body body: RegisterVO): retrofit2.Call<RegisterResponse>


    /**
     * resetPassword is the only reset call under the myanmar-portal-mobile prefix; the numbered
     * resetpassword1 to resetpassword4 calls sit under myanmar-portal-application, so both
     * prefixes are resolved against the same base URL.
     */
    @POST("myanmar-portal-mobile/user/resetpassword")
    fun resetPassword(@Header("Authorization") auth: String, @Body body: ResetPasswordRequest): retrofit2.Call<ResetPasswordResponse>

    /**
     * The numbered reset steps are independent methods and the interface imposes no order on them.
     * Step one is a GET that sends the email as a URL-encoded query parameter, while steps two to
     * four POST JSON bodies.
     */
    @GET("myanmar-portal-application/user/resetpassword1")
    fun resetPassword1(@Header("Authorization") auth: String, @Query("email") email: String): retrofit2.Call<ResetPassword1Response>

    /**
     * resetPassword2, like steps three and four, sends only the Authorization header and its JSON
     * body, decoding into a response class of its own.
     */
    @POST("myanmar-portal-application/user/resetpassword2")
    fun resetPassword2(@Header("Authorization") auth: String, @Body body: ResetPassword2Request): retrofit2.Call<ResetPassword2Response>

    /**
     * resetPassword3 posts a ResetPassword3Request as JSON and decodes ResetPassword3Response.
     */
    @POST("myanmar-portal-application/user/resetpassword3")
    fun resetPassword3(@Header("Authorization") auth: String, @Body body: ResetPassword3Request): retrofit2.Call<ResetPassword3Response>

    /**
     * resetPassword4 posts a ResetPassword4Request as JSON and decodes ResetPassword4Response.
     */
    @POST("myanmar-portal-application/user/resetpassword4")
    fun resetPassword4(@Header("Authorization") auth: String, @Body body: ResetPassword4Request): retrofit2.Call<ResetPassword4Response>

    /**
     * getAppLink has no parameters beyond Authorization, so the number of links returned is
     * decided by the server alone.
     */
    @GET("myanmar-portal-application/apiservice/applink")
    fun getAppLink(@Header("Authorization") auth: String): retrofit2.Call<AppLinkListResponse>

    /**
     * input and viewby become query parameters in declaration order, with the Int converted by
     * toString, so input = 2 and viewby "a" produce ?input=2&viewby=a on this path.
     */
    @GET("myanmar-portal-application/apiservice/announcements")
    fun getAnnouncementList(@Header("Authorization") auth: String, @Query("input") input: Int
                            , @Query("viewby") viewby: String): retrofit2.Call<AnnouncementListResponse>

    /**
     * getBannerList lives under the organization path rather than apiservice and takes no paging
     * parameter.
     */
    @GET("myanmar-portal-application/organization/banner")
    fun getBannerList(@Header("Authorization") auth: String): retrofit2.Call<BannerListResponse>

    /**
     * getRecentList takes no paging or filtering parameter; each call fetches the list as the
     * server returns it.
     */
    @GET("myanmar-portal-application/apiservice/recent_list")
    fun getRecentList(@Header("Authorization") auth: String): retrofit2.Call<RecentListResponse>

    /**
     * getNewsList uses the same input and viewby query pair as getAnnouncementList, so callers
     * page both lists the same way.
     */
    @GET("myanmar-portal-application/apiservice/latestNews")
    fun getNewsList(@Header("Authorization") auth: String,
                    @Query("input") input: Int,
                    @Query("viewby") viewby: String): retrofit2.Call<NewsListResponse>

    /**
     * getNewspaperList pages by input alone, without the viewby parameter the news and
     * announcement lists take.
     */
    @GET("myanmar-portal-application/apiservice/newspapers")
    fun getNewspaperList(@Header("Authorization") auth: String, @Query("input") input: Int): retrofit2.Call<NewspaperListResponse>

    /**
     * getPhotoGalleryList reads from the image path and has no paging parameter, so the whole
     * gallery arrives in one response.
     */
    @GET("myanmar-portal-application/image/getImages")
    fun getPhotoGalleryList(@Header("Authorization") auth: String): retrofit2.Call<PhotoGalleryListResponse>

    /**
     * getVideoList and getTutorialList both decode into VideoListResponse but read different
     * paths, mediavideos and galleryvideos; only getVideoList sends viewby.
     */
    @GET("myanmar-portal-application/apiservice/mediavideos")
    fun getVideoList(@Header("Authorization") auth: String,
                     @Query("input") input: Int,
                     @Query("viewby") viewby: String): retrofit2.Call<VideoListResponse>

    /**
     * getTutorialList pages by input alone; its items share the VideoListResponse shape used for
     * media videos.
     */
    @GET("myanmar-portal-application/apiservice/galleryvideos")
    fun getTutorialList(@Header("Authorization") auth: String,
                        @Query("input") input: Int): retrofit2.Call<VideoListResponse>

    @GET("myanmar-portal-application/weather/getWeather")
    fun getWeather(@Header("Authorization") auth: String): retrofit2.Call<WeatherResponse>

    /**
     * weatherApiKey is the authenticated weather call that takes a query parameter, deviceType,
     * sent URL-encoded after the path.
     */
    @GET("myanmar-portal-application/weather/key")
    fun weatherApiKey(@Header("Authorization") auth: String, @Query("deviceType") deviceType: String): Call<WeatherApiKeyResponse>

    @GET
    fun getWeatherDetail(@Url url: String): Call<WeatherDetailResponse>

    /**
     * getWeatherList works like getWeatherDetail but decodes into WeatherListResponse; if the JSON
     * at the address does not match that shape, conversion throws and the Call reports a failure
     * instead of a response.
     */
    @GET
    fun getWeatherList(@Url url: String): Call<WeatherListResponse>

    @GET
    fun getExchangeRate(@Url url: String): Call<ExchangeListResponse>

    /**
     * getDestinationList and getTravelList each have a response class of their own, unlike the
     * aboutmyanmar sections that follow.
     */
    @GET("myanmar-portal-application/aboutmyanmar/destination")
    fun getDestinationList(@Header("Authorization") auth: String): retrofit2.Call<DestinationListResponse>

    /**
     * getTravelList reads the aboutmyanmar travel path with no paging parameter.
     */
    @GET("myanmar-portal-application/aboutmyanmar/travel")
    fun getTravelList(@Header("Authorization") auth: String): retrofit2.Call<TravelListResponse>

    /**
     * history, geography, people, festival, culture and symbol all decode into
     * HistoryListResponse, so a change to that class affects how all six sections are parsed.
     */
    @GET("myanmar-portal-application/aboutmyanmar/history")
    fun getHistoryList(@Header("Authorization") auth: String): retrofit2.Call<HistoryListResponse>

    /**
     * getGeographyList shares HistoryListResponse with the history call and differs only in path.
     */
    @GET("myanmar-portal-application/aboutmyanmar/geography")
    fun getGeographyList(@Header("Authorization") auth: String): retrofit2.Call<HistoryListResponse>

    /**
     * getPeopleList shares HistoryListResponse and differs only in path.
     */
    @GET("myanmar-portal-application/aboutmyanmar/people")
    fun getPeopleList(@Header("Authorization") auth: String): retrofit2.Call<HistoryListResponse>

    /**
     * getFestivalList shares HistoryListResponse and differs only in path.
     */
    @GET("myanmar-portal-application/aboutmyanmar/festival")
    fun getFestivalList(@Header("Authorization") auth: String): retrofit2.Call<HistoryListResponse>

    /**
     * getCultureList shares HistoryListResponse and differs only in path.
     */
    @GET("myanmar-portal-application/aboutmyanmar/culture")
    fun getCultureList(@Header("Authorization") auth: String): retrofit2.Call<HistoryListResponse>

    /**
     * getNationalList reads the aboutmyanmar symbol path into the same HistoryListResponse.
     */
    @GET("myanmar-portal-application/aboutmyanmar/symbol")
    fun getNationalList(@Header("Authorization") auth: String): retrofit2.Call<HistoryListResponse>

    /**
     * getEmergencyContactList reads from the organization path and takes no parameter beyond
     * Authorization.
     */
    @GET("myanmar-portal-application/organization/getEmergencyContacts")
    fun getEmergencyContactList(@Header("Authorization") auth: String): retrofit2.Call<EmergencyPhoneNumberListResponse>

    /**
     * getBreakingNewsList fetches updates in one call with no paging parameter.
     */
    @GET("myanmar-portal-application/breakingNews/getBreakingNewsUpdate")
    fun getBreakingNewsList(@Header("Authorization") auth: String): retrofit2.Call<BreakingNewsListResponse>

    @POST("myanmar-portal-application/organization/version")
    fun version(): retrofit2.Call<VersionResponse>

    /**
     * updateProfile needs the user's token header in addition to Authorization, with EditProfileVO
     * as the JSON body; updateProfileImage uses a different path and multipart upload but decodes
     * the same EditProfileResponse.
     */
    @POST("myanmar-portal-application/user/update")
    fun updateProfile(@Header("Authorization") auth: String, @Header("token") token: String, @Body body: EditProfileVO): retrofit2.Call<EditProfileResponse>

    /**
     * changePassword follows the same pattern as updateProfile: Authorization plus token headers,
     * and a ChangePasswordRequest serialized as JSON.
     */
    @POST("myanmar-portal-application/user/changePassword")
    fun changePassword(@Header("Authorization") auth: String, @Header("token") token: String, @Body body: ChangePasswordRequest): retrofit2.Call<ChangePasswordResponse>

    /**
     * getDocumentList sends topicName under the query name topic and the page number under input,
     * so the value callers treat as a page travels as input.
     */
    @GET("myanmar-portal-application/document/topic")
    fun getDocumentList(@Header("Authorization") auth: String,
                        @Query("topic") topicName: String,
                        @Query("input") page: Int): retrofit2.Call<DocumentListResponse>

    /**
     * getFormList mirrors getDocumentList on the form path: topic plus page sent as input.
     */
    @GET("myanmar-portal-application/form/topic")
    fun getFormList(@Header("Authorization") auth: String,
                    @Query("topic") topicName: String,
                    @Query("input") page: Int): retrofit2.Call<FormListResponse>

    /**
     * searchAnnouncementList and searchNewsList share this search path and differ only in response
     * type, so the categorytype value a caller sends has to yield JSON matching the class of the
     * method it chose.
     */
    @GET("myanmar-portal-application/apiservice/bysearchterm?")
    fun searchAnnouncementList(@Header("Authorization") auth: String,
                               @Query("searchterm") searchterm: String,
                               @Query("input") input: Int,
                               @Query("categorytype") categorytype: String): retrofit2.Call<AnnouncementListResponse>

    /**
     * searchNewsList sends searchterm, input and categorytype in that order and decodes into
     * NewsListResponse.
     */
    @GET("myanmar-portal-application/apiservice/bysearchterm?")
    fun searchNewsList(@Header("Authorization") auth: String,
                       @Query("searchterm") searchterm: String,
                       @Query("input") input: Int,
                       @Query("categorytype") categorytype: String): retrofit2.Call<NewsListResponse>

    /**
     * searchNewspaperList uses the same search parameters as the announcement and news searches,
     * decoding into NewspaperListResponse.
     */
    @GET("myanmar-portal-application/apiservice/bysearchterm")
    fun searchNewspaperList(@Header("Authorization") auth: String,
                            @Query("searchterm") searchterm: String,
                            @Query("input") input: Int,
                            @Query("categorytype") categorytype: String): retrofit2.Call<NewspaperListResponse>

    /*
   * Tender
   * */
    @GET("myanmar-portal-application/tender/topic")
    fun getTenderList(@Header("Authorization") auth: String,
                      @Query("topic") topic: String,
                      @Query("input") input: Int,
                      @Query("viewby") viewby: String): retrofit2.Call<TenderListResponse>

    /**
     * searchTenderList replaces viewby with searchterm and keeps topic, so a search is scoped to
     * one topic; job, document and form searches follow the same pattern.
     */
    @GET("myanmar-portal-application/tender/searchterm")
    fun searchTenderList(@Header("Authorization") auth: String,
                         @Query("searchterm") searchterm: String,
                         @Query("input") input: Int,
                         @Query("topic") topic: String): retrofit2.Call<TenderListResponse>

    /*
    * JOB AND VACANCY
    * */
    @GET("myanmar-portal-application/jobandvacancy/topic")
    fun getJobAndVacancyList(@Header("Authorization") auth: String,
                             @Query("topic") topic: String,
                             @Query("input") page: Int,
                             @Query("viewby") viewby: String): retrofit2.Call<JobAndVacancyListResponse>

    /**
     * searchJobAndVacancyList names its page parameter page but sends it under the query name
     * input, as the other list calls do.
     */
    @GET("myanmar-portal-application/jobandvacancy/searchterm")
    fun searchJobAndVacancyList(@Header("Authorization") auth: String,
                                @Query("searchterm") searchterm: String,
                                @Query("input") page: Int,
                                @Query("topic") topic: String): retrofit2.Call<JobAndVacancyListResponse>

    /**
     * getTopicList takes no query parameter and returns TopicListResponse in a single call; the
     * topic parameters of the list and search calls take plain strings.
     */
    @GET("myanmar-portal-application/topic/names")
    fun getTopicList(@Header("Authorization") auth: String): retrofit2.Call<TopicListResponse>


    /**
     * searchDocumentList takes searchterm, page sent as input, and topic, decoding into the same
     * DocumentListResponse as the unfiltered list.
     */
    @GET("myanmar-portal-application/document/searchterm")
    fun searchDocumentList(@Header("Authorization") auth: String,
                           @Query("searchterm") searchterm: String,
                           @Query("input") page: Int,
                           @Query("topic") topic: String): retrofit2.Call<DocumentListResponse>

    /**
     * searchFormList pairs with getFormList and decodes into the same FormListResponse.
     */
    @GET("myanmar-portal-application/form/searchterm")
    fun searchFormList(@Header("Authorization") auth: String,
                       @Query("searchterm") searchterm: String,
                       @Query("input") input: Int,
                       @Query("topic") topic: String): retrofit2.Call<FormListResponse>

    /**
     * getServiceList has the widest query: status, topic, input, viewby and userid, in that order;
     * the Int values are written with toString, so userid 42 becomes userid=42.
     */
    @GET("myanmar-portal-application/service/topic")
    fun getServiceList(@Header("Authorization") auth: String,
                       @Query("status") status: String,
                       @Query("topic") topic: String,
                       @Query("input") input: Int,
                       @Query("viewby") viewby: String,
                       @Query("userid") userid: Int): retrofit2.Call<ServiceListResponse>

    /**
     * searchServiceList keeps topic and userid but drops status and viewby, adding searchterm in
     * their place.
     */
    @GET("myanmar-portal-application/service/searchterm")
    fun searchServiceList(@Header("Authorization") auth: String,
                          @Query("searchterm") searchterm: String,
                          @Query("input") input: Int,
                          @Query("topic") topic: String,
                          @Query("userid") userid: Int): retrofit2.Call<ServiceListResponse>

    /**
     * addEnquiry sends multipart form data. Retrofit skips a null part, so zero to three
     * attachments can go out. Each unnamed part must be a MultipartBody.Part that already carries
     * its own form name and filename, while the five named fields are RequestBody values whose
     * form name comes from the annotation and whose media type comes from the body itself.
     */
    @POST("myanmar-portal-application/enquiry/add")
    @Multipart
    fun addEnquiry(@Header("Authorization") auth: String,
                   @Part file1: MultipartBody.Part?,
                   @Part file2: MultipartBody.Part?,
                   @Part file3: MultipartBody.Part?,
                   @Part("enquiryContent") enquiryContent: RequestBody,
                   @Part("enquiryType") enquiryType: RequestBody,
                   @Part("email") email: RequestBody,
                   @Part("orgName") orgName: RequestBody,
                   @Part("userId") userId: RequestBody): retrofit2.Call<AddEnquiryResponse>

    /**
     * getNotification passes date and userid as headers, not query parameters, with userid typed
     * as String here while the other notification calls take Int; both are sent as text, so 7 and
     * "7" give the same header.
     */
    @GET("myanmar-portal-application/noti")
    fun getNotification(@Header("Authorization") auth: String, @Header("date") date: String, @Header("userid") userid: String): retrofit2.Call<NotificationResponse>

    /**
     * getNotificationCount identifies the user only through the userid header; Retrofit writes the
     * Int in decimal.
     */
    @GET("myanmar-portal-application/noti/count")
    fun getNotificationCount(@Header("Authorization") auth: String, @Header("userid") userid: Int): retrofit2.Call<NotiCountResponse>

    /**
     * getNotificationAnnouncement uses the same Authorization and userid header pair as the other
     * per-category notification calls.
     */
    @GET("myanmar-portal-application/noti/announcements")
    fun getNotificationAnnouncement(@Header("Authorization") auth: String, @Header("userid") userid: Int): retrofit2.Call<NotificationAnnouncementResponse>

    /**
     * getNotificationBlog reads the mobile prefix's commentList path and decodes into
     * NotificationBlogListResponse.
     */
    @GET("myanmar-portal-mobile/noti/commentList")
    fun getNotificationBlog(@Header("Authorization") auth: String, @Header("userid") userid: Int): retrofit2.Call<NotificationBlogListResponse>

    /**
     * getNotificationBlogDetail identifies one item by classpk, a Long written in decimal, and
     * messageid, a String, both sent as headers along with userid.
     */
    @GET("myanmar-portal-application/noti/blogs")
    fun getNotificationBlogDetail(@Header("Authorization") auth: String, @Header("userid") userid: Int, @Header("classpk") classpk: Long, @Header("messageid") messageid: String): retrofit2.Call<NotificationBlogDetailResponse>

    /**
     * getNotificationJobVacancy takes only Authorization and userid headers.
     */
    @GET("myanmar-portal-application/noti/jobs")
    fun getNotificationJobVacancy(@Header("Authorization") auth: String, @Header("userid") userid: Int): retrofit2.Call<NotificationJobVacancyResponse>

    /**
     * getNotificationTender takes only Authorization and userid headers.
     */
    @GET("myanmar-portal-application/noti/tenders")
    fun getNotificationTender(@Header("Authorization") auth: String, @Header("userid") userid: Int): retrofit2.Call<NotificationTenderListResponse>

    /**
     * getNotificationCommentList reads a user path under the mobile prefix rather than the noti
     * path.
     */
    @GET("myanmar-portal-mobile/user/getNotiUpdate")
    fun getNotificationCommentList(@Header("Authorization") auth: String, @Header("userid") userid: Int): retrofit2.Call<NotificationCommentListResponse>

    /**
     * getNotificationCommentDetail needs three Int headers, userid, messageid and notiid, each
     * written as decimal text.
     */
    @GET("myanmar-portal-mobile/comment/comments")
    fun getNotificationCommentDetail(@Header("Authorization") auth: String, @Header("userid") userid: Int, @Header("messageid") messageid: Int, @Header("notiid") notiid: Int): retrofit2.Call<NotificationCommentDetailResponse>

    /*
   * Service Notification
   * */
    @POST("myanmar-portal-application/enquiry/noti")
    fun notificationEnquiryList(@Header("Authorization") auth: String, @Body body: NotificationEnquiryListRequest): retrofit2.Call<NotificationEnquiryListResponse>

    /**
     * notificationEnquiryDetail posts to the seenEnquiry path and carries its data in a JSON body
     * rather than headers.
     */
    @POST("myanmar-portal-application/enquiry/seenEnquiry")
    fun notificationEnquiryDetail(@Header("Authorization") auth: String, @Body body: NotificationEnquiryDetailRequest): retrofit2.Call<NotificationEnquiryDetailResponse>

    /**
     * questionList is a GET on user/code with the email as a query parameter; getQuestionList
     * further down POSTs a QuestionRequest to the same path, and both decode into
     * QuestionListResponse.
     */
    @GET("myanmar-portal-mobile/user/code")
    fun questionList(@Header("Authorization") auth: String, @Query("email") email: String): retrofit2.Call<QuestionListResponse>

    /*
    Poll Survey API
    * */
    @GET("myanmar-portal-application/poll/all")
    fun getPollList(@Header("Authorization") auth: String, @Query("input") input: Int, @Query("userid") userid: Int): retrofit2.Call<PollListResponse>

    /**
     * votePoll posts the VoteRequest as JSON under the mobile prefix, while poll listing uses the
     * application prefix.
     */
    @POST("myanmar-portal-mobile/vote/setVote")
    fun votePoll(@Header("Authorization") auth: String, @Body body: VoteRequest): retrofit2.Call<VoteResponse>

    /**
     * getSurveyList pages with input and filters with userid, the same query pair as getPollList.
     */
    @GET("myanmar-portal-application/survey/all")
    fun getSurveyList(@Header("Authorization") auth: String, @Query("input") input: Int, @Query("userid") userid: Int): retrofit2.Call<SurveyListResponse>

    /**
     * survey posts a SurveyRequest as JSON to the mobile prefix and decodes SurveyResponse.
     */
    @POST("myanmar-portal-mobile/survey/setSurvey")
    fun survey(@Header("Authorization") auth: String, @Body body: SurveyRequest): retrofit2.Call<SurveyResponse>

    /**
     * getBlogList uses the input and userid query pair shared by the poll, survey and discussion
     * lists.
     */
    @GET("myanmar-portal-application/blog/all")
    fun getBlogList(@Header("Authorization") auth: String, @Query("input") input: Int, @Query("userid") userid: Int): retrofit2.Call<BlogListResponse>

    /**
     * comment posts a CommentActionRequest as JSON; reply below uses a separate path and request
     * class.
     */
    @POST("myanmar-portal-mobile/user/comment")
    fun comment(@Header("Authorization") auth: String, @Body body: CommentActionRequest): retrofit2.Call<CommentActionResponse>

    /**
     * reply posts a ReplyActionRequest as JSON and decodes ReplyActionResponse.
     */
    @POST("myanmar-portal-mobile/user/reply")
    fun reply(@Header("Authorization") auth: String, @Body body: ReplyActionRequest): retrofit2.Call<ReplyActionResponse>

    /**
     * editComment and editReply post to the same comment/edit path and differ only in request and
     * response classes, so the server receives whatever fields each request class serializes to.
     */
    @POST("myanmar-portal-mobile/comment/edit")
    fun editComment(@Header("Authorization") auth: String, @Body body: EditCommentRequest): retrofit2.Call<EditCommentResponse>

    /**
     * editReply decodes into EditReplyResponse even though the path matches editComment.
     */
    @POST("myanmar-portal-mobile/comment/edit")
    fun editReply(@Header("Authorization") auth: String, @Body body: EditReplyRequest): retrofit2.Call<EditReplyResponse>

    @POST("myanmar-portal-mobile/comment/delete")
    fun deleteComment(@Header("Authorization") auth: String, @Header("messageid") messageid: String): retrofit2.Call<DeleteCommentResponse>

    /**
     * like posts a LikeRequest body; unlike uses a separate path and request class.
     */
    @POST("myanmar-portal-mobile/likeDislike/commentlike")
    fun like(@Header("Authorization") auth: String, @Body body: LikeRequest): retrofit2.Call<LikeResponse>

    /**
     * unlike posts an UnlikeRequest body and decodes UnlikeResponse.
     */
    @POST("myanmar-portal-mobile/likeDislike/commentDislike")
    fun unlike(@Header("Authorization") auth: String, @Body body: UnlikeRequest): retrofit2.Call<UnlikeResponse>


    /**
     * getMinistriesList and the nation directory calls after it take no parameter beyond
     * Authorization, each decoding into its own list class.
     */
    @GET("myanmar-portal-application/nation/ministry")
    fun getMinistriesList(@Header("Authorization") auth: String): retrofit2.Call<MinistriesListResponse>

    /**
     * getStateRegionalHluttawList reads the srhluttaw path.
     */
    @GET("myanmar-portal-application/nation/srhluttaw")
    fun getStateRegionalHluttawList(@Header("Authorization") auth: String): retrofit2.Call<StateAndRegionalHluttawListResponse>

    /**
     * getUnionGovernmentList reads the uniongovernment path.
     */
    @GET("myanmar-portal-application/nation/uniongovernment")
    fun getUnionGovernmentList(@Header("Authorization") auth: String): retrofit2.Call<UnionGovernmentListResponse>

    /**
     * getNonGovernmentOrganizationList reads the ngo path.
     */
    @GET("myanmar-portal-application/nation/ngo")
    fun getNonGovernmentOrganizationList(@Header("Authorization") auth: String): retrofit2.Call<NonGovernmentOrganizationListResponse>

    /**
     * getStateRegionGovernmetnList reads the srgovernment path into
     * StateRegionGovernmentListResponse.
     */
    @GET("myanmar-portal-application/nation/srgovernment")
    fun getStateRegionGovernmetnList(@Header("Authorization") auth: String): retrofit2.Call<StateRegionGovernmentListResponse>

    /**
     * getJudicialOfficeList reads the judices path.
     */
    @GET("myanmar-portal-application/nation/judices")
    fun getJudicialOfficeList(@Header("Authorization") auth: String): retrofit2.Call<JudicialOfficeListResponse>

    /**
     * getHluttawList reads the hluttaw path.
     */
    @GET("myanmar-portal-application/nation/hluttaw")
    fun getHluttawList(@Header("Authorization") auth: String): retrofit2.Call<HluttawListResponse>

    /**
     * getCommissionAndCommitteeList reads the commission path.
     */
    @GET("myanmar-portal-application/nation/commission")
    fun getCommissionAndCommitteeList(@Header("Authorization") auth: String): retrofit2.Call<CommissionAndCommitteeListResponse>


    /**
     * getGovernmentOrganizationList reads the nation government path.
     */
    @GET("myanmar-portal-application/nation/government")
    fun getGovernmentOrganizationList(@Header("Authorization") auth: String): retrofit2.Call<GovernmentOrganizationListResponse>

    /**
     * getGovernmentWebsiteList reads from the website path and decodes WebsiteListResponse.
     */
    @GET("myanmar-portal-application/website/getGovwebsite")
    fun getGovernmentWebsiteList(@Header("Authorization") auth: String): retrofit2.Call<WebsiteListResponse>

    /**
     * getContactUsList reads the organization getContactUs path with no parameters.
     */
    @GET("myanmar-portal-application/organization/getContactUs")
    fun getContactUsList(@Header("Authorization") auth: String): retrofit2.Call<ContactUsListResponse>

    /**
     * getTermsConditionList reads the organization getTerms path with no parameters.
     */
    @GET("myanmar-portal-application/organization/getTerms")
    fun getTermsConditionList(@Header("Authorization") auth: String): retrofit2.Call<TermsConditionListResponse>

    /**
     * getInquiryTypeList reads the organization list path and decodes EnquiryTypeListResponse.
     */
    @GET("myanmar-portal-application/organization/list")
    fun getInquiryTypeList(@Header("Authorization") auth: String): retrofit2.Call<EnquiryTypeListResponse>

    /**
     * getDepartmentNameList returns names that getGovernmentDirectoryList can take as its
     * departmentName argument.
     */
    @GET("myanmar-portal-application/organization/names")
    fun getDepartmentNameList(@Header("Authorization") auth: String): retrofit2.Call<DepartmentNameListResponse>

    /**
     * getGovernmentDirectoryList sends departmentName under the query name input plus an Int
     * index; the search variant below reuses the same input and index pair for free text.
     */
    @GET("myanmar-portal-application/organization/byname")
    fun getGovernmentDirectoryList(@Header("Authorization") auth: String,
                                   @Query("input") departmentName: String,
                                   @Query("index") index: Int): retrofit2.Call<GovernmentDirectoryListResponse>

    /**
     * searchGovernmentDirectoryList decodes into the same GovernmentDirectoryListResponse as the
     * department listing.
     */
    @GET("myanmar-portal-application/organization/bysearchTerms")
    fun searchGovernmentDirectoryList(@Header("Authorization") auth: String,
                                      @Query("input") input: String,
                                      @Query("index") index: Int): retrofit2.Call<GovernmentDirectoryListResponse>

    /**
     * getPublicHolidayList takes only the Authorization header and no paging parameter.
     */
    @GET("myanmar-portal-application/upcoming/getUpcomingholidays")
    fun getPublicHolidayList(@Header("Authorization") auth: String): retrofit2.Call<PublicHolidayListResponse>

    /**
     * getMobileAppGalleryList lives on the service path and uses the input and userid query pair.
     */
    @GET("myanmar-portal-application/service/mobileAppGallery")
    fun getMobileAppGalleryList(@Header("Authorization") auth: String, @Query("input") input: Int, @Query("userid") userid: Int): retrofit2.Call<MobileAppGalleryListResponse>

    /**
     * getDiscussionList pages with input and sends userid as a query parameter.
     */
    @GET("myanmar-portal-application/discussion/all")
    fun getDiscussionList(@Header("Authorization") auth: String, @Query("input") input: Int, @Query("userid") userid: Int): retrofit2.Call<DiscussionListResponse>

    /**
     * getAboutMyanmarList reads the aboutmyanmar home path into its own response class.
     */
    @GET("myanmar-portal-application/aboutmyanmar/home")
    fun getAboutMyanmarList(@Header("Authorization") auth: String): retrofit2.Call<AboutMyanmarListResponse>

    /**
     * searchDiscussionList adds searchterm ahead of input and userid and decodes into the same
     * DiscussionListResponse.
     */
    @GET("myanmar-portal-application/discussion/bysearchterm")
    fun searchDiscussionList(@Header("Authorization") auth: String, @Query("searchterm") searchterm: String, @Query("input") input: Int, @Query("userid") userid: Int): retrofit2.Call<DiscussionListResponse>

    /**
     * searchBlogList mirrors searchDiscussionList on the blog path and decodes BlogListResponse.
     */
    @GET("myanmar-portal-application/blog/bysearchterm")
    fun searchBlogList(@Header("Authorization") auth: String, @Query("searchterm") searchterm: String, @Query("input") input: Int, @Query("userid") userid: Int): retrofit2.Call<BlogListResponse>


    /**
     * ratingService posts a RatingServiceRequest as JSON to the mobile user path.
     */
    @POST("myanmar-portal-mobile/user/rating")
    fun ratingService(@Header("Authorization") auth: String, @Body body: RatingServiceRequest): retrofit2.Call<RatingServiceResponse>

    /**
     * feedback posts a FeedbackRequest as JSON to the mobile user path.
     */
    @POST("myanmar-portal-mobile/user/feedback")
    fun feedback(@Header("Authorization") auth: String, @Body body: FeedbackRequest): retrofit2.Call<FeedbackResponse>

    /**
     * getQuestionList POSTs to the same user/code path that questionList reads with GET, sending a
     * JSON body instead of an email query.
     */
    @POST("myanmar-portal-mobile/user/code")
    fun getQuestionList(@Header("Authorization") auth: String, @Body body: QuestionRequest): retrofit2.Call<QuestionListResponse>

    /**
     * answerQuestion posts an AnswerQuestionRequest to user/check and decodes
     * AnswerQuestionResponse.
     */
    @POST("myanmar-portal-mobile/user/check")
    fun answerQuestion(@Header("Authorization") auth: String, @Body body: AnswerQuestionRequest): retrofit2.Call<AnswerQuestionResponse>

    /**
     * updateProfileImage sends multipart form data; the file part is nullable and Retrofit skips
     * it when null, so userId, userName and phoneNo can be sent without an image, each named by
     * its annotation.
     */
    @POST("myanmar-portal-mobile/user/edit")
    @Multipart
    fun updateProfileImage(@Header("Authorization") auth: String,
                           @Part file: MultipartBody.Part?,
                           @Part("userId") userid: RequestBody,
                           @Part("userName") username: RequestBody,
                           @Part("phoneNo") phone: RequestBody): retrofit2.Call<EditProfileResponse>

}
