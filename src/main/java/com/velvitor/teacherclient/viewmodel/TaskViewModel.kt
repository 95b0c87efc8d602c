/*
 * Drives the teacher client's task screens by turning each user action into one repository call
 * and exposing its outcome as a StateFlow of Resource. Every public method launches a coroutine in
 * viewModelScope, sets its own flow to loading, suspends on the matching ApiRepository call and
 * stores whatever Resource comes back, success or error alike. Each operation owns a separate
 * flow, so a screen observes only the state of the action it issued. The coroutines are tied to
 * the ViewModel, so a call still running when it is cleared is cancelled along with it.
 */
package com.velvitor.teacherclient.viewmodel

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirelin.net.Resource
import com.velvitor.teacherclient.repository.ApiRepository
import com.velvitor.teacherclient.vo.MyPaging
import com.velvitor.teacherclient.vo.ParamAddTask
import com.velvitor.teacherclient.vo.ParamTask
import com.velvitor.teacherclient.vo.TaskCooperDetails
import com.velvitor.teacherclient.vo.TaskItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.RequestBody

@HiltViewModel
class TaskViewModel @Inject constructor(
    private val apiRepo: ApiRepository,
    private val dataStore: DataStore<Preferences>,
) :
    ViewModel() {

    /**
     * Each backing flow starts as Resource.empty() so observers can tell that no request has been
     * made yet; the public property exposes the same flow as a read-only StateFlow.
     */
    private val _addTaskState = MutableStateFlow<Resource<String>>(Resource.empty())
    val addTaskState: StateFlow<Resource<String>> = _addTaskState

    private val _taskList = MutableStateFlow<Resource<MyPaging<TaskItem>>>(Resource.empty())
    val taskList: StateFlow<Resource<MyPaging<TaskItem>>> = _taskList

    private val _taskDetails = MutableStateFlow<Resource<TaskCooperDetails>>(Resource.empty())
    val taskDetails: StateFlow<Resource<TaskCooperDetails>> = _taskDetails

    private val _taskCallbackState = MutableStateFlow<Resource<String>>(Resource.empty())
    val taskCallbackState: StateFlow<Resource<String>> = _taskCallbackState

    private val _changeTodoState = MutableStateFlow<Resource<String>>(Resource.empty())
    val changeTodoState: StateFlow<Resource<String>> = _changeTodoState

    private val _cancelState = MutableStateFlow<Resource<String>>(Resource.empty())
    val cancelState: StateFlow<Resource<String>> = _cancelState

    private val _delState = MutableStateFlow<Resource<String>>(Resource.empty())
    val delState: StateFlow<Resource<String>> = _delState

    fun addTask(param: ParamAddTask) {
        viewModelScope.launch {
            _addTaskState.value = Resource.loading()
            val res = apiRepo.addTask(param)
            _addTaskState.value = res
        }
    }

    /**
     * Each call replaces the held page rather than appending to it, so any list that builds up
     * across pages has to merge them in the observer; isFinished may be null and goes into
     * ParamTask unchanged.
     */
    fun getTaskList(taskType: Int, pageNum: Int, isFinished: Int?) {
        viewModelScope.launch {
            _taskList.value = Resource.loading()
            val param = ParamTask(
                taskType,
                pageNum,
                isFinished
            )
            val res = apiRepo.getTaskList(param)
            _taskList.value = res
        }
    }

    fun getTaskDetails(id: Int) {
        viewModelScope.launch {
            _taskDetails.value = Resource.loading()
            val res = apiRepo.getTaskDetails(id)
            _taskDetails.value = res
        }
    }

    /**
     * The map holds the multipart parts keyed by name and is forwarded with text and delImages
     * untouched, so building those parts is the caller's job.
     */
    fun commitTeacherCallback(
        id: Int,
        text: String,
        delImages: String,
        params: HashMap<String, RequestBody>
    ) {
        viewModelScope.launch {
            _taskCallbackState.value = Resource.loading()
            val res = apiRepo.commitTaskCallback(id, text, delImages, params)
            _taskCallbackState.value = res
        }
    }

    fun changeTodoState(id: Int, state: Int) {
        viewModelScope.launch {
            _changeTodoState.value = Resource.loading()
            val res = apiRepo.changeTodoState(id, state)
            _changeTodoState.value = res
        }
    }

    fun cancelCooperTask(id: Int) {
        viewModelScope.launch {
            _cancelState.value = Resource.loading()
            val res = apiRepo.cancelCooperTask(id)
            _cancelState.value = res
        }
    }

    /**
     * Uses its own delState, separate from cancelState, so a delete and a cancel running at the
     * same time do not overwrite each other's status.
     */
    fun delSelfTask(id: Int) {
        viewModelScope.launch {
            _delState.value = Resource.loading()
            val res = apiRepo.delSelfTask(id)
            _delState.value = res
        }
    }
}
