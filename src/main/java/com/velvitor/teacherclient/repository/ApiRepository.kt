/*
 * Wraps each ApiService endpoint in a suspend function so that callers get a Resource instead of
 * an exception. Most methods build any needed request object inside a try block, call the service,
 * and convert the reply with result() when they return Resource<String>, or map() otherwise. Any
 * Exception thrown while building the request or during the call becomes Resource.error(e). The
 * only state is the injected service, so methods need no call order and keep no data between
 * calls.
 */
package com.velvitor.teacherclient.repository

import com.prirelin.net.Resource
import com.velvitor.teacherclient.net.ApiService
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
import com.velvitor.teacherclient.vo.UserEntity
import com.velvitor.teacherclient.vo.Ver
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@Singleton
class ApiRepository @Inject constructor(private val api: ApiService) {
    

    /**
     * Takes the same phone argument as sendCode below but calls a different endpoint,
     * sendPhoneCode, so the two are not interchangeable.
     */
    suspend fun sendPhoneCode(phone:String): Resource<String> {
        return try {
            api.sendPhoneCode(phone).result()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    suspend fun register(param: ParamRegister): Resource<String> {
        return try {
            api.register(param).result()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    /**
     * Although it returns Resource<String> like register, it converts the reply with map() rather
     * than result().
     */
    suspend fun login(param: ParamLogin): Resource<String> {
        return try {
            api.login(param).map()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    suspend fun getUserInfo(): Resource<UserEntity> {
        return try {
            api.getUserInfo().map()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    suspend fun bindSchool(schoolCode: String): Resource<String> {
        return try {
            // Building ParamBind inside the try means a failure here is also reported as
            // Resource.error rather than thrown.
            val bind = ParamBind(schoolCode)
            api.bindSchool(bind).result()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    /**
     * Each field defaults to null, so a caller can pass only the fields it changes, e.g.
     * updateUserInfo(name = "x") sends ParamUser(null, null, "x").
     */
    suspend fun updateUserInfo(email: String? = null, avatar: String? =null, name: String? = null): Resource<String> {
        return try {
            val user = ParamUser(email, avatar, name)
            api.updateUserInfo(user).result()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    /**
     * page is required, while readState and replyCode are optional filters passed to ParamLearn as
     * given, null included.
     */
    suspend fun getLearnList(page: Int, readState: Int? = null, replyCode: Int? = null): Resource<MyPaging<LearnEntity>> {
        return try {
            val learn = ParamLearn(page, readState, replyCode)
            api.getLearnList(learn).map()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    /**
     * 静默上报阅读状态
     */
    suspend fun readSharedArticle(id:Int):Boolean{
        return try {
            // Unlike the other methods, the outcome is reduced to a Boolean. Both an unsuccessful
            // reply and an exception give false, so the caller never sees the cause.
            api.readSharedArticle(ParamId(id)).isSuccess()
        }catch (e:Exception){
            false
        }
    }

    suspend fun getTeacherCallback(id: Int): Resource<TeacherCallback> {
        return try {
            api.getTeacherCallback(id).map()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    suspend fun uploadImage(path: String): Resource<String> {
        try {
            val file = File(path)
            // The existence check runs before any request is built, so a missing path returns an
            // error without calling the network.
            if (!file.exists()) return Resource.error(Exception("文件不存在，请重新选择"))
            // The whole file becomes the request body with the media type multipart/form-data. No
            // size or type check is made here.
            val requestBody = file.asRequestBody("multipart/form-data".toMediaType())
            val entity = api.upload(requestBody)
            // Both conditions are required: a reply with code 200 but a null url still falls to
            // the error branch.
            return if (entity.code == 200 && entity.url != null)
                Resource.success(entity.url)
            else
                Resource.error(Exception(entity.msg))

        }catch (e:Exception){
            return Resource.error(e)
        }
    }

    /**
     * [params] 这里只要传image就行了
     */
    suspend fun commitTeacherCallback(
        id: Int,
        text: String,
        delImages:String,
        params: HashMap<String, RequestBody>
    ): Resource<String> {
        return try {
            // Writes into the caller's own map, replacing any existing replyContent entry. The map
            // still holds these two entries after the call returns.
            params["replyContent"] = text.toRequestBody("multipart/form-data".toMediaType())
            // delImages is sent as a single text part as given, and an empty string is sent as an
            // empty part.
            params["deleteImages"] = delImages.toRequestBody("multipart/form-data".toMediaType())
            api.commitTeacherCallback(id, params).result()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    /**
     * [params] 这里只要传image就行了
     */
    suspend fun commitTaskCallback(
        id: Int,
        text: String,
        delImages:String,
        params: HashMap<String, RequestBody>
    ): Resource<String> {
        return try {
            // Mutates params the same way commitTeacherCallback does, but sends them to
            // commitTaskCallback with this id.
            params["replyContent"] = text.toRequestBody("multipart/form-data".toMediaType())
            params["deleteImages"] = delImages.toRequestBody("multipart/form-data".toMediaType())
            api.commitTaskCallback(id, params).result()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    suspend fun modifyPassword(newPassword:String, old:String): Resource<String> {
        return try {
            // The new password comes first in ParamModifyPassword, mirroring this method's own
            // parameter order, so swapping the arguments at a call site would send them the wrong
            // way round.
            val password = ParamModifyPassword(newPassword, old)
            api.modifyPassword(password).result()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    suspend fun addTask(param: ParamAddTask): Resource<String> {
        return try {
            api.addTask(param).result()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    suspend fun getTaskList(param: ParamTask): Resource<MyPaging<TaskItem>> {
        return try {
            api.getTaskList(param).map()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    suspend fun getTaskDetails(id: Int): Resource<TaskCooperDetails> {
        return try {
            api.getTaskDetails(id).map()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    suspend fun getSysNotification(page: Int): Resource<MyPaging<SysNotification>> {
        return try {
            // Only the page number is wrapped; no filter is sent with notification paging.
            api.getSysNotification(ParamPage(page)).map()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    /**
     * [id] 通知id
     */
    suspend fun readNotification(id: Int): Resource<String> {
        return try {
            api.readNotification(id).result()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    suspend fun searchTask(key: String, page: Int): Resource<MyPaging<TaskItem>> {
        return try {
            // searchTask and searchArticle build the same ParamSearch from key and page and differ
            // only in the endpoint called and the item type of the page.
            val search = ParamSearch(key, page)
            api.searchTask(search).map()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    suspend fun getLearnDetails(id: Int): Resource<LearnEntity> {
        return try {
            api.getLearnDetails(id).map()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    suspend fun searchArticle(key: String, page: Int): Resource<MyPaging<LearnEntity>> {
        return try {
            val search = ParamSearch(key, page)
            api.searchArticle(search).map()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    /**
     * [phone] 手机号
     */
    suspend fun sendCode(phone: String): Resource<String> {
        return try {
            api.sendCode(phone).result()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    suspend fun unbind(phone: String, code: String): Resource<String> {
        return try {
            api.unbind(phone, code).result()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    suspend fun changeTodoState(id: Int, state: Int): Resource<String> {
        return try {
            // Every call passes a fixed 0 as the third argument, so callers can only choose id and
            // state.
            api.todoState(id, state,0).result()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    suspend fun cancelCooperTask(id: Int): Resource<String> {
        return try {
            api.cancelCooperTask(id).result()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    suspend fun delSelfTask(id: Int): Resource<String> {
        return try {
            // The id is wrapped in ParamDelSelf here, whereas cancelCooperTask above passes its id
            // directly.
            api.delSelfTask(ParamDelSelf(id)).result()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    suspend fun unregister(): Resource<String> {
        return try {
            api.unregister().result()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    suspend fun validateCode(phone: String, code: String): Resource<String> {
        return try {
            // Returns only the converted reply and keeps no record that the code was checked, so
            // no later call here depends on it.
            api.validateCode(phone, code).result()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    suspend fun resetPassword(param: ParamSetPassword): Resource<String> {
        return try {
            api.resetPassword(param).result()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    suspend fun getUnreadCount():Resource<Int> {
        return try {
            // Converted with map() into an Int count. On failure the caller gets an error
            // Resource, not zero, and must decide what count to show.
            api.getUnreadCount().map()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    suspend fun getAD(): Resource<Ad> {
        return try {
            api.getAD().map()
        }catch (e:Exception){
            Resource.error(e)
        }
    }

    suspend fun checkVer(): Resource<Ver> {
        return try {
            // Returns the Ver object as received and makes no comparison with the installed
            // version here.
            api.checkVer().map()
        }catch (e:Exception){
            Resource.error(e)
        }
    }


}
