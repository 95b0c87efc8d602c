/*
 * Holds one access token string in a singleton and hands it back unchanged.
 */
package com.velvitor.teacherclient.net

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OAuthManager  @Inject constructor() {
    var token: String = ""

    fun getAccessToken(): String {
        return token
    }

}
