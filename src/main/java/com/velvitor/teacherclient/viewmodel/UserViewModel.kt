/*
 * Holds state and actions for the user account screens. Each network action launches a coroutine
 * in viewModelScope, sets its own private MutableStateFlow to Resource.loading(), then replaces
 * that with the Resource the repository returns; the UI reads it through the matching read-only
 * StateFlow. Registration and the two login methods publish nothing. They act on the Activity
 * passed in, showing centered toasts and finishing it. DataStore holds privacy consent, the push
 * flag, the token and a JSON copy of the user. Several accessors use runBlocking so callers get
 * plain values, and saveToken and haveToken keep oAuthManager.token in step with the stored token.
 */
package com.velvitor.teacherclient.viewmodel

import android.app.Activity
import android.view.Gravity
import android.widget.Toast
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.prirelin.common.Internals
import com.prirelin.common.dip
import com.prirelin.common.get
import com.prirelin.common.put
import com.prirelin.net.Resource
import com.prirelin.net.Status
import com.velvitor.teacherclient.MainActivity
import com.velvitor.teacherclient.config.CacheKey
import com.velvitor.teacherclient.config.Const
import com.velvitor.teacherclient.net.OAuthManager
import com.velvitor.teacherclient.repository.ApiRepository
import com.velvitor.teacherclient.vo.Ad
import com.velvitor.teacherclient.vo.MyPaging
import com.velvitor.teacherclient.vo.ParamLogin
import com.velvitor.teacherclient.vo.ParamRegister
import com.velvitor.teacherclient.vo.ParamSetPassword
import com.velvitor.teacherclient.vo.SysNotification
import com.velvitor.teacherclient.vo.UserEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Built by Hilt with the four injected dependencies. The one Gson instance both writes and parses
 * the cached user JSON, so both directions use the same settings.
 */
@HiltViewModel
class UserViewModel @Inject constructor(
    private val apiRepo: ApiRepository,
    private val dataStore: DataStore<Preferences>,
    private val oAuthManager: OAuthManager,
    private val gson: Gson
) : ViewModel() {

    /**
     * Every pair below follows one pattern: the mutable flow starts at Resource.empty() and is
     * written only inside this class. It is exposed as a StateFlow so observers cannot write it.
     * Two calls in flight on one flow both write it, and whichever finishes last decides the final
     * value.
     */
    private val _phoneCodeState = MutableStateFlow<Resource<String>>(Resource.empty())
    val phoneCodeState: StateFlow<Resource<String>> = _phoneCodeState

    private val _userData = MutableStateFlow<Resource<UserEntity>>(Resource.empty())
    val userData: StateFlow<Resource<UserEntity>> = _userData

    private val _userUpdate = MutableStateFlow<Resource<String>>(Resource.empty())
    val userUpdate: StateFlow<Resource<String>> = _userUpdate

    private val _uploadState = MutableStateFlow<Resource<String>>(Resource.empty())
    val uploadState: StateFlow<Resource<String>> = _uploadState

    private val _modifyState = MutableStateFlow<Resource<String>>(Resource.empty())
    val modifyState: StateFlow<Resource<String>> = _modifyState

    private val _sysData = MutableStateFlow<Resource<MyPaging<SysNotification>>>(Resource.empty())
    val sysData: StateFlow<Resource<MyPaging<SysNotification>>> = _sysData

    private val _readNotification = MutableStateFlow<Resource<String>>(Resource.empty())
    val readNotification: StateFlow<Resource<String>> = _readNotification

    private val _sendCode = MutableStateFlow<Resource<String>>(Resource.empty())
    val sendCode: StateFlow<Resource<String>> = _sendCode

    private val _unbindState = MutableStateFlow<Resource<String>>(Resource.empty())
    val unbindState: StateFlow<Resource<String>> = _unbindState

    private val _unregisterState = MutableStateFlow<Resource<String>>(Resource.empty())
    val unregisterState: StateFlow<Resource<String>> = _unregisterState

    private val _resetState = MutableStateFlow<Resource<String>>(Resource.empty())
    val resetState: StateFlow<Resource<String>> = _resetState

    private val _validate = MutableStateFlow<Resource<String>>(Resource.empty())
    val validate: StateFlow<Resource<String>> = _validate

    private val _ad = MutableStateFlow<Resource<Ad>>(Resource.empty())
    val ad: StateFlow<Resource<Ad>> = _ad


    /**
     * runBlocking blocks the calling thread until the DataStore write returns, so a userAgree call
     * made afterwards sees true.
     */
    fun agreePrivacy() {
        runBlocking {
            dataStore.put(Const.PRIVACY, true)
        }
    }

    /**
     * Stores false under Const.PUSH. Until this has run, userPush reports true, because its
     * default is true.
     */
    fun notAllow() {
        runBlocking {
            dataStore.put(Const.PUSH, false)
        }
    }

    /**
     * Returns false when consent was never stored, because false is the default passed to the
     * read.
     */
    fun userAgree(): Boolean {
        return runBlocking {
            dataStore[Const.PRIVACY, false]
        }
    }

    fun userPush(): Boolean {
        return runBlocking {
            dataStore[Const.PUSH, true]
        }
    }


    /**
     * The number is trimmed before sending, whereas sendCode below passes its number unchanged.
     */
    fun sendPhoneCode(phone: String) {
        viewModelScope.launch {
            _phoneCodeState.value = Resource.loading()
            _phoneCodeState.value = apiRepo.sendPhoneCode(phone.trim())
        }
    }

    /**
     * 注册
     */
    fun register(activity: Activity, name: String, phone: String, code: String, pwd: String) {
        // The outcome goes to a toast instead of a flow. On SUCCESS the screen is finished. On any
        // other status the throwable's message is shown, or a fallback text when there is none.
        viewModelScope.launch {
            val result = apiRepo.register(ParamRegister(name, phone, code, pwd))
            if (result.status == Status.SUCCESS) {
                Toast.makeText(activity, "注册成功", Toast.LENGTH_SHORT).let {
                    // Centered, then shifted down by activity.dip(128); every toast in this class
                    // uses the same placement.
                    it.setGravity(Gravity.CENTER, 0, activity.dip(128))
                    it.show()
                }
                activity.finish()
            } else {
                val msg = result.throwable?.message ?: "注册失败"
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).let {
                    it.setGravity(Gravity.CENTER, 0, activity.dip(128))
                    it.show()
                }
            }
        }
    }


    /**
     * 密码登录
     */
    fun loginByPassword(activity: Activity, account: String, pwd: String) {
        // Only SUCCESS and ERROR are handled here. Any other returned status leaves the screen as
        // it is and shows no message.
        viewModelScope.launch {
            val result = apiRepo.login(ParamLogin(account, pwd))
            if (result.status == Status.SUCCESS) {
                // On success, data is asserted non-null and treated as the token string.
                saveToken(activity, result.data!!)
            } else if (result.status == Status.ERROR) {
                val msg = result.throwable?.message ?: "登录失败"
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).let {
                    it.setGravity(Gravity.CENTER, 0, activity.dip(128))
                    it.show()
                }
            }
        }
    }

    /**
     * 验证码登录
     */
    fun loginByCode(activity: Activity, account: String, code: String) {
        viewModelScope.launch {
            // Uses the same request type as password login, with the code placed in the named code
            // field instead of a password.
            val result = apiRepo.login(ParamLogin(account, code = code))
            if (result.status == Status.SUCCESS) {
                saveToken(activity, result.data!!)
            } else if (result.status == Status.ERROR) {
                val msg = result.throwable?.message ?: "登录失败"
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).let {
                    it.setGravity(Gravity.CENTER, 0, activity.dip(128))
                    it.show()
                }
            }
        }
    }


    /**
     * Order matters: oAuthManager receives the token before MainActivity starts. The copy stored
     * under CacheKey.TOKEN is what haveToken reads on a later launch. The login screen is finished
     * last, so back does not return to it.
     */
    private suspend fun saveToken(activity: Activity, token: String) {
        oAuthManager.token = token
        dataStore.put(CacheKey.TOKEN, token)
        Internals.internalStartActivity(activity, MainActivity::class.java, emptyArray())
        Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).let {
            it.setGravity(Gravity.CENTER, 0, activity.dip(128))
            it.show()
        }
        activity.finish()
    }

    /**
     * 是否已经登录了，借助token
     */
    suspend fun haveToken(): Boolean {
        // An empty string stands for no stored token. oAuthManager.token is overwritten either
        // way, so after a false result it holds the empty string.
        val token = dataStore[CacheKey.TOKEN, ""]
        oAuthManager.token = token
        return token.isNotEmpty()
    }

    /**
     * 用户信息
     */
    fun getUserInfo(fetch: Boolean = false) {
        // With cached JSON and fetch false, observers see loading and then the cached user. With
        // fetch true, they see the cached user first and then the network result once it arrives.
        viewModelScope.launch {
            val data = dataStore[CacheKey.USER, ""]
            if (data.isNotBlank()) {
                _userData.value = Resource.loading()
                _userData.value = Resource.success(gson.fromJson(data, UserEntity::class.java))
            }
            // 从缓存中取数据
            if (!data.isNullOrBlank() && !fetch) {
                _userData.value = Resource.success(gson.fromJson(data, UserEntity::class.java))
            } else {
                // 从网络中获取数据，并且缓存到DataStore中
                val result = apiRepo.getUserInfo().data
                if (result != null) {
                    Timber.d("用户信息：${gson.toJson(result)}")
                    // Overwriting the cache means later getUser calls, and getUserInfo calls
                    // without fetch, read this copy.
                    dataStore.put(CacheKey.USER, gson.toJson(result))
                    _userData.value = Resource.success(result)
                }
            }
        }
    }

    /**
     * Blocks the caller while reading the cached JSON. A parse exception is printed and turned
     * into a null result.
     */
    fun getUser(): UserEntity? {
        return runBlocking {
            val data = dataStore[CacheKey.USER, ""]
            try {
                gson.fromJson(data, UserEntity::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }


    /**
     * 更新用户信息
     */
    fun updateUserInfo(email: String? = null, avatar: String? = null, name: String? = null) {
        // The defaults are null so callers can name only the fields they change. All three are
        // forwarded to the repository as given.
        viewModelScope.launch {
            _userUpdate.value = Resource.loading()
            _userUpdate.value = apiRepo.updateUserInfo(email, avatar, name)
        }
    }

    /**
     * 上传图片
     */
    fun uploadImage(path: String) {
        viewModelScope.launch {
            _uploadState.value = Resource.loading()
            _uploadState.value = apiRepo.uploadImage(path)
        }
    }

    /**
     * 修改密码
     */
    fun modifyPassword(new: String, old: String) {
        // The new password comes first and the old one second, in the same order the repository
        // call takes them.
        viewModelScope.launch {
            _modifyState.value = Resource.loading()
            _modifyState.value = apiRepo.modifyPassword(new, old)
        }
    }

    /**
     * 系统通知
     */
    fun getSysNotification(page: Int) {
        // Each call replaces the whole stored result, so requesting a later page does not append
        // to earlier pages here. Merging pages is left to the observer.
        viewModelScope.launch {
            _sysData.value = Resource.loading()
            _sysData.value = apiRepo.getSysNotification(page)
        }
    }

    /**
     * 已读消息
     */
    fun readNotification(id: Int) {
        // The id is passed as given. The flow only reports the outcome and does not touch sysData,
        // so an observer refreshes the list itself.
        viewModelScope.launch {
            _readNotification.value = Resource.loading()
            _readNotification.value = apiRepo.readNotification(id)
        }
    }

    /**
     * 获取验证码
     */
    fun sendCode(phone: String) {
        viewModelScope.launch {
            _sendCode.value = Resource.loading()
            _sendCode.value = apiRepo.sendCode(phone)
        }
    }

    /**
     * 解除绑定手机
     */
    fun unbind(phone: String, code: String) {
        viewModelScope.launch {
            _unbindState.value = Resource.loading()
            _unbindState.value = apiRepo.unbind(phone, code)
        }
    }

    /**
     * 注销用户
     */
    fun unregister() {
        // The outcome is only published on unregisterState. This method does not remove the stored
        // token or cached user.
        viewModelScope.launch {
            _unregisterState.value = Resource.loading()
            _unregisterState.value = apiRepo.unregister()
        }
    }

    /**
     * 重置密码
     */
    fun resetPassword(param: ParamSetPassword) {
        viewModelScope.launch {
            // The whole ParamSetPassword object is forwarded unchanged, so any field checks happen
            // before this call.
            _resetState.value = Resource.loading()
            _resetState.value = apiRepo.resetPassword(param)
        }
    }

    /**
     * 验证手机
     */
    fun validateCode(phone: String, code: String) {
        viewModelScope.launch {
            _validate.value = Resource.loading()
            _validate.value = apiRepo.validateCode(phone, code)
        }
    }

    /**
     * Follows the same loading-then-result pattern as the other network actions, and keeps only
     * the latest advert result.
     */
    fun getAD() {
        viewModelScope.launch {
            _ad.value = Resource.loading()
            _ad.value = apiRepo.getAD()
        }
    }
}
