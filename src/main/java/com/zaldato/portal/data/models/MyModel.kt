/*
 * The calls the screens make on the portal's data, each answered once through one of its two
 * callbacks; MyModelImpl carries them out over the network.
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

/**
 * Declares the portal's data requests as calls that return nothing. Each call takes a success
 * lambda typed to its own response class and an error lambda that receives a String message, not
 * an exception. Inputs come in three shapes: plain paging and filter values, request or VO objects
 * built by the caller, and multipart file parts with RequestBody fields for uploads.
 */
interface MyModel {

    /**
     * The whole LoginVO goes in as one object, and failures reach the caller only as text.
     */
    fun login(loginVO: LoginVO, onSuccess: (response: LoginResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Mirrors login: a single RegisterVO goes in, and either a RegisterResponse or a message comes
     * back.
     */
    fun register(registerVO: RegisterVO, onSuccess: (response: RegisterResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Shares NewsListResponse with searchNewsList, so one handler can parse the results of both
     * calls.
     */
    fun getNewsList(page: Int, viewby: String, onSuccess: (response: NewsListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * The search text comes first, then page, then a categoryType string; searchNewspaperList uses
     * the same order.
     */
    fun searchNewsList(searchName: String, page: Int, categoryType: String, onSuccess: (response: NewsListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * This is the only call here that answers with TopicListResponse, and it takes no filters.
     */
    fun getTopicList(onSuccess: (response: TopicListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Has the longest filter list of the list calls: status and topicName strings, then page,
     * viewby and a numeric userID, in that order.
     */
    fun getServiceList(status: String, topicName: String, page: Int, viewby: String, userID: Int, onSuccess: (response: ServiceListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Unlike the other searches, it also carries userID, placed after the topic string.
     */
    fun searchServiceList(searchName: String, page: Int, topic: String, userID: Int, onSuccess: (response: ServiceListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * topicName comes before page, the reverse of getNewsList, which starts with page.
     */
    fun getFormList(topicName: String, page: Int, onSuccess: (response: FormListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * The filter is named topic here, where getFormList calls it topicName; the position and type
     * are the same.
     */
    fun searchFormList(searchName: String, page: Int, topic: String, onSuccess: (response: FormListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Same page-and-viewby shape as getNewsList, answered with AnnouncementListResponse.
     */
    fun getAnnouncementList(page: Int, viewby: String, onSuccess: (response: AnnouncementListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * The Int in second place is named input here, where the other searches call it page.
     */
    fun searchAnnouncementList(searchName: String, input: Int, categoryType: String, onSuccess: (response: AnnouncementListResponse) -> Unit, onError: (message: String) -> Unit)

    fun getBannerList(onSuccess: (response: BannerListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Takes nothing but the two lambdas.
     */
    fun getRecentList(onSuccess: (response: RecentListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * topicName then page, the same order as getFormList.
     */
    fun getDocumentList(topicName: String, page: Int, onSuccess: (response: DocumentListResponse) -> Unit, onError: (message: String) -> Unit)

    fun searchDocumentList(searchName: String, page: Int, topic: String, onSuccess: (response: DocumentListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Three filters in the order topicName, page, viewby; getTenderList uses the identical order.
     */
    fun getJobAndVacancyList(topicName: String, page: Int, viewby: String, onSuccess: (response: JobAndVacancyListResponse) -> Unit, onError: (message: String) -> Unit)

    fun searchJobAndVacancyList(searchName: String, page: Int, topic: String, onSuccess: (response: JobAndVacancyListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Matches getJobAndVacancyList argument for argument but answers with TenderListResponse.
     */
    fun getTenderList(topicName: String, page: Int, viewby: String, onSuccess: (response: TenderListResponse) -> Unit, onError: (message: String) -> Unit)

    fun searchTenderList(searchName: String, page: Int, topic: String, onSuccess: (response: TenderListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Takes no page or filter argument.
     */
    fun getDepartmentNameList(onSuccess: (response: DepartmentNameListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * An input string and an Int index, the same types as searchGovernmentDirectoryList, so
     * calling the wrong one of the two still compiles.
     */
    fun getGovernmentDirectoryList(input: String, index: Int, onSuccess: (response: GovernmentDirectoryListResponse) -> Unit, onError: (message: String) -> Unit)

    fun searchGovernmentDirectoryList(input: String, index: Int, onSuccess: (response: GovernmentDirectoryListResponse) -> Unit, onError: (message: String) -> Unit)

    fun getBreakingNewsList(onSuccess: (response: BreakingNewsListResponse) -> Unit, onError: (message: String) -> Unit)

    fun getAppLink(onSuccess: (response: AppLinkListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Paged by page alone, with no viewby, unlike the news list.
     */
    fun getNewspaperList(page: Int, onSuccess: (response: NewspaperListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Text, page, categoryType, the same order as searchNewsList.
     */
    fun searchNewspaperList(searchName: String, page: Int, categoryType: String, onSuccess: (response: NewspaperListResponse) -> Unit, onError: (message: String) -> Unit)

    fun getPublicHolidayList(onSuccess: (response: PublicHolidayListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Page first, then the numeric userID; getDiscussionList, getPollList and getSurveyList share
     * this shape.
     */
    fun getBlogList(page: Int, userID: Int, onSuccess: (response: BlogListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * The blog search drops userID and any topic, taking only text and page.
     */
    fun searchBlogList(searchName: String, page: Int, onSuccess: (response: BlogListResponse) -> Unit, onError: (message: String) -> Unit)

    fun getDiscussionList(page: Int, userID: Int, onSuccess: (response: DiscussionListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Like searchBlogList, it takes only text and page.
     */
    fun searchDiscussionList(searchName: String, page: Int, onSuccess: (response: DiscussionListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * getTutorialList has the identical signature and also answers with VideoListResponse, so a
     * handler written for one accepts the other.
     */
    fun getVideoList(page: Int, viewby: String, onSuccess: (response: VideoListResponse) -> Unit, onError: (message: String) -> Unit)

    fun getTutorialList(page: Int, viewby: String, onSuccess: (response: VideoListResponse) -> Unit, onError: (message: String) -> Unit)

    fun getAboutMyanmarList(onSuccess: (response: AboutMyanmarListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Its lambdas are named success and failed, not onSuccess and onError; callers who pass named
     * arguments must use these names.
     */
    fun getHistoryList(success: (response: HistoryListResponse) -> Unit, failed: (message: String) -> Unit)

    /**
     * One of six calls, getHistoryList through getNationalList, that all answer with
     * HistoryListResponse.
     */
    fun getGeographyList(success: (response: HistoryListResponse) -> Unit, failed: (message: String) -> Unit)

    fun getPeopleList(success: (response: HistoryListResponse) -> Unit, failed: (message: String) -> Unit)

    fun getCultureList(success: (response: HistoryListResponse) -> Unit, failed: (message: String) -> Unit)

    fun getFestivalList(success: (response: HistoryListResponse) -> Unit, failed: (message: String) -> Unit)

    fun getNationalList(success: (response: HistoryListResponse) -> Unit, failed: (message: String) -> Unit)

    /**
     * Also uses the success and failed names, as does getStateRegionalHluttawList below.
     */
    fun getHluttawList(success: (response: HluttawListResponse) -> Unit, failed: (message: String) -> Unit)

    fun getStateRegionalHluttawList(success: (response: StateAndRegionalHluttawListResponse) -> Unit, failed: (message: String) -> Unit)

    /**
     * From here on the lambdas go back to the onSuccess and onError names.
     */
    fun getGovernmentOrganizationList(onSuccess: (response: GovernmentOrganizationListResponse) -> Unit, onError: (message: String) -> Unit)

    fun getUnionGovernmentList(onSuccess: (response: UnionGovernmentListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Overrides and callers must use this method name exactly as declared.
     */
    fun getStateRegionGovernmetnList(onSuccess: (response: StateRegionGovernmentListResponse) -> Unit, onError: (message: String) -> Unit)

    fun getMinistriesList(onSuccess: (response: MinistriesListResponse) -> Unit, onError: (message: String) -> Unit)

    fun getJudicialOfficeList(onSuccess: (response: JudicialOfficeListResponse) -> Unit, onError: (message: String) -> Unit)

    fun getCommissionAndCommitteeList(onSuccess: (response: CommissionAndCommitteeListResponse) -> Unit, onError: (message: String) -> Unit)

    fun getNonGovernmentOrganizationList(onSuccess: (response: NonGovernmentOrganizationListResponse) -> Unit, onError: (message: String) -> Unit)

    fun getDestinationList(onSuccess: (response: DestinationListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Same page-then-userID shape as getBlogList.
     */
    fun getPollList(page: Int, userID: Int, onSuccess: (response: PollListResponse) -> Unit, onError: (message: String) -> Unit)

    fun getTravelList(onSuccess: (response: TravelListResponse) -> Unit, onError: (message: String) -> Unit)

    fun getContactUsList(onSuccess: (response: ContactUsListResponse) -> Unit, onError: (message: String) -> Unit)

    fun getTermsConditionsList(onSuccess: (response: TermsConditionListResponse) -> Unit, onError: (message: String) -> Unit)

    fun getEmergencyPhoneNumber(onSuccess: (response: EmergencyPhoneNumberListResponse) -> Unit, onError: (message: String) -> Unit)

    fun getPhotoGalleryList(onSuccess: (response: PhotoGalleryListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Same page-then-userID shape as getPollList, but with its own SurveyListResponse.
     */
    fun getSurveyList(page: Int, userID: Int, onSuccess: (response: SurveyListResponse) -> Unit, onError: (message: String) -> Unit)

    fun getGovernmentWebsiteList(onSuccess: (response: WebsiteListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Takes a FeedbackRequest that the caller builds.
     */
    fun feedback(feedbackRequest: FeedbackRequest, onSuccess: (response: FeedbackResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Text changes to the profile go as one EditProfileVO; the image goes through
     * editProfileImage, which answers with the same EditProfileResponse.
     */
    fun editProfile(editProfileVO: EditProfileVO, onSuccess: (response: EditProfileResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * file may be null, while userid, username and phone are required RequestBody values.
     */
    fun editProfileImage(file: MultipartBody.Part?, userid: RequestBody, username: RequestBody, phone: RequestBody, onSuccess: (response: EditProfileResponse) -> Unit, onError: (message: String) -> Unit)

    fun getQuestionList(questionRequest: QuestionRequest, onSuccess: (response: QuestionListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Takes its own ResetPasswordRequest, which is separate from the resetPassword1 to
     * resetPassword4 calls below.
     */
    fun resetPassword(resetPasswordRequest: ResetPasswordRequest, onSuccess: (response: ResetPasswordResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * First of two fbLogin overloads; it takes the whole FbLoginRequest, though the parameter is
     * named registerVO.
     */
    fun fbLogin(registerVO: FbLoginRequest, onSuccess: (response: FbLoginResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * The second overload takes auth, fbID and email as three separate strings; both overloads
     * answer with FbLoginResponse.
     */
    fun fbLogin(auth: String, fbID: String, email: String, onSuccess: (response: FbLoginResponse) -> Unit, onError: (message: String) -> Unit)

    fun ratingService(ratingServiceRequest: RatingServiceRequest, onSuccess: (response: RatingServiceResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * A new comment is sent as a CommentActionRequest; editing one goes through editComment with
     * its own request type.
     */
    fun comment(commentActionRequest: CommentActionRequest, onSuccess: (response: CommentActionResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * A new reply is sent as a ReplyActionRequest; editing one goes through editReply.
     */
    fun reply(replyActionRequest: ReplyActionRequest, onSuccess: (response: ReplyActionResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * A poll vote is sent as a VoteRequest, while survey answers go through survey with a
     * SurveyRequest.
     */
    fun votePoll(voteRequest: VoteRequest, onSuccess: (response: VoteResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Takes nothing but the two lambdas.
     */
    fun getExchangeRate(onSuccess: (response: ExchangeListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * getWeatherList, getWeather and getWeatherDetail each answer with a different response type,
     * and only getWeatherDetail takes a position.
     */
    fun getWeatherList(onSuccess: (response: WeatherListResponse) -> Unit, onError: (message: String) -> Unit)

    fun survey(surveyRequest: SurveyRequest, onSuccess: (response: SurveyResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * like and unlike take separate request classes, LikeRequest and UnlikeRequest.
     */
    fun like(likeRequest: LikeRequest, onSuccess: (response: LikeResponse) -> Unit, onError: (message: String) -> Unit)

    fun unlike(unlikeRequest: UnlikeRequest, onSuccess: (response: UnlikeResponse) -> Unit, onError: (message: String) -> Unit)

    fun getNotification(onSuccess: (response: NotificationResponse) -> Unit, onError: (message: String) -> Unit)

    fun editComment(editCommentRequest: EditCommentRequest, onSuccess: (response: EditCommentResponse) -> Unit, onError: (message: String) -> Unit)

    fun editReply(editReplyRequest: EditReplyRequest, onSuccess: (response: EditReplyResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Takes a single auth string; the second fbLogin overload also starts with an auth string.
     */
    fun auth(auth: String, onSuccess: (response: AuthResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * messageID is a String here but an Int in getNotificationCommentDetail, so callers moving
     * between the two may need to convert it.
     */
    fun deleteComment(messageID: String, onSuccess: (response: DeleteCommentResponse) -> Unit, onError: (message: String) -> Unit)

    fun answerQuestion(answerQuestionRequest: AnswerQuestionRequest, onSuccess: (response: AnswerQuestionResponse) -> Unit, onError: (message: String) -> Unit)

    fun getWeather(onSuccess: (response: WeatherResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Takes userID alone, and the count comes back inside NotiCountResponse.
     */
    fun getNotiCount(userID: Int, onSuccess: (response: NotiCountResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Each notification list call here, down to getNotificationBlogList, takes only userID.
     */
    fun getNotificationCommentList(userID: Int, onSuccess: (response: NotificationCommentListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Two Int ids, messageID then notiID; passing them swapped still compiles.
     */
    fun getNotificationCommentDetail(messageID: Int, notiID: Int, onSuccess: (response: NotificationCommentDetailResponse) -> Unit, onError: (message: String) -> Unit)

    fun getNotificationTender(userID: Int, onSuccess: (response: NotificationTenderListResponse) -> Unit, onError: (message: String) -> Unit)

    fun getNotificationAnnouncement(userID: Int, onSuccess: (response: NotificationAnnouncementResponse) -> Unit, onError: (message: String) -> Unit)

    fun getNotificationJobVacancy(userID: Int, onSuccess: (response: NotificationJobVacancyResponse) -> Unit, onError: (message: String) -> Unit)

    fun getNotificationBlogList(userID: Int, onSuccess: (response: NotificationBlogListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Mixed id types: Int userID, Long classpk and String messageID. The success lambda is named
     * onSUccess, which matters only to callers using named arguments.
     */
    fun getNotificationBlogDetail(userID: Int, classpk: Long, messageID: String, onSUccess: (response: NotificationBlogDetailResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Latitude and longitude as Double values, with lat first.
     */
    fun getWeatherDetail(lat: Double, lng: Double, onSuccess: (response: WeatherDetailResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Takes only an email string, while resetPassword2 to resetPassword4 each take their own
     * request class.
     */
    fun resetPassword1(email: String, onSuccess: (response: ResetPassword1Response) -> Unit, onError: (message: String) -> Unit)

    fun resetPassword2(resetPassword2Request: ResetPassword2Request, onSuccess: (response: ResetPassword2Response) -> Unit, onError: (message: String) -> Unit)

    fun resetPassword3(resetPassword3Request: ResetPassword3Request, onSuccess: (response: ResetPassword3Response) -> Unit, onError: (message: String) -> Unit)

    fun resetPassword4(resetPassword4Request: ResetPassword4Request, onSuccess: (response: ResetPassword4Response) -> Unit, onError: (message: String) -> Unit)

    /**
     * token is a separate argument from the ChangePasswordRequest.
     */
    fun changePassword(token: String, changePasswordRequest: ChangePasswordRequest, onSuccess: (response: ChangePasswordResponse) -> Unit, onError: (message: String) -> Unit)

    fun version(onSuccess: (response: VersionResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Paged by page alone.
     */
    fun getMobileAppGalleryList(page: Int, onSuccess: (response: MobileAppGalleryListResponse) -> Unit, onError: (message: String) -> Unit)

    fun getEnquiryTypeList(onSuccess: (response: EnquiryTypeListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Three file parts, none nullable, then enquiryContent, enquiryType, email, orgName and userId
     * as RequestBody values; all eight are required.
     */
    fun addEnquiry(file1: MultipartBody.Part, file2: MultipartBody.Part, file3: MultipartBody.Part, enquiryContent: RequestBody, enquiryType: RequestBody, email: RequestBody, orgName: RequestBody, userId: RequestBody, onSuccess: (response: AddEnquiryResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Paged by page with no userID, unlike the other notification lists.
     */
    fun notificationEnquiryList(page: Int, onSuccess: (response: NotificationEnquiryListResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * enquiryId is a String.
     */
    fun notificationEnquiryDetail(enquiryId: String, onSuccess: (response: NotificationEnquiryDetailResponse) -> Unit, onError: (message: String) -> Unit)

    /**
     * Its error lambda parameter is named error rather than message, though its type is still
     * String.
     */
    fun weatherApiKey(onSuccess: (response:WeatherApiKeyResponse) -> Unit, onError: (error:String) -> Unit)
}
