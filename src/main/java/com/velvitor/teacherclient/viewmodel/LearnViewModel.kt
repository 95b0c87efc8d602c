/*
 * Holds three server-backed states as read-only StateFlows, each filled by a coroutine in
 * viewModelScope. Every public method sets its flow to loading, awaits the matching repository
 * call, then publishes the returned Resource unchanged. Flows start empty, so collectors see empty
 * until the matching method runs; the three requests are independent.
 */
package com.velvitor.teacherclient.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirelin.net.Resource
import com.velvitor.teacherclient.repository.ApiRepository
import com.velvitor.teacherclient.vo.LearnEntity
import com.velvitor.teacherclient.vo.TeacherCallback
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.RequestBody

@HiltViewModel
class LearnViewModel @Inject constructor(
    private val apiRepo : ApiRepository
) : ViewModel() {

    /**
     * Only this class writes the backing flows; collectors get the read-only view below.
     */
    private val _teacherBack = MutableStateFlow<Resource<TeacherCallback>>(Resource.empty())

    val teacherBack: StateFlow<Resource<TeacherCallback>> = _teacherBack

    private val _callbackState = MutableStateFlow<Resource<String>>(Resource.empty())

    val callbackState: StateFlow<Resource<String>> = _callbackState

    private val _learnItem = MutableStateFlow<Resource<LearnEntity>>(Resource.empty())

    val learnItem: StateFlow<Resource<LearnEntity>> = _learnItem



    /**
     * Repeated calls launch separate coroutines, so whichever finishes last sets the value.
     */
    fun getTeacherCallback(id : Int){
        viewModelScope.launch {
            _teacherBack.value = Resource.loading()
            val result = apiRepo.getTeacherCallback(id)
            _teacherBack.value = result
        }
    }

    fun commitTeacherCallback(id : Int,
                              text : String,
                              delImages : String,
                              params : HashMap<String, RequestBody>){
        // Clearing the ViewModel cancels this coroutine, so its result is never published.
        viewModelScope.launch {
            _callbackState.value = Resource.loading()
            val result = apiRepo.commitTeacherCallback(id, text, delImages, params)
            _callbackState.value = result
        }
    }

    fun getLearnDetails(id: Int) {
        viewModelScope.launch {
            _learnItem.value = Resource.loading()
            val result = apiRepo.getLearnDetails(id)
            _learnItem.value = result
        }
    }


}
