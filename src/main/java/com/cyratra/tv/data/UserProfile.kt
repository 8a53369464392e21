package com.cyratra.tv.data

data class UserProfile(val id: String, val name: String, val avatarIndex: Int) {
    companion object {
        @JvmField
        val `$stable`: Int = 0
    }
}

/** A user-made group of items of one type; the id always starts with "group:". */
data class CustomGroup(val id: String, val name: String, val type: MediaType)
