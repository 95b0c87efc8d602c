/*
 * Holds the request state for the learning list, the unread message count and school binding, each
 * as a StateFlow of Resource, plus a SharedFlow of row positions whose read report succeeded. Each
 * request method launches in viewModelScope and publishes loading first, then the repository's
 * result.
 */
package com.velvitor.teacherclient.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirelin.net.Resource
import com.velvitor.teacherclient.repository.ApiRepository
import com.velvitor.teacherclient.vo.LearnEntity
import com.velvitor.teacherclient.vo.MyPaging
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 学习中心列表、阅读上报、未读消息数与绑定学校
 */
@HiltViewModel
class ApiViewModel @Inject constructor(
    private val apiRepo: ApiRepository
) : ViewModel() {

    /**
     * It starts at Resource.empty, a LOADING state, so a new collector sees no success or error
     * until a request has completed.
     */
    private val _learnList = MutableStateFlow<Resource<MyPaging<LearnEntity>>>(Resource.empty())
    val learnList: StateFlow<Resource<MyPaging<LearnEntity>>> = _learnList

    /**
     * Positions of the rows whose read report succeeded, so the list can mark them read.
     */
    private val _readPosition = MutableSharedFlow<Int>()
    /**
     * It has no replay, so positions emitted while nobody collects are lost, and emit suspends
     * until the current collectors have received the value.
     */
    val readPosition: SharedFlow<Int> = _readPosition

    private val _unreadCount = MutableStateFlow<Resource<Int>>(Resource.empty())
    val unreadCount: StateFlow<Resource<Int>> = _unreadCount

    private val _bindSchoolState = MutableStateFlow<Resource<String>>(Resource.empty())
    val bindSchoolState: StateFlow<Resource<String>> = _bindSchoolState

    /**
     * 学习列表，[readState] 与 [replyCode] 为 null 时不过滤
     */
    fun getLearnList(page: Int, readState: Int? = null, replyCode: Int? = null) {
        viewModelScope.launch {
            // Resource is not a data class, so each new loading instance is a distinct value and
            // the StateFlow emits it even when the state was already loading.
            _learnList.value = Resource.loading()
            _learnList.value = apiRepo.getLearnList(page, readState, replyCode)
        }
    }

    /**
     * 上报已读，成功后把 [position] 交给列表刷新该行
     */
    fun readItem(id: Int, position: Int) {
        viewModelScope.launch {
            if (apiRepo.readSharedArticle(id)) {
                _readPosition.emit(position)
            }
        }
    }

    /**
     * 未读消息数
     */
    fun getUnreadCount() {
        viewModelScope.launch {
            _unreadCount.value = Resource.loading()
            _unreadCount.value = apiRepo.getUnreadCount()
        }
    }

    /**
     * 绑定学校
     */
    fun bindSchool(code: String) {
        viewModelScope.launch {
            _bindSchoolState.value = Resource.loading()
            _bindSchoolState.value = apiRepo.bindSchool(code)
        }
    }
}
