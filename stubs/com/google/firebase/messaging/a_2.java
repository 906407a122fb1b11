// Stand-in for a Firebase Messaging internal (obfuscated name) that FirebaseMessaging.o holds; nothing reads it.
package com.google.firebase.messaging;

public final class a_2 {
}
