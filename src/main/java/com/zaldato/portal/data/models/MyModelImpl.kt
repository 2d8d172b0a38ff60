/*
 * Turns each MyModel operation into one asynchronous HTTP call and reports the outcome through
 * exactly one of two callback lambdas. Each method asks the inherited mNetworkApi for a Call,
 * usually passing the AUTHORIZATION constant first, then enqueues it. A 2xx status with a parsed
 * body goes to onSuccess. Any other status, or a 2xx with no body, goes to onError with the status
 * message. A transport or conversion failure goes to onError with the throwable's localized
 * message, or an empty string when there is none. The object keeps no fields; the only values
 * shared between calls are the imported AUTHORIZATION, TOKEN, USER_ID and WEATHER_API_KEY, which
 * are read at the moment each request is built.
 */
package com.zaldato.portal.data.models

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
import com.zaldato.portal.utils.AUTHORIZATION
import com.zaldato.portal.utils.TOKEN
import com.zaldato.portal.utils.USER_ID
import com.zaldato.portal.utils.WEATHER_API_KEY

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Kotlin creates this object lazily as a single instance, so every caller shares it and the
 * mNetworkApi it inherits. No method returns the Call it enqueues. A request therefore can't be
 * cancelled from outside, and its callback runs whenever the response arrives, even if the screen
 * that asked for it is gone.
 */
object MyModelImpl : BaseModel(), MyModel {

    /**
     * This is the reference shape that every method below repeats. The request is built
     * synchronously and enqueued, and the method returns at once, before any callback runs.
     * Retrofit then invokes exactly one of onFailure or onResponse for the call. Inside onResponse
     * exactly one branch runs, so a single login call ends in one onSuccess or one onError, never
     * both and never neither. The LoginVO is handed to the API unchanged; nothing here validates
     * or trims its fields.
     */
    override fun login(loginVO: LoginVO, onSuccess: (response: LoginResponse) -> Unit,
                       onError: (message: String) -> Unit) {
        // AUTHORIZATION is a shared imported constant rather than a per-user value, so every
        // caller sends the same header for this request.
        mNetworkApi.login(AUTHORIZATION, loginVO)
                .enqueue(object : Callback<LoginResponse> {
                    // Retrofit routes two kinds of problem here: network errors such as a timeout
                    // or no connection, and exceptions thrown while converting the response body.
                    // A malformed JSON reply therefore arrives on this path, not as an
                    // unsuccessful response.
                    override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                        // localizedMessage may be null, and the elvis fallback turns that into an
                        // empty string. Callers that show the message to the user need to handle a
                        // blank value.
                        onError(t.localizedMessage ?: "")
                    }

                    // Retrofit calls this for every HTTP reply that was received and converted,
                    // including 4xx and 5xx statuses. Success can't be assumed just because this
                    // method ran.
                    override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                        // For a non-2xx status Retrofit leaves body() null and puts the payload in
                        // errorBody. A 2xx reply can also carry no body, for example 204 No
                        // Content, which likewise yields null.
                        val body = response.body()
                        // Both tests are needed. A 401 fails isSuccessful and goes to onError with
                        // "Unauthorized". A 204 passes isSuccessful but has a null body, so it
                        // also goes to onError, with "No Content". Only a 2xx with a converted
                        // body reaches onSuccess. Dropping the null check would pass null into a
                        // non-null parameter and throw.
                        if (response.isSuccessful && body != null) {
                            // A 2xx status only means the transport worked. If the server reports
                            // a business-level rejection inside a normal JSON body, that still
                            // lands here, so callers must read the response's own fields to tell
                            // acceptance from refusal.
                            onSuccess(body)
                        } else {
                            // message() is the HTTP reason phrase, not the error payload. Any JSON
                            // the server put in errorBody is never read, so onError only gets text
                            // such as "Bad Request". Over HTTP/2 OkHttp reports an empty reason
                            // phrase, so this can also be an empty string.
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Mirrors login but sends a RegisterVO and expects a RegisterResponse. Any server-side refusal
     * carried inside a 2xx body, such as an already-used account, reaches onSuccess, not onError.
     */
    override fun register(registerVO: RegisterVO, onSuccess: (response: RegisterResponse) -> Unit,
                          onError: (message: String) -> Unit) {
        mNetworkApi.register(AUTHORIZATION, registerVO)
                .enqueue(object : Callback<RegisterResponse> {
                    override fun onFailure(call: Call<RegisterResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<RegisterResponse>, response: Response<RegisterResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Fetches a single page. Paging state such as the current page number and accumulated items
     * lives with the caller. If a caller requests page 1 and then page 2 quickly, the two
     * callbacks are independent and may arrive in either order.
     */
    override fun getNewsList(page: Int, viewby: String, onSuccess: (response: NewsListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getNewsList(AUTHORIZATION, page, viewby)
                .enqueue(object : Callback<NewsListResponse> {
                    override fun onFailure(call: Call<NewsListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<NewsListResponse>, response: Response<NewsListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Arguments are forwarded by position after the header. For example, searchNewsList("rice", 2,
     * "local", …) becomes mNetworkApi.searchNewsList(AUTHORIZATION, "rice", 2, "local"). The
     * search string is passed as given, so an empty searchName is sent as an empty value and the
     * server decides what that returns.
     */
    override fun searchNewsList(searchName: String, page: Int, categoryType: String, onSuccess: (response: NewsListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.searchNewsList(AUTHORIZATION, searchName, page, categoryType)
                .enqueue(object : Callback<NewsListResponse> {
                    override fun onFailure(call: Call<NewsListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<NewsListResponse>, response: Response<NewsListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Takes no query input, so every call fetches the whole topic list again. Nothing here caches
     * the result between calls.
     */
    override fun getTopicList(onSuccess: (response: TopicListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getTopicList(AUTHORIZATION)
                .enqueue(object : Callback<TopicListResponse> {
                    override fun onFailure(call: Call<TopicListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<TopicListResponse>, response: Response<TopicListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Forwards six values in this exact order: status, topicName, page, viewby, userID. status,
     * topicName and viewby are all Strings, so swapping two of them still compiles and silently
     * sends the wrong filter. Only the Int positions are checked by the compiler.
     */
    override fun getServiceList(status: String, topicName: String, page: Int, viewby: String, userID: Int, onSuccess: (response: ServiceListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getServiceList(AUTHORIZATION, status, topicName, page, viewby, userID)
                .enqueue(object : Callback<ServiceListResponse> {
                    override fun onFailure(call: Call<ServiceListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<ServiceListResponse>, response: Response<ServiceListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Uses the same ServiceListResponse as getServiceList, so one adapter can display both browse
     * and search results. The order is searchName, page, topic, userID; the topic string here sits
     * after page, whereas in getServiceList topicName comes before it.
     */
    override fun searchServiceList(searchName: String, page: Int, topic: String, userID: Int, onSuccess: (response: ServiceListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.searchServiceList(AUTHORIZATION, searchName, page, topic, userID)
                .enqueue(object : Callback<ServiceListResponse> {
                    override fun onFailure(call: Call<ServiceListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<ServiceListResponse>, response: Response<ServiceListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Here the topic string comes before the page number, the reverse of the search variant below.
     * Because one is a String and the other an Int, swapping them would fail to compile rather
     * than send bad data.
     */
    override fun getFormList(topicName: String, page: Int, onSuccess: (response: FormListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getFormList(AUTHORIZATION, topicName, page)
                .enqueue(object : Callback<FormListResponse> {
                    override fun onFailure(call: Call<FormListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<FormListResponse>, response: Response<FormListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Search counterpart of getFormList, sharing FormListResponse. A call like
     * searchFormList("tax", 1, "finance", …) forwards ("tax", 1, "finance") after the header,
     * unchanged.
     */
    override fun searchFormList(searchName: String, page: Int, topic: String, onSuccess: (response: FormListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.searchFormList(AUTHORIZATION, searchName, page, topic)
                .enqueue(object : Callback<FormListResponse> {
                    override fun onFailure(call: Call<FormListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<FormListResponse>, response: Response<FormListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Same page-then-viewby layout as getNewsList. Each page is requested separately, and nothing
     * here tracks which pages are already loaded.
     */
    override fun getAnnouncementList(page: Int, viewby: String, onSuccess: (response: AnnouncementListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getAnnouncementList(AUTHORIZATION, page, viewby)
                .enqueue(object : Callback<AnnouncementListResponse> {
                    override fun onFailure(call: Call<AnnouncementListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<AnnouncementListResponse>, response: Response<AnnouncementListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * The Int parameter named input occupies the slot that holds the page number in the other
     * search methods. It is forwarded unchanged between searchName and categoryType.
     */
    override fun searchAnnouncementList(searchName: String, input: Int, categoryType: String, onSuccess: (response: AnnouncementListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.searchAnnouncementList(AUTHORIZATION, searchName, input, categoryType)
                .enqueue(object : Callback<AnnouncementListResponse> {
                    override fun onFailure(call: Call<AnnouncementListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<AnnouncementListResponse>, response: Response<AnnouncementListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Takes no inputs besides the fixed header. Each call triggers a fresh request, so calling it
     * from a view that is recreated often repeats the download every time.
     */
    override fun getBannerList(onSuccess: (response: BannerListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getBannerList(AUTHORIZATION)
                .enqueue(object : Callback<BannerListResponse> {
                    override fun onFailure(call: Call<BannerListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<BannerListResponse>, response: Response<BannerListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Same header-only request shape as getBannerList, with RecentListResponse as the result type.
     */
    override fun getRecentList(onSuccess: (response: RecentListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getRecentList(AUTHORIZATION)
                .enqueue(object : Callback<RecentListResponse> {
                    override fun onFailure(call: Call<RecentListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<RecentListResponse>, response: Response<RecentListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * The topicName and page pair is forwarded in that order. An empty topicName is sent as is,
     * and the server decides whether that means all topics.
     */
    override fun getDocumentList(topicName: String, page: Int, onSuccess: (response: DocumentListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getDocumentList(AUTHORIZATION, topicName, page)
                .enqueue(object : Callback<DocumentListResponse> {
                    override fun onFailure(call: Call<DocumentListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<DocumentListResponse>, response: Response<DocumentListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Search variant sharing DocumentListResponse with getDocumentList. Its argument order is
     * searchName, page, topic.
     */
    override fun searchDocumentList(searchName: String, page: Int, topic: String, onSuccess: (response: DocumentListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.searchDocumentList(AUTHORIZATION, searchName, page, topic)
                .enqueue(object : Callback<DocumentListResponse> {
                    override fun onFailure(call: Call<DocumentListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<DocumentListResponse>, response: Response<DocumentListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Sends topicName, page and viewby. Because topicName and viewby are both Strings on either
     * side of the Int, passing them in each other's place compiles and yields the wrong listing
     * without any error here.
     */
    override fun getJobAndVacancyList(topicName: String, page: Int, viewby: String, onSuccess: (response: JobAndVacancyListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getJobAndVacancyList(AUTHORIZATION, topicName, page, viewby)
                .enqueue(object : Callback<JobAndVacancyListResponse> {
                    override fun onFailure(call: Call<JobAndVacancyListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<JobAndVacancyListResponse>, response: Response<JobAndVacancyListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Same shape as the other three-argument searches: searchName, page and topic follow the
     * header. It returns the same JobAndVacancyListResponse type as the browse call.
     */
    override fun searchJobAndVacancyList(searchName: String, page: Int, topic: String, onSuccess: (response: JobAndVacancyListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.searchJobAndVacancyList(AUTHORIZATION, searchName, page, topic)
                .enqueue(object : Callback<JobAndVacancyListResponse> {
                    override fun onFailure(call: Call<JobAndVacancyListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<JobAndVacancyListResponse>, response: Response<JobAndVacancyListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Identical argument layout to getJobAndVacancyList: topicName, page, viewby. Only the
     * endpoint and the TenderListResponse type differ.
     */
    override fun getTenderList(topicName: String, page: Int, viewby: String, onSuccess: (response: TenderListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getTenderList(AUTHORIZATION, topicName, page, viewby)
                .enqueue(object : Callback<TenderListResponse> {
                    override fun onFailure(call: Call<TenderListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<TenderListResponse>, response: Response<TenderListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Search counterpart of getTenderList. A 2xx reply with no matches still reaches onSuccess, as
     * long as the body parses; an empty result is not an error on this path.
     */
    override fun searchTenderList(searchName: String, page: Int, topic: String, onSuccess: (response: TenderListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.searchTenderList(AUTHORIZATION, searchName, page, topic)
                .enqueue(object : Callback<TenderListResponse> {
                    override fun onFailure(call: Call<TenderListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<TenderListResponse>, response: Response<TenderListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Header-only request. Its DepartmentNameListResponse is a separate type from the directory
     * responses below.
     */
    override fun getDepartmentNameList(onSuccess: (response: DepartmentNameListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getDepartmentNameList(AUTHORIZATION)
                .enqueue(object : Callback<DepartmentNameListResponse> {
                    override fun onFailure(call: Call<DepartmentNameListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<DepartmentNameListResponse>, response: Response<DepartmentNameListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Takes a String called input and an Int called index, forwarded in that order after the
     * header.
     */
    override fun getGovernmentDirectoryList(input: String, index: Int, onSuccess: (response: GovernmentDirectoryListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getGovernmentDirectoryList(AUTHORIZATION, input, index)
                .enqueue(object : Callback<GovernmentDirectoryListResponse> {
                    override fun onFailure(call: Call<GovernmentDirectoryListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<GovernmentDirectoryListResponse>, response: Response<GovernmentDirectoryListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Has exactly the same signature and forwarding as getGovernmentDirectoryList. Only the
     * mNetworkApi method differs, so callers choose browse or search purely by which of the two
     * they call.
     */
    override fun searchGovernmentDirectoryList(input: String, index: Int, onSuccess: (response: GovernmentDirectoryListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.searchGovernmentDirectoryList(AUTHORIZATION, input, index)
                .enqueue(object : Callback<GovernmentDirectoryListResponse> {
                    override fun onFailure(call: Call<GovernmentDirectoryListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<GovernmentDirectoryListResponse>, response: Response<GovernmentDirectoryListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Header-only fetch. Each call replaces nothing locally; the caller decides what to do with
     * the fresh list.
     */
    override fun getBreakingNewsList(onSuccess: (response: BreakingNewsListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getBreakingNewsList(AUTHORIZATION)
                .enqueue(object : Callback<BreakingNewsListResponse> {
                    override fun onFailure(call: Call<BreakingNewsListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<BreakingNewsListResponse>, response: Response<BreakingNewsListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Despite the singular name, the result type is AppLinkListResponse. It follows the same
     * one-shot, header-only pattern.
     */
    override fun getAppLink(onSuccess: (response: AppLinkListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getAppLink(AUTHORIZATION)
                .enqueue(object : Callback<AppLinkListResponse> {
                    override fun onFailure(call: Call<AppLinkListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<AppLinkListResponse>, response: Response<AppLinkListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })

    }

    /**
     * Page is the only caller input; there is no viewby or topic filter for this list.
     */
    override fun getNewspaperList(page: Int, onSuccess: (response: NewspaperListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getNewspaperList(AUTHORIZATION, page)
                .enqueue(object : Callback<NewspaperListResponse> {
                    override fun onFailure(call: Call<NewspaperListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<NewspaperListResponse>, response: Response<NewspaperListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * The order is searchName, page, categoryType. For example, searchNewspaperList("", 1,
     * "daily", …) sends an empty search string with page 1.
     */
    override fun searchNewspaperList(searchName: String, page: Int, categoryType: String, onSuccess: (response: NewspaperListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.searchNewspaperList(AUTHORIZATION, searchName, page, categoryType)
                .enqueue(object : Callback<NewspaperListResponse> {
                    override fun onFailure(call: Call<NewspaperListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<NewspaperListResponse>, response: Response<NewspaperListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Header-only request returning the full holiday list in one response. There is no paging
     * argument.
     */
    override fun getPublicHolidayList(onSuccess: (response: PublicHolidayListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getPublicHolidayList(AUTHORIZATION)
                .enqueue(object : Callback<PublicHolidayListResponse> {
                    override fun onFailure(call: Call<PublicHolidayListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<PublicHolidayListResponse>, response: Response<PublicHolidayListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * The page number and the caller's userID are both forwarded. The user id travels as an
     * explicit argument here rather than being read from the global USER_ID.
     */
    override fun getBlogList(page: Int, userID: Int, onSuccess: (response: BlogListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getBlogList(AUTHORIZATION, page, userID)
                .enqueue(object : Callback<BlogListResponse> {
                    override fun onFailure(call: Call<BlogListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<BlogListResponse>, response: Response<BlogListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * The caller can't supply a user id. The fourth argument is always the literal 0, whereas
     * getBlogList forwards a real userID in that position.
     */
    override fun searchBlogList(searchName: String, page: Int, onSuccess: (response: BlogListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.searchBlogList(AUTHORIZATION, searchName, page, 0)
                .enqueue(object : Callback<BlogListResponse> {
                    override fun onFailure(call: Call<BlogListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<BlogListResponse>, response: Response<BlogListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Same page-and-userID layout as getBlogList, returning DiscussionListResponse.
     */
    override fun getDiscussionList(page: Int, userID: Int, onSuccess: (response: DiscussionListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getDiscussionList(AUTHORIZATION, page, userID)
                .enqueue(object : Callback<DiscussionListResponse> {
                    override fun onFailure(call: Call<DiscussionListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<DiscussionListResponse>, response: Response<DiscussionListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * As with searchBlogList, the trailing argument is fixed at 0. Only searchName and page come
     * from the caller.
     */
    override fun searchDiscussionList(searchName: String, page: Int, onSuccess: (response: DiscussionListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.searchDiscussionList(AUTHORIZATION, searchName, page, 0)
                .enqueue(object : Callback<DiscussionListResponse> {
                    override fun onFailure(call: Call<DiscussionListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<DiscussionListResponse>, response: Response<DiscussionListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Forwards page and viewby, sharing VideoListResponse with getTutorialList.
     */
    override fun getVideoList(page: Int, viewby: String, onSuccess: (response: VideoListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getVideoList(AUTHORIZATION, page, viewby)
                .enqueue(object : Callback<VideoListResponse> {
                    override fun onFailure(call: Call<VideoListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<VideoListResponse>, response: Response<VideoListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Shares VideoListResponse with getVideoList, so the same parsing and display code serves both
     * lists. The request carries AUTHORIZATION and page.
     */
    override fun getTutorialList(page: Int, viewby: String, onSuccess: (response: VideoListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getTutorialList(AUTHORIZATION, page)
                .enqueue(object : Callback<VideoListResponse> {
                    override fun onFailure(call: Call<VideoListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<VideoListResponse>, response: Response<VideoListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Header-only fetch whose result type is distinct from the HistoryListResponse family that
     * follows.
     */
    override fun getAboutMyanmarList(onSuccess: (response: AboutMyanmarListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getAboutMyanmarList(AUTHORIZATION)
                .enqueue(object : Callback<AboutMyanmarListResponse> {
                    override fun onFailure(call: Call<AboutMyanmarListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<AboutMyanmarListResponse>, response: Response<AboutMyanmarListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })

    }

    /**
     * HistoryListResponse is the result type for six methods: this one, getGeographyList,
     * getPeopleList, getCultureList, getFestivalList and getNationalList. Changing that type's
     * fields changes what all six deliver.
     */
    override fun getHistoryList(onSuccess: (response: HistoryListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getHistoryList(AUTHORIZATION)
                .enqueue(object : Callback<HistoryListResponse> {
                    override fun onFailure(call: Call<HistoryListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<HistoryListResponse>, response: Response<HistoryListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Differs from getHistoryList only in the mNetworkApi method it calls; the parsing target is
     * the same HistoryListResponse.
     */
    override fun getGeographyList(onSuccess: (response: HistoryListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getGeographyList(AUTHORIZATION)
                .enqueue(object : Callback<HistoryListResponse> {
                    override fun onFailure(call: Call<HistoryListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<HistoryListResponse>, response: Response<HistoryListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Another member of the HistoryListResponse family, using the header-only request shape.
     */
    override fun getPeopleList(onSuccess: (response: HistoryListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getPeopleList(AUTHORIZATION)
                .enqueue(object : Callback<HistoryListResponse> {
                    override fun onFailure(call: Call<HistoryListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<HistoryListResponse>, response: Response<HistoryListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Same pattern again. The distinct getCultureList endpoint is the only thing that separates
     * this result from the other five.
     */
    override fun getCultureList(onSuccess: (response: HistoryListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getCultureList(AUTHORIZATION)
                .enqueue(object : Callback<HistoryListResponse> {
                    override fun onFailure(call: Call<HistoryListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<HistoryListResponse>, response: Response<HistoryListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Header-only request parsed into HistoryListResponse, like its five siblings.
     */
    override fun getFestivalList(onSuccess: (response: HistoryListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getFestivalList(AUTHORIZATION)
                .enqueue(object : Callback<HistoryListResponse> {
                    override fun onFailure(call: Call<HistoryListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<HistoryListResponse>, response: Response<HistoryListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Last of the six HistoryListResponse fetchers. It takes no inputs besides the fixed header.
     */
    override fun getNationalList(onSuccess: (response: HistoryListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getNationalList(AUTHORIZATION)
                .enqueue(object : Callback<HistoryListResponse> {
                    override fun onFailure(call: Call<HistoryListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<HistoryListResponse>, response: Response<HistoryListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Header-only request with its own HluttawListResponse type.
     */
    override fun getHluttawList(onSuccess: (response: HluttawListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getHluttawList(AUTHORIZATION)
                .enqueue(object : Callback<HluttawListResponse> {
                    override fun onFailure(call: Call<HluttawListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<HluttawListResponse>, response: Response<HluttawListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * The model method name and the mNetworkApi method name match here. The result type is
     * StateAndRegionalHluttawListResponse, which is not the same class as HluttawListResponse.
     */
    override fun getStateRegionalHluttawList(onSuccess: (response: StateAndRegionalHluttawListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getStateRegionalHluttawList(AUTHORIZATION)
                .enqueue(object : Callback<StateAndRegionalHluttawListResponse> {
                    override fun onFailure(call: Call<StateAndRegionalHluttawListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<StateAndRegionalHluttawListResponse>, response: Response<StateAndRegionalHluttawListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Fetches the list with only the header. A 2xx reply whose JSON fails to convert goes to
     * onFailure, not to the onError branch in onResponse.
     */
    override fun getGovernmentOrganizationList(onSuccess: (response: GovernmentOrganizationListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getGovernmentOrganizationList(AUTHORIZATION)
                .enqueue(object : Callback<GovernmentOrganizationListResponse> {
                    override fun onFailure(call: Call<GovernmentOrganizationListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<GovernmentOrganizationListResponse>, response: Response<GovernmentOrganizationListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Same no-argument shape, returning UnionGovernmentListResponse.
     */
    override fun getUnionGovernmentList(onSuccess: (response: UnionGovernmentListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getUnionGovernmentList(AUTHORIZATION)
                .enqueue(object : Callback<UnionGovernmentListResponse> {
                    override fun onFailure(call: Call<UnionGovernmentListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<UnionGovernmentListResponse>, response: Response<UnionGovernmentListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * The misspelled name is shared by this override, MyModel and mNetworkApi. Renaming it means
     * changing all three together, because override requires an exact match with the interface.
     */
    override fun getStateRegionGovernmetnList(onSuccess: (response: StateRegionGovernmentListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getStateRegionGovernmetnList(AUTHORIZATION)
                .enqueue(object : Callback<StateRegionGovernmentListResponse> {
                    override fun onFailure(call: Call<StateRegionGovernmentListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<StateRegionGovernmentListResponse>, response: Response<StateRegionGovernmentListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Header-only request returning MinistriesListResponse.
     */
    override fun getMinistriesList(onSuccess: (response: MinistriesListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getMinistriesList(AUTHORIZATION)
                .enqueue(object : Callback<MinistriesListResponse> {
                    override fun onFailure(call: Call<MinistriesListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<MinistriesListResponse>, response: Response<MinistriesListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Same no-argument shape, returning JudicialOfficeListResponse.
     */
    override fun getJudicialOfficeList(onSuccess: (response: JudicialOfficeListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getJudicialOfficeList(AUTHORIZATION)
                .enqueue(object : Callback<JudicialOfficeListResponse> {
                    override fun onFailure(call: Call<JudicialOfficeListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<JudicialOfficeListResponse>, response: Response<JudicialOfficeListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Fetches the commission and committee list in one response; there is no paging argument.
     */
    override fun getCommissionAndCommitteeList(onSuccess: (response: CommissionAndCommitteeListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getCommissionAndCommitteeList(AUTHORIZATION)
                .enqueue(object : Callback<CommissionAndCommitteeListResponse> {
                    override fun onFailure(call: Call<CommissionAndCommitteeListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<CommissionAndCommitteeListResponse>, response: Response<CommissionAndCommitteeListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Header-only request returning NonGovernmentOrganizationListResponse.
     */
    override fun getNonGovernmentOrganizationList(onSuccess: (response: NonGovernmentOrganizationListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getNonGovernmentOrganizationList(AUTHORIZATION)
                .enqueue(object : Callback<NonGovernmentOrganizationListResponse> {
                    override fun onFailure(call: Call<NonGovernmentOrganizationListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<NonGovernmentOrganizationListResponse>, response: Response<NonGovernmentOrganizationListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Same no-argument shape, returning DestinationListResponse.
     */
    override fun getDestinationList(onSuccess: (response: DestinationListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getDestinationList(AUTHORIZATION)
                .enqueue(object : Callback<DestinationListResponse> {
                    override fun onFailure(call: Call<DestinationListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<DestinationListResponse>, response: Response<DestinationListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Takes page and userID like getBlogList. Casting a vote goes through votePoll, so any change
     * a vote makes only shows up after a caller fetches this list again.
     */
    override fun getPollList(page: Int, userID: Int, onSuccess: (response: PollListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getPollList(AUTHORIZATION, page, userID)
                .enqueue(object : Callback<PollListResponse> {
                    override fun onFailure(call: Call<PollListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<PollListResponse>, response: Response<PollListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Header-only request returning TravelListResponse.
     */
    override fun getTravelList(onSuccess: (response: TravelListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getTravelList(AUTHORIZATION)
                .enqueue(object : Callback<TravelListResponse> {
                    override fun onFailure(call: Call<TravelListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<TravelListResponse>, response: Response<TravelListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }


    /**
     * Same no-argument shape, returning ContactUsListResponse.
     */
    override fun getContactUsList(onSuccess: (response: ContactUsListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getContactUsList(AUTHORIZATION)
                .enqueue(object : Callback<ContactUsListResponse> {
                    override fun onFailure(call: Call<ContactUsListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<ContactUsListResponse>, response: Response<ContactUsListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * The model method is plural (Conditions) but calls mNetworkApi.getTermsConditionList. Keep
     * both names in mind when searching for call sites.
     */
    override fun getTermsConditionsList(onSuccess: (response: TermsConditionListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getTermsConditionList(AUTHORIZATION)
                .enqueue(object : Callback<TermsConditionListResponse> {
                    override fun onFailure(call: Call<TermsConditionListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<TermsConditionListResponse>, response: Response<TermsConditionListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Calls mNetworkApi.getEmergencyContactList even though the model method is named
     * getEmergencyPhoneNumber. The result is an EmergencyPhoneNumberListResponse.
     */
    override fun getEmergencyPhoneNumber(onSuccess: (response: EmergencyPhoneNumberListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getEmergencyContactList(AUTHORIZATION)
                .enqueue(object : Callback<EmergencyPhoneNumberListResponse> {
                    override fun onFailure(call: Call<EmergencyPhoneNumberListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<EmergencyPhoneNumberListResponse>, response: Response<EmergencyPhoneNumberListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Header-only request returning PhotoGalleryListResponse.
     */
    override fun getPhotoGalleryList(onSuccess: (response: PhotoGalleryListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getPhotoGalleryList(AUTHORIZATION)
                .enqueue(object : Callback<PhotoGalleryListResponse> {
                    override fun onFailure(call: Call<PhotoGalleryListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<PhotoGalleryListResponse>, response: Response<PhotoGalleryListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Page and userID are forwarded in that order. Submitting answers goes through survey(), which
     * is a separate call with no link to this fetch.
     */
    override fun getSurveyList(page: Int, userID: Int, onSuccess: (response: SurveyListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getSurveyList(AUTHORIZATION, page, userID)
                .enqueue(object : Callback<SurveyListResponse> {
                    override fun onFailure(call: Call<SurveyListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<SurveyListResponse>, response: Response<SurveyListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * The model name getGovernmentWebsiteList matches the API method. The result type is the more
     * general WebsiteListResponse.
     */
    override fun getGovernmentWebsiteList(onSuccess: (response: WebsiteListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getGovernmentWebsiteList(AUTHORIZATION)
                .enqueue(object : Callback<WebsiteListResponse> {
                    override fun onFailure(call: Call<WebsiteListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<WebsiteListResponse>, response: Response<WebsiteListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Forwards the FeedbackRequest object unchanged after the header. Any field checks happen
     * before this call or on the server.
     */
    override fun feedback(feedbackRequest: FeedbackRequest, onSuccess: (response: FeedbackResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.feedback(AUTHORIZATION, feedbackRequest)
                .enqueue(object : Callback<FeedbackResponse> {
                    override fun onFailure(call: Call<FeedbackResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<FeedbackResponse>, response: Response<FeedbackResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Calls mNetworkApi.updateProfile. This is the only method here that sends the imported TOKEN
     * constant; changePassword takes its token as a parameter instead. TOKEN is read when the call
     * is built, so the value held at that moment is what the server receives.
     */
    override fun editProfile(editProfileVO: EditProfileVO, onSuccess: (response: EditProfileResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.updateProfile(AUTHORIZATION, TOKEN, editProfileVO)
                .enqueue(object : Callback<EditProfileResponse> {
                    override fun onFailure(call: Call<EditProfileResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<EditProfileResponse>, response: Response<EditProfileResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * file is nullable and is forwarded as given, so a caller can update the text fields without a
     * new image by passing null. The user id, name and phone must already be wrapped as
     * RequestBody parts by the caller. All three share one type, so their order is not checked by
     * the compiler.
     */
    override fun editProfileImage(file: MultipartBody.Part?, userid: RequestBody, username: RequestBody, phone: RequestBody, onSuccess: (response: EditProfileResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.updateProfileImage(AUTHORIZATION, file, userid, username, phone)
                .enqueue(object : Callback<EditProfileResponse> {
                    override fun onFailure(call: Call<EditProfileResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<EditProfileResponse>, response: Response<EditProfileResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Unlike the list calls with scalar page arguments, paging or filtering here is carried inside
     * the QuestionRequest object. That object is forwarded unchanged.
     */
    override fun getQuestionList(questionRequest: QuestionRequest, onSuccess: (response: QuestionListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getQuestionList(AUTHORIZATION, questionRequest)
                .enqueue(object : Callback<QuestionListResponse> {
                    override fun onFailure(call: Call<QuestionListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<QuestionListResponse>, response: Response<QuestionListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Single-request reset that sends a ResetPasswordRequest. It stands apart from the numbered
     * resetPassword1 to resetPassword4 calls, and nothing here makes one depend on the other.
     */
    override fun resetPassword(resetPasswordRequest: ResetPasswordRequest, onSuccess: (response: ResetPasswordResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.resetPassword(AUTHORIZATION, resetPasswordRequest)
                .enqueue(object : Callback<ResetPasswordResponse> {
                    override fun onFailure(call: Call<ResetPasswordResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<ResetPasswordResponse>, response: Response<ResetPasswordResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * This overload takes an FbLoginRequest, despite the parameter being named registerVO, and
     * forwards it unchanged. Kotlin picks between the two fbLogin overloads by parameter types at
     * compile time.
     */
    override fun fbLogin(registerVO: FbLoginRequest, onSuccess: (response: FbLoginResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.fbLogin(AUTHORIZATION, registerVO)
                .enqueue(object : Callback<FbLoginResponse> {
                    override fun onFailure(call: Call<FbLoginResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<FbLoginResponse>, response: Response<FbLoginResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * This overload sends two of its strings, auth and email, after AUTHORIZATION, calling the
     * mNetworkApi.fbLogin overload that takes two Strings. Both overloads return FbLoginResponse,
     * so their results can be handled the same way.
     */
    override fun fbLogin(auth: String, fbID: String, email: String, onSuccess: (response: FbLoginResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.fbLogin(AUTHORIZATION, auth, email)
                .enqueue(object : Callback<FbLoginResponse> {
                    override fun onFailure(call: Call<FbLoginResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<FbLoginResponse>, response: Response<FbLoginResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Submits the RatingServiceRequest as given. A rating the server refuses inside a normal 2xx
     * body still reaches onSuccess.
     */
    override fun ratingService(ratingServiceRequest: RatingServiceRequest, onSuccess: (response: RatingServiceResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.ratingService(AUTHORIZATION, ratingServiceRequest)
                .enqueue(object : Callback<RatingServiceResponse> {
                    override fun onFailure(call: Call<RatingServiceResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<RatingServiceResponse>, response: Response<RatingServiceResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })

    }

    /**
     * Posts a new comment. Editing goes through editComment and removal through deleteComment,
     * each a separate request.
     */
    override fun comment(commentActionRequest: CommentActionRequest, onSuccess: (response: CommentActionResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.comment(AUTHORIZATION, commentActionRequest)
                .enqueue(object : Callback<CommentActionResponse> {
                    override fun onFailure(call: Call<CommentActionResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<CommentActionResponse>, response: Response<CommentActionResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Posts a reply. Its edit counterpart is editReply. No local comment tree is updated here;
     * callers refresh or patch their own lists in onSuccess.
     */
    override fun reply(replyActionRequest: ReplyActionRequest, onSuccess: (response: ReplyActionResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.reply(AUTHORIZATION, replyActionRequest)
                .enqueue(object : Callback<ReplyActionResponse> {
                    override fun onFailure(call: Call<ReplyActionResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<ReplyActionResponse>, response: Response<ReplyActionResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Sends a VoteRequest unchanged. Calling it twice sends two requests, and whether the second
     * vote counts is up to the server.
     */
    override fun votePoll(voteRequest: VoteRequest, onSuccess: (response: VoteResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.votePoll(AUTHORIZATION, voteRequest)
                .enqueue(object : Callback<VoteResponse> {
                    override fun onFailure(call: Call<VoteResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<VoteResponse>, response: Response<VoteResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Unlike the portal calls, this passes a complete address string, with no AUTHORIZATION
     * argument. The exchange rates are requested from that fixed external address on every call.
     */
    override fun getExchangeRate(onSuccess: (response: ExchangeListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getExchangeRate("https://forex.cbm.gov.mm/api/latest")
                .enqueue(object : Callback<ExchangeListResponse> {
                    override fun onFailure(call: Call<ExchangeListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<ExchangeListResponse>, response: Response<ExchangeListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * The address is built with a string template each time, so WEATHER_API_KEY is read when this
     * method runs. If that value is empty or stale at that moment, the request is still sent and
     * the rejection arrives through onError.
     */
    override fun getWeatherList(onSuccess: (response: WeatherListResponse) -> Unit, onError: (message: String) -> Unit) {
        // The query part of this address is fixed apart from the interpolated key. Changing the
        // requested places or units means editing this literal.
        mNetworkApi.getWeatherList("https://api.openweathermap.org/data/2.5/group?id=1298824,1311871,1298987&units=metric&appid=$WEATHER_API_KEY")
                .enqueue(object : Callback<WeatherListResponse> {
                    override fun onFailure(call: Call<WeatherListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<WeatherListResponse>, response: Response<WeatherListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Submits survey answers from the SurveyRequest as given. The survey list comes from
     * getSurveyList, a separate call.
     */
    override fun survey(surveyRequest: SurveyRequest, onSuccess: (response: SurveyResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.survey(AUTHORIZATION, surveyRequest)
                .enqueue(object : Callback<SurveyResponse> {
                    override fun onFailure(call: Call<SurveyResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<SurveyResponse>, response: Response<SurveyResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Like and unlike are separate endpoints with separate request types. Sending like twice
     * issues two independent requests, and nothing here stops that.
     */
    override fun like(likeRequest: LikeRequest, onSuccess: (response: LikeResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.like(AUTHORIZATION, likeRequest)
                .enqueue(object : Callback<LikeResponse> {
                    override fun onFailure(call: Call<LikeResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<LikeResponse>, response: Response<LikeResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Counterpart of like. Because each callback arrives asynchronously, a quick like followed by
     * unlike may complete in either order.
     */
    override fun unlike(unlikeRequest: UnlikeRequest, onSuccess: (response: UnlikeResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.unlike(AUTHORIZATION, unlikeRequest)
                .enqueue(object : Callback<UnlikeResponse> {
                    override fun onFailure(call: Call<UnlikeResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<UnlikeResponse>, response: Response<UnlikeResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * No caller input is used. The request always carries a fixed string literal as its second
     * argument and the global USER_ID converted with toString(). For example, a USER_ID of 42 is
     * sent as "42".
     */
    override fun getNotification(onSuccess: (response: NotificationResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getNotification(AUTHORIZATION, "2020-08-07", USER_ID.toString())
                .enqueue(object : Callback<NotificationResponse> {
                    override fun onFailure(call: Call<NotificationResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<NotificationResponse>, response: Response<NotificationResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Forwards the EditCommentRequest unchanged. Which comment is edited is decided by the fields
     * inside that object.
     */
    override fun editComment(editCommentRequest: EditCommentRequest, onSuccess: (response: EditCommentResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.editComment(AUTHORIZATION, editCommentRequest)
                .enqueue(object : Callback<EditCommentResponse> {
                    override fun onFailure(call: Call<EditCommentResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<EditCommentResponse>, response: Response<EditCommentResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Same shape as editComment, for replies. It uses EditReplyRequest and EditReplyResponse.
     */
    override fun editReply(editReplyRequest: EditReplyRequest, onSuccess: (response: EditReplyResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.editReply(AUTHORIZATION, editReplyRequest)
                .enqueue(object : Callback<EditReplyResponse> {
                    override fun onFailure(call: Call<EditReplyResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<EditReplyResponse>, response: Response<EditReplyResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * This is the only call here where the caller supplies the auth value, and it is the only
     * argument sent; the shared AUTHORIZATION constant is not added. An empty auth string is sent
     * as is.
     */
    override fun auth(auth: String, onSuccess: (response: AuthResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.auth(auth)
                .enqueue(object : Callback<AuthResponse> {
                    override fun onFailure(call: Call<AuthResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<AuthResponse>, response: Response<AuthResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })

    }

    /**
     * Identifies the comment by a String messageID, while getNotificationCommentDetail takes an
     * Int messageID. Callers converting between the two need to keep the formats consistent.
     */
    override fun deleteComment(messageID: String, onSuccess: (response: DeleteCommentResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.deleteComment(AUTHORIZATION, messageID)
                .enqueue(object : Callback<DeleteCommentResponse> {
                    override fun onFailure(call: Call<DeleteCommentResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<DeleteCommentResponse>, response: Response<DeleteCommentResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Forwards an AnswerQuestionRequest unchanged. The questions themselves come from
     * getQuestionList.
     */
    override fun answerQuestion(answerQuestionRequest: AnswerQuestionRequest, onSuccess: (response: AnswerQuestionResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.answerQuestion(AUTHORIZATION, answerQuestionRequest)
                .enqueue(object : Callback<AnswerQuestionResponse> {
                    override fun onFailure(call: Call<AnswerQuestionResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<AnswerQuestionResponse>, response: Response<AnswerQuestionResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Unlike getWeatherList and getWeatherDetail, this goes through the portal API with
     * AUTHORIZATION and no external address or key.
     */
    override fun getWeather(onSuccess: (response: WeatherResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getWeather(AUTHORIZATION)
                .enqueue(object : Callback<WeatherResponse> {
                    override fun onFailure(call: Call<WeatherResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<WeatherResponse>, response: Response<WeatherResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Calls mNetworkApi.getNotificationCount with the userID the caller passes, not the global
     * USER_ID.
     */
    override fun getNotiCount(userID: Int, onSuccess: (response: NotiCountResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getNotificationCount(AUTHORIZATION, userID)
                .enqueue(object : Callback<NotiCountResponse> {
                    override fun onFailure(call: Call<NotiCountResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<NotiCountResponse>, response: Response<NotiCountResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })

    }

    /**
     * Takes the user id as a parameter, while the detail call below reads the global USER_ID. A
     * list and its detail can therefore be requested for different users if the two values differ.
     */
    override fun getNotificationCommentList(userID: Int, onSuccess: (response: NotificationCommentListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getNotificationCommentList(AUTHORIZATION, userID)
                .enqueue(object : Callback<NotificationCommentListResponse> {
                    override fun onFailure(call: Call<NotificationCommentListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<NotificationCommentListResponse>, response: Response<NotificationCommentListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })

    }

    /**
     * Sends the global USER_ID, then the caller's messageID and notiID, in that order. The two Int
     * parameters are easy to swap without a compile error.
     */
    override fun getNotificationCommentDetail(messageID: Int, notiID: Int, onSuccess: (response: NotificationCommentDetailResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getNotificationCommentDetail(AUTHORIZATION, USER_ID, messageID, notiID)
                .enqueue(object : Callback<NotificationCommentDetailResponse> {
                    override fun onFailure(call: Call<NotificationCommentDetailResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<NotificationCommentDetailResponse>, response: Response<NotificationCommentDetailResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })

    }

    /**
     * The userID parameter is forwarded unchanged. The result type is
     * NotificationTenderListResponse.
     */
    override fun getNotificationTender(userID: Int, onSuccess: (response: NotificationTenderListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getNotificationTender(AUTHORIZATION, userID)
                .enqueue(object : Callback<NotificationTenderListResponse> {
                    override fun onFailure(call: Call<NotificationTenderListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<NotificationTenderListResponse>, response: Response<NotificationTenderListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })

    }

    /**
     * Same single userID shape, returning NotificationAnnouncementResponse.
     */
    override fun getNotificationAnnouncement(userID: Int, onSuccess: (response: NotificationAnnouncementResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getNotificationAnnouncement(AUTHORIZATION, userID)
                .enqueue(object : Callback<NotificationAnnouncementResponse> {
                    override fun onFailure(call: Call<NotificationAnnouncementResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<NotificationAnnouncementResponse>, response: Response<NotificationAnnouncementResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })

    }

    /**
     * Same single userID shape, returning NotificationJobVacancyResponse.
     */
    override fun getNotificationJobVacancy(userID: Int, onSuccess: (response: NotificationJobVacancyResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getNotificationJobVacancy(AUTHORIZATION, userID)
                .enqueue(object : Callback<NotificationJobVacancyResponse> {
                    override fun onFailure(call: Call<NotificationJobVacancyResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<NotificationJobVacancyResponse>, response: Response<NotificationJobVacancyResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Calls mNetworkApi.getNotificationBlog. Its companion detail call is
     * getNotificationBlogDetail.
     */
    override fun getNotificationBlogList(userID: Int, onSuccess: (response: NotificationBlogListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getNotificationBlog(AUTHORIZATION, userID)
                .enqueue(object : Callback<NotificationBlogListResponse> {
                    override fun onFailure(call: Call<NotificationBlogListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<NotificationBlogListResponse>, response: Response<NotificationBlogListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Forwards userID, the Long classpk and the String messageID in that order. The success lambda
     * is named onSUccess and is invoked under that name below.
     */
    override fun getNotificationBlogDetail(userID: Int, classpk: Long, messageID: String, onSUccess: (response: NotificationBlogDetailResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.getNotificationBlogDetail(AUTHORIZATION, userID, classpk, messageID)
                .enqueue(object : Callback<NotificationBlogDetailResponse> {
                    override fun onFailure(call: Call<NotificationBlogDetailResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<NotificationBlogDetailResponse>, response: Response<NotificationBlogDetailResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSUccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * lat and lng go through Kotlin string templates, which use Double.toString. For example, 12.5
     * and 100.25 become "12.5" and "100.25", but a value with magnitude below 0.001, such as
     * 0.0001, becomes "1.0E-4". NaN becomes "NaN". Whatever text results is sent as is.
     */
    override fun getWeatherDetail(lat: Double, lng: Double, onSuccess: (response: WeatherDetailResponse) -> Unit, onError: (message: String) -> Unit) {
        // As in getWeatherList, WEATHER_API_KEY is read when this string is built. There is no
        // AUTHORIZATION argument because the request goes straight to the external address.
        mNetworkApi.getWeatherDetail("https://api.openweathermap.org/data/2.5/onecall?lat=$lat&lon=$lng&exclude=minutely&units=metric&appid=$WEATHER_API_KEY")
                .enqueue(object : Callback<WeatherDetailResponse> {
                    override fun onFailure(call: Call<WeatherDetailResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<WeatherDetailResponse>, response: Response<WeatherDetailResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * The first numbered reset step takes only the email string. None of the four steps passes
     * data to the next inside this object; any value a caller needs later must be taken from this
     * response and put into the later request.
     */
    override fun resetPassword1(email: String, onSuccess: (response: ResetPassword1Response) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.resetPassword1(AUTHORIZATION, email)
                .enqueue(object : Callback<ResetPassword1Response> {
                    override fun onFailure(call: Call<ResetPassword1Response>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<ResetPassword1Response>, response: Response<ResetPassword1Response>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Each numbered step is an independent call. Nothing here checks that resetPassword1 has
     * already succeeded, so the calling screen must enforce the order.
     */
    override fun resetPassword2(resetPassword2Request: ResetPassword2Request, onSuccess: (response: ResetPassword2Response) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.resetPassword2(AUTHORIZATION, resetPassword2Request)
                .enqueue(object : Callback<ResetPassword2Response> {
                    override fun onFailure(call: Call<ResetPassword2Response>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<ResetPassword2Response>, response: Response<ResetPassword2Response>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Forwards ResetPassword3Request unchanged. As with the other steps, a refusal carried inside
     * a 2xx body reaches onSuccess.
     */
    override fun resetPassword3(resetPassword3Request: ResetPassword3Request, onSuccess: (response: ResetPassword3Response) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.resetPassword3(AUTHORIZATION, resetPassword3Request)
                .enqueue(object : Callback<ResetPassword3Response> {
                    override fun onFailure(call: Call<ResetPassword3Response>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<ResetPassword3Response>, response: Response<ResetPassword3Response>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Last numbered step. Its request object is forwarded unchanged, and nothing here clears or
     * stores any state once it succeeds.
     */
    override fun resetPassword4(resetPassword4Request: ResetPassword4Request, onSuccess: (response: ResetPassword4Response) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.resetPassword4(AUTHORIZATION, resetPassword4Request)
                .enqueue(object : Callback<ResetPassword4Response> {
                    override fun onFailure(call: Call<ResetPassword4Response>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<ResetPassword4Response>, response: Response<ResetPassword4Response>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * The caller supplies token, which is sent alongside AUTHORIZATION and the request body. This
     * differs from editProfile, which uses the global TOKEN instead.
     */
    override fun changePassword(token: String, changePasswordRequest: ChangePasswordRequest, onSuccess: (response: ChangePasswordResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.changePassword(AUTHORIZATION, token, changePasswordRequest)
                .enqueue(object : Callback<ChangePasswordResponse> {
                    override fun onFailure(call: Call<ChangePasswordResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<ChangePasswordResponse>, response: Response<ChangePasswordResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Sends no arguments at all, not even AUTHORIZATION. Whatever headers the request carries come
     * from mNetworkApi's own setup.
     */
    override fun version(onSuccess: (response: VersionResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi.version()
                .enqueue(object : Callback<VersionResponse> {
                    override fun onFailure(call: Call<VersionResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }

                    override fun onResponse(call: Call<VersionResponse>, response: Response<VersionResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }
                })
    }

    /**
     * Sends page together with the global USER_ID, not a caller-supplied id. The callback object
     * declares onResponse before onFailure, but Retrofit still invokes exactly one of them per
     * call.
     */
    override fun getMobileAppGalleryList(page: Int,
                                         onSuccess: (response: MobileAppGalleryListResponse) -> Unit,
                                         onError: (message: String) -> Unit
    ) {
        mNetworkApi
            .getMobileAppGalleryList(AUTHORIZATION, page, USER_ID)
            .enqueue(object : Callback<MobileAppGalleryListResponse> {
                override fun onResponse(call: Call<MobileAppGalleryListResponse>, response: Response<MobileAppGalleryListResponse>) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        onSuccess(body)
                    } else {
                        onError(response.message())
                    }
                }

                override fun onFailure(call: Call<MobileAppGalleryListResponse>, t: Throwable) {
                    onError(t.localizedMessage ?: "")
                }
            })
    }

    /**
     * Calls mNetworkApi.getInquiryTypeList while the model name spells it Enquiry. The result is
     * an EnquiryTypeListResponse.
     */
    override fun getEnquiryTypeList(onSuccess: (response: EnquiryTypeListResponse) -> Unit, onError: (message: String) -> Unit) {
        mNetworkApi
            .getInquiryTypeList(AUTHORIZATION)
            .enqueue(object : Callback<EnquiryTypeListResponse> {
                override fun onResponse(call: Call<EnquiryTypeListResponse>, response: Response<EnquiryTypeListResponse>) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        onSuccess(body)
                    } else {
                        onError(response.message())
                    }
                }

                override fun onFailure(call: Call<EnquiryTypeListResponse>, t: Throwable) {
                    onError(t.localizedMessage ?: "")
                }
            })
    }

    /**
     * All three file parts are non-null, so a caller with fewer attachments must still supply
     * three MultipartBody.Part values. The five text fields are all RequestBody and are forwarded
     * in the order shown, so the compiler won't catch a swap such as email and orgName.
     */
    override fun addEnquiry(
        file1: MultipartBody.Part,
        file2: MultipartBody.Part,
        file3: MultipartBody.Part,
        enquiryContent: RequestBody,
        enquiryType: RequestBody,
        email: RequestBody,
        orgName: RequestBody,
        userId: RequestBody,
        onSuccess: (response: AddEnquiryResponse) -> Unit,
        onError: (message: String) -> Unit
    ) {
        mNetworkApi
            .addEnquiry(AUTHORIZATION, file1, file2, file3, enquiryContent, enquiryType, email, orgName, userId)
            .enqueue(object : Callback<AddEnquiryResponse> {
                override fun onResponse(call: Call<AddEnquiryResponse>, response: Response<AddEnquiryResponse>) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        onSuccess(body)
                    } else {
                        onError(response.message())
                    }
                }

                override fun onFailure(call: Call<AddEnquiryResponse>, t: Throwable) {
                    onError(t.localizedMessage ?: "")
                }
            })
    }

    /**
     * Builds the request body here rather than taking one from the caller. Only page comes from
     * the argument; the user id is taken from the global at call time.
     */
    override fun notificationEnquiryList(page: Int, onSuccess: (response: NotificationEnquiryListResponse) -> Unit, onError: (message: String) -> Unit) {
        // USER_ID is converted to text for the userid field. For example, USER_ID 42 with page 3
        // yields userid "42" and page 3 in the request.
        val request = NotificationEnquiryListRequest(
                userid = USER_ID.toString(),
                page = page
        )

        mNetworkApi
                .notificationEnquiryList(AUTHORIZATION, request)
                .enqueue(object : Callback<NotificationEnquiryListResponse> {
                    override fun onResponse(call: Call<NotificationEnquiryListResponse>, response: Response<NotificationEnquiryListResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }

                    override fun onFailure(call: Call<NotificationEnquiryListResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }
                })
    }

    /**
     * The caller passes only the enquiry id. The user id is again taken from the global USER_ID
     * when the request is built.
     */
    override fun notificationEnquiryDetail(enquiryId: String, onSuccess: (response: NotificationEnquiryDetailResponse) -> Unit, onError: (message: String) -> Unit) {
        // Here USER_ID is passed without conversion, while the list request above converts it to a
        // string. The two request types therefore declare userid differently.
        val request = NotificationEnquiryDetailRequest(
                userid = USER_ID,
                enquiryid = enquiryId
        )

        mNetworkApi
                .notificationEnquiryDetail(AUTHORIZATION, request)
                .enqueue(object : Callback<NotificationEnquiryDetailResponse> {
                    override fun onResponse(call: Call<NotificationEnquiryDetailResponse>, response: Response<NotificationEnquiryDetailResponse>) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            onSuccess(body)
                        } else {
                            onError(response.message())
                        }
                    }

                    override fun onFailure(call: Call<NotificationEnquiryDetailResponse>, t: Throwable) {
                        onError(t.localizedMessage ?: "")
                    }
                })
    }

    /**
     * Sends the fixed platform string "ANDROID" with AUTHORIZATION. The key comes back inside
     * WeatherApiKeyResponse, and nothing here stores it; getWeatherList and getWeatherDetail read
     * only WEATHER_API_KEY.
     */
    override fun weatherApiKey(onSuccess: (response:WeatherApiKeyResponse) -> Unit, onError: (error:String) -> Unit) {
        mNetworkApi
            .weatherApiKey(AUTHORIZATION, "ANDROID")
            .enqueue(object : Callback<WeatherApiKeyResponse> {
                override fun onResponse(call: Call<WeatherApiKeyResponse>, response: Response<WeatherApiKeyResponse>) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        onSuccess(body)
                    } else {
                        onError(response.message())
                    }
                }

                override fun onFailure(call: Call<WeatherApiKeyResponse>, t: Throwable) {
                    onError(t.localizedMessage ?: "")
                }
            })
    }

}
