// Stand-in for Firebase Cloud Messaging's token source (the real SDK needs a configured Firebase
// project and Google Play services, which a host here does not have): the token is made once per
// process. The real FirebaseMessaging class is kept off the class path (pom: the AAR classes' unzip
// excludes it), so this is the only one; the rest of firebase-messaging (FirebaseMessagingService,
// RemoteMessage) is the real library.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    private val registrationToken: String = UUID.randomUUID().toString()

    val token: Task<String>
        get() = Tasks.forResult(registrationToken)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
