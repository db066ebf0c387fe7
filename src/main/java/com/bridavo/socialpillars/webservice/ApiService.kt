/*
 * Declares the backend HTTP endpoints as a Retrofit interface, which
 * RetrofitClientInstance.buildService turns into a working client, so each method call builds one
 * request from its annotations and parameters. Relative paths resolve against the configured base
 * URL, @Body objects are serialized to JSON by the Gson converter, and @Path values are
 * URL-encoded into the path. Methods returning Call send nothing until the caller executes or
 * enqueues them. Single, Completable and Observable results rely on the RxJava2 call adapter and
 * send the request only when subscribed. Most endpoints take the Authorization header value as a
 * plain string and send it unchanged, so callers must supply the full header value.
 */
package com.bridavo.socialpillars.webservice

import com.google.gson.JsonObject
import com.bridavo.socialpillars.home.comments.AddCommentModel
import com.bridavo.socialpillars.home.comments.CommentsNetwork
import com.bridavo.socialpillars.home.feeds.CreatePost
import com.bridavo.socialpillars.home.feeds.FeedItem
import com.bridavo.socialpillars.home.feeds.PostImageUrl
import com.bridavo.socialpillars.home.feeds.Posts
import com.bridavo.socialpillars.models.Causes
import com.bridavo.socialpillars.models.ForgotPasswordModel
import com.bridavo.socialpillars.models.ListResponse
import com.bridavo.socialpillars.models.LoginResponseModel
import com.bridavo.socialpillars.models.events.CreateEventDetail
import com.bridavo.socialpillars.models.events.CreateEventDetailWithProject
import com.bridavo.socialpillars.models.events.EventUser
import com.bridavo.socialpillars.models.events.EventsResult
import com.bridavo.socialpillars.models.events.GetEventsResponse
import com.bridavo.socialpillars.models.events.Image
import com.bridavo.socialpillars.models.profile.OrganizationDetails
import com.bridavo.socialpillars.models.profile.OrganizationDetailsModel
import com.bridavo.socialpillars.models.projects.CreateProjectRequest
import com.bridavo.socialpillars.models.projects.GetProjectsResponse
import com.bridavo.socialpillars.models.projects.ProjectsResult
import com.bridavo.socialpillars.models.requirement.RequirementListResponse
import com.bridavo.socialpillars.models.tags.GetAllTags
import com.bridavo.socialpillars.requirement.add.model.RequirementType
import com.bridavo.socialpillars.requirement.models.AddNewRequirementInfo
import com.bridavo.socialpillars.requirement.models.RequirementNetworkInfo
import com.bridavo.socialpillars.volunteer.add.UserViewModel
import com.bridavo.socialpillars.volunteer.list.VolunteerModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.HashMap

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit endpoints of the backend api
 */

interface ApiService {

    /**
     * Takes no auth header, and the JsonObject is sent as the raw JSON body.
     */
    @POST("auth/login/")
    fun login(@Body jsonObject: JsonObject): Call<LoginResponseModel>

    @GET("/auth/logout/")
    fun logout(@Header("Authorization") token: String): Single<String>

    @POST("auth/reset_password/")
    fun forgotPassword(@Body jsonObject: JsonObject): Call<ForgotPasswordModel>

    @GET("account/{id}/")
    fun getNGOProfile(@Path("id") id: String, @Header("Authorization") token: String): Single<OrganizationDetails>

    /**
     * The url argument sets the whole request target, absolute or relative to the base URL, and
     * every entry of the header map becomes a request header, so any authorization must be put in
     * the map by the caller.
     */
    @GET
    fun getProject(@HeaderMap bearer: HashMap<String, String>, @Url url: String): Call<GetProjectsResponse>

    /**
     * Uses the same URL and header handling as getProject, but sends the JsonObject as a PATCH
     * body and parses the reply as a LoginResponseModel.
     */
    @PATCH
    fun initialDetails(
        @HeaderMap bearer: HashMap<String, String>,
        @Url url: String,
        @Body jsonObject: JsonObject
    ): Call<LoginResponseModel>

    @POST("auth/register/")
    fun register(@Body jsonObject: JsonObject): Call<LoginResponseModel>

    /**
     * The Completable completes without reading a body on a 2xx reply and errors with an
     * HttpException on any other status.
     */
    @PATCH("account/{id}/")
    fun updateNGOProfile(
        @Path("id") id: String, @Header("Authorization") token: String,
        @Body updatedProfile: OrganizationDetailsModel
    ): Completable

    /**
     * The Single emits the parsed list on success; a non-2xx status arrives as an HttpException
     * error, not as an empty list.
     */
    @GET("account/{id}/volunteers/")
    fun getPermanentVolunteer(
        @Header("Authorization") token: String,
        @Path("id") organizationId: String
    ): Single<List<EventUser>>


    @PATCH("account/{id}/edit_volunteer/")
    fun editPermanentVolunteer(
        @Header("Authorization") token: String,
        @Path("id") organizationId: String,
        @Body user: UserViewModel
    ): Completable

    @DELETE("events/{id}/")
    fun deleteEvent(
        @Header("Authorization") token: String,
        @Path("id") id: String
    ): Completable

    @GET("events/{id}/volunteers/")
    fun getVolunteers(
        @Header("Authorization") token: String,
        @Path("id") id: String
    ): Single<List<VolunteerModel>>

    @POST("account/{id}/add_volunteer/")
    fun addPermanentVolunteer(
        @Header("Authorization") token: String,
        @Path("id") organizationId: String,
        @Body user: UserViewModel
    ): Completable
    /**
     * Pages the feed through query parameters in declaration order, so offset 20 and limit 10
     * request posts/?offset=20&limit=10.
     */
    @GET("posts/")
    fun getFeeds(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Header("Authorization") token: String
    ): Single<FeedItem>

    @GET("posts/{id}/comments/")
    fun getPostComments(
        @Header("Authorization") token: String,
        @Path("id") itemId: String
    ): Single<ListResponse<CommentsNetwork>>

    /**
     * Wrapping the result in Response makes non-2xx statuses arrive as values instead of errors,
     * so callers must check isSuccessful or the code themselves.
     */
    @POST("comments/")
    fun addComments(@Header("Authorization") token: String, @Body requestBody: AddCommentModel): Single<Response<Any>>

    @DELETE("comments/{id}/")
    fun deleteComments(@Header("Authorization") token: String, @Path("id") itemId: String): Single<Response<Any>>

    /**
     * Like and dislike each post an AddCommentModel body to the comment's own path and report the
     * status through Response, as addComments does.
     */
    @POST("comments/{id}/like/")
    fun likeComment(
        @Header("Authorization") token: String,
        @Path("id") itemId: String,
        @Body requestBody: AddCommentModel
    ): Single<Response<Any>>

    @POST("comments/{id}/dislike/")
    fun dislikeComment(
        @Header("Authorization") token: String,
        @Path("id") itemId: String,
        @Body requestBody: AddCommentModel
    ): Single<Response<Any>>

    @GET("comments/{id}/replies/")
    fun replies(
        @Header("Authorization") token: String,
        @Path("id") itemId: String
    ): Single<ListResponse<CommentsNetwork>>

    @POST("posts/")
    fun sendPost(
        @Body payLoad: CreatePost,
        @Header("Authorization") token: String
    ): Single<Posts>

    @Multipart
    @POST("images/")
    fun uploadImage(
        @Header("Authorization") token: String,
        @Part image: MultipartBody.Part
    ): Single<PostImageUrl>

    /**
     * The query text already in the path is kept, and from and till are appended after it.
     */
    @GET("tags/?search=&")
    fun getTags(
        @Query("from") from: Int,
        @Query("till") till: Int,
        @Header("Authorization") token: String
    ): Single<GetAllTags>


    /**
     * Sends the same model type as updateNGOProfile, but as a POST to a separate path with the
     * status returned through Response.
     */
    @POST("account/{id}/edit_causes/")
    fun updateCausesForNGO(
        @Header("Authorization") token: String,
        @Path("id") itemId: String,
        @Body requestBody: OrganizationDetailsModel
    ): Single<Response<Any>>

    @Multipart
    @POST("account/{id}/logo/")
    fun uploadOrgLogo(
        @Header("Authorization") token: String,
        @Path("id") id: String,
        @Part image: MultipartBody.Part
    ): Single<Image>

    @GET("causes/")
    fun getCausesList(@Header("Authorization") token: String): Single<ListResponse<Causes>>

    /**
     * The trailing question mark leaves an empty query in the path, and offset and limit are
     * appended to it in parameter order; getEvents builds its URL the same way.
     */
    @GET("projects/?")
    fun getProjects(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Header("Authorization") token: String
    ): Single<GetProjectsResponse>

    /**
     * createEvents and createEventsProject call the same endpoint and differ only in the body type
     * they serialize.
     */
    @POST("events/")
    fun createEvents(
        @Header("Authorization") token: String,
        @Body eventDetail: CreateEventDetail
    ): Single<EventsResult>

    @POST("events/")
    fun createEventsProject(
        @Header("Authorization") token: String,
        @Body eventDetail: CreateEventDetailWithProject
    ): Single<EventsResult>

    /**
     * Sends the full CreateEventDetail as a PUT to the event's id path and parses the reply as an
     * EventsResult.
     */
    @PUT("events/{id}/")
    fun updateEvents(
        @Header("Authorization") token: String,
        @Path("id") id: String,
        @Body eventDetail: CreateEventDetail
    ): Single<EventsResult>

    @GET("events/?")
    fun getEvents(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Header("Authorization") token: String
    ): Single<GetEventsResponse>

    @GET("events/{id}/comments/")
    fun getEventsComments(
        @Header("Authorization") token: String,
        @Path("id") itemId: String
    ): Single<ListResponse<CommentsNetwork>>


    @POST("projects/")
    fun createProject(
        @Header("Authorization") token: String,
        @Body projectRequest: CreateProjectRequest
    ): Single<ProjectsResult>

    @PUT("projects/{id}/")
    fun updateProject(
        @Header("Authorization") token: String,
        @Path("id") id: String,
        @Body projectRequest: CreateProjectRequest
    ): Single<ProjectsResult>

    /**
     * Here the id comes before the token, which only affects callers, since Retrofit binds each
     * argument by its annotation and not by its position.
     */
    @DELETE("posts/{id}/")
    fun deletePost(
        @Path("id") id: String,
        @Header("Authorization") token: String
    ): Completable

    @GET("categories/")
    fun getRequirementCategories(
        @Header(
            "Authorization"
        ) token: String
    ): Single<ListResponse<RequirementType>>

    @POST("fulfillments/")
    fun addNewRequirements(
            @Header(
                    "Authorization"
            ) token: String,
            @Body requestBody: AddNewRequirementInfo
    ): Single<RequirementListResponse>

    @GET("fulfillments/")
    fun getRequirementList(
            @Header("Authorization") token: String): Single<ListResponse<RequirementNetworkInfo>>

    /**
     * The Response of Void discards any body, emits once, and passes non-2xx statuses on as values
     * to check, not as errors.
     */
    @DELETE("fulfillments/{id}/")
    fun deleteRequirements(@Header("Authorization") token: String,
                           @Path("id") itemId: String): Observable<Response<Void>>

}
