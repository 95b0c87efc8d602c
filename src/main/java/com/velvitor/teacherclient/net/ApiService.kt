/*
 * Retrofit declaration of the backend calls, all suspend functions on prod-api paths relative to
 * the base URL set in AppModule. Nearly every call returns a BaseResponse, and callers turn its
 * code and msg into a Resource through map or result. Upload is the exception and returns
 * UploadEntity directly. Parameters travel as query strings, as JSON bodies converted by Gson, or
 * as multipart parts. OAuthInterceptor adds the Authorization header to each call.
 */
package com.velvitor.teacherclient.net

import com.velvitor.teacherclient.vo.Ad
import com.velvitor.teacherclient.vo.LearnEntity
import com.velvitor.teacherclient.vo.MyPaging
import com.velvitor.teacherclient.vo.ParamAddTask
import com.velvitor.teacherclient.vo.ParamBind
import com.velvitor.teacherclient.vo.ParamDelSelf
import com.velvitor.teacherclient.vo.ParamId
import com.velvitor.teacherclient.vo.ParamLearn
import com.velvitor.teacherclient.vo.ParamLogin
import com.velvitor.teacherclient.vo.ParamModifyPassword
import com.velvitor.teacherclient.vo.ParamPage
import com.velvitor.teacherclient.vo.ParamRegister
import com.velvitor.teacherclient.vo.ParamSearch
import com.velvitor.teacherclient.vo.ParamSetPassword
import com.velvitor.teacherclient.vo.ParamTask
import com.velvitor.teacherclient.vo.ParamUser
import com.velvitor.teacherclient.vo.SysNotification
import com.velvitor.teacherclient.vo.TaskCooperDetails
import com.velvitor.teacherclient.vo.TaskItem
import com.velvitor.teacherclient.vo.TeacherCallback
import com.velvitor.teacherclient.vo.UploadEntity
import com.velvitor.teacherclient.vo.UserEntity
import com.velvitor.teacherclient.vo.Ver
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface ApiService {

    /**
     * sendCode and sendPhoneCode declare the same endpoint with the same query, so both send an
     * identical request.
     */
    @POST("prod-api/customer/sendVeriCode")
    suspend fun sendCode(@Query("telphone") phone: String): BaseResponse<Any?>

    @POST("prod-api/customer/sendVeriCode")
    suspend fun sendPhoneCode(@Query("telphone") phone: String): BaseResponse<Any?>

    /**
     * Sends a fixed resource header with the value TEL besides the Authorization header. The
     * String result can arrive under a token key, which BaseResponse also maps to data.
     */
    @Headers("resource:TEL")
    @POST("prod-api/customer/login")
    suspend fun login(@Body param: ParamLogin): BaseResponse<String>

    @POST("prod-api/personalCenter/forgetPassword")
    suspend fun resetPassword(@Body param: ParamSetPassword): BaseResponse<Any>

    @POST("prod-api/api/main/getPersonalInfo")
    suspend fun getUserInfo(): BaseResponse<UserEntity>

    /**
     * Retrofit writes the part name into Content-Disposition, so the embedded quotes produce
     * name="file"; filename="image.jpg" and the server treats the part as a file.
     */
    @Multipart
    @POST("prod-api/common/cos/upload")
    suspend fun upload(@Part("file\"; filename=\"image.jpg") file: RequestBody): UploadEntity

    @POST("prod-api/personalCenter/modifyPersonalData")
    suspend fun updateUserInfo(@Body param: ParamUser): BaseResponse<Any>

    @POST("prod-api/studyCenter/getShareList")
    suspend fun getLearnList(@Body param: ParamLearn): BaseResponse<MyPaging<LearnEntity>>

    /**
     * The id goes in the query string of a POST that has no body; several calls below follow the
     * same pattern.
     */
    @POST("prod-api/studyCenter/getStudyDetail")
    suspend fun getLearnDetails(@Query("id") id: Int): BaseResponse<LearnEntity>

    @POST("prod-api/studyCenter/readShare")
    suspend fun readSharedArticle(@Body param: ParamId): BaseResponse<Any>

    @POST("prod-api/taskManagement/getTaskList")
    suspend fun getTaskList(@Body param: ParamTask): BaseResponse<MyPaging<TaskItem>>

    @POST("prod-api/taskManagement/cooperationTaskDetail")
    suspend fun getTaskDetails(@Query("id") id: Int): BaseResponse<TaskCooperDetails>

    @POST("prod-api/taskManagement/cancelState")
    suspend fun cancelCooperTask(@Query("id") id: Int): BaseResponse<Any>

    @Multipart
    @POST("prod-api/taskManagement/fillInReceipt")
    suspend fun commitTaskCallback(
        @Part("id") id: Int,
        @PartMap files: Map<String, @JvmSuppressWildcards RequestBody>
    ): BaseResponse<Any>

    @POST("prod-api/studyCenter/getReplyMessage")
    suspend fun getTeacherCallback(@Query("id") id: Int): BaseResponse<TeacherCallback>

    @Multipart
    @POST("prod-api/studyCenter/fillInReceipt")
    suspend fun commitTeacherCallback(
        @Part("id") id: Int,
        @PartMap files: Map<String, @JvmSuppressWildcards RequestBody>
    ): BaseResponse<Any>

    /**
     * All three integers go as query parameters on a POST with no body.
     */
    @POST("prod-api/api/todo/finishTodo")
    suspend fun todoState(
        @Query("id") id: Int,
        @Query("status") status: Int,
        @Query("cooperationJob") job: Int
    ): BaseResponse<Any>

    /**
     * searchArticle and searchTask take the same ParamSearch body but call different endpoints and
     * return different page element types.
     */
    @POST("prod-api/studyCenter/searchStudyArticl")
    suspend fun searchArticle(@Body param: ParamSearch): BaseResponse<MyPaging<LearnEntity>>

    @POST("prod-api/taskManagement/searchTask")
    suspend fun searchTask(@Body param: ParamSearch): BaseResponse<MyPaging<TaskItem>>

    @POST("prod-api/taskManagement/addPersonalTast")
    suspend fun addTask(@Body param: ParamAddTask): BaseResponse<Any>

    @POST("prod-api/taskManagement/finDelPersonalTast")
    suspend fun delSelfTask(@Body param: ParamDelSelf): BaseResponse<Any>

    @POST("prod-api/personalCenter/getAdPage")
    suspend fun getAD(): BaseResponse<Ad>

    /**
     * platform defaults to 2, so checkVer() sends platform=2 unless the caller passes another
     * value.
     */
    @POST("prod-api/version/newVersion")
    suspend fun checkVer(@Query("platform") platform: Int = 2): BaseResponse<Ver>

    @POST("prod-api/personalCenter/systemMessage")
    suspend fun getSysNotification(@Body param: ParamPage): BaseResponse<MyPaging<SysNotification>>

    /**
     * This is the only GET in the interface, so the id is necessarily a query parameter.
     */
    @GET("prod-api/personalCenter/clickReadOne")
    suspend fun readNotification(@Query("id") id: Int): BaseResponse<Any?>

    @POST("prod-api/personalCenter/unreadMessageNum")
    suspend fun getUnreadCount(): BaseResponse<Int>

    @POST("prod-api/personalCenter/applicationBind")
    suspend fun bindSchool(@Body param: ParamBind): BaseResponse<Any>

    @POST("prod-api/personalCenter/cancleBind")
    suspend fun unbind(
        @Query("telphone") phone: String,
        @Query("phoneCode") code: String
    ): BaseResponse<Any>

    @POST("prod-api/personalCenter/applyLogOff")
    suspend fun unregister(): BaseResponse<Any>

    @POST("prod-api/personalCenter/resetPassword")
    suspend fun modifyPassword(@Body param: ParamModifyPassword): BaseResponse<Any>

    @POST("prod-api/personalCenter/newUserRegistration")
    suspend fun register(@Body param: ParamRegister): BaseResponse<Any>

    /**
     * Takes the same phone and code query pair as unbind, sent to the verification endpoint.
     */
    @POST("prod-api/personalCenter/verifyPhoneCode")
    suspend fun validateCode(
        @Query("telphone") phone: String,
        @Query("phoneCode") code: String
    ): BaseResponse<Any>
}
