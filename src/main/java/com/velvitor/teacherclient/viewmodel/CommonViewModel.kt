/*
 * Keeps shared screen state: a search history stored as a JSON string array in DataStore, paged
 * search results for learning articles and tasks, and a version check. Each public method starts a
 * coroutine in viewModelScope and writes into a private MutableStateFlow that is exposed
 * read-only. getHistory, addHistorySearch and clearHistory all use the HISTORY key, and each of
 * them also updates the history flow. The network methods set a loading state first and then
 * replace it with the repository's Resource.
 */
package com.velvitor.teacherclient.viewmodel

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.prirelin.common.Internals
import com.prirelin.common.ParameterizedTypeImpl
import com.prirelin.common.get
import com.prirelin.common.put
import com.prirelin.net.Resource
import com.velvitor.teacherclient.config.CacheKey
import com.velvitor.teacherclient.config.Const
import com.velvitor.teacherclient.repository.ApiRepository
import com.velvitor.teacherclient.ui.login.LoginActivity
import com.velvitor.teacherclient.vo.LearnEntity
import com.velvitor.teacherclient.vo.MyPaging
import com.velvitor.teacherclient.vo.TaskItem
import com.velvitor.teacherclient.vo.Ver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class CommonViewModel @Inject constructor(
    private val apiRepo: ApiRepository,
    private val dataStore: DataStore<Preferences>,
    private val gson: Gson
) : ViewModel() {

    /**
     * Every update swaps in a new list instead of changing the old one, so collectors get each
     * change as a new value.
     */
    private val _historyList: MutableStateFlow<MutableList<String>> =
        MutableStateFlow(ArrayList())
    val historyList: StateFlow<MutableList<String>> = _historyList

    private val _searchTask =
        MutableStateFlow<Resource<MyPaging<TaskItem>>>(Resource.empty())
    val searchTask: StateFlow<Resource<MyPaging<TaskItem>>> = _searchTask
    private val _searchLearn =
        MutableStateFlow<Resource<MyPaging<LearnEntity>>>(Resource.empty())
    val searchLearn: StateFlow<Resource<MyPaging<LearnEntity>>> = _searchLearn

    private val _ver =
        MutableStateFlow<Resource<Ver>>(Resource.empty())
    val ver: StateFlow<Resource<Ver>> = _ver

    fun logout(context: Context) {
        // Both keys are blanked before the login screen starts, since the launch runs these steps
        // in order.
        viewModelScope.launch {
            dataStore.put(CacheKey.USER, "")
            dataStore.put(CacheKey.TOKEN, "")
            Internals.internalStartActivity(context, LoginActivity::class.java, arrayOf())
        }
    }

    fun clearHistory() {
        viewModelScope.launch {
            // Writing "[]" matches the default in getHistory, so a later read parses to an empty
            // list.
            dataStore.put(CacheKey.HISTORY, "[]")
            _historyList.value = ArrayList()
        }
    }

    fun getHistory() {
        viewModelScope.launch {
            val lastdata = dataStore.get(CacheKey.HISTORY, "[]")
            val list = gson.fromJson<ArrayList<String>>(
                lastdata,
                ParameterizedTypeImpl(ArrayList::class.java, String::class.java)
            )
            _historyList.value = list
        }
    }

    fun addHistorySearch(search: String) {
        // Blank input returns before any coroutine starts, so nothing is stored.
        if (search.isBlank()) return
        viewModelScope.launch {
            val lastdata = dataStore.get(CacheKey.HISTORY, "[]")
            // Deduplicate while keeping insertion order
            val list = gson.fromJson<ArrayList<String>>(
                lastdata,
                ParameterizedTypeImpl(ArrayList::class.java, String::class.java)
            ).also {
                // The trimmed term is added at the end, and toSet keeps the first occurrence:
                // ["a","b"] plus "a " gives ["a","b","a"], then ["a","b"], so a repeated term
                // stays where it was.
                it += search.trim()
            }.toSet().toMutableList()

            val newdata = gson.toJson(list)
            dataStore.put(CacheKey.HISTORY, newdata)
            _historyList.value = list
            Timber.d("历史记录标签：历史记录${lastdata} 最新记录${list}")
        }
    }

    fun search(mode: Int, key: String, page: Int) {
        viewModelScope.launch {
            // Only the learning and task modes run a search; other values do nothing.
            if (mode == Const.SEARCH_LEARN) {
                // The loading state is set before the suspending call so the UI can show progress
                // until the result replaces it.
                _searchLearn.value = Resource.loading()
                _searchLearn.value = apiRepo.searchArticle(key, page)
            }
            if (mode == Const.SEARCH_TASK) {
                _searchTask.value = Resource.loading()
                _searchTask.value = apiRepo.searchTask(key, page)
            }
        }
    }

    fun checkVer() {
        viewModelScope.launch {
            // Like search, the result replaces the loading value once checkVer returns.
            _ver.value = Resource.loading()
            _ver.value = apiRepo.checkVer()
        }
    }
}
