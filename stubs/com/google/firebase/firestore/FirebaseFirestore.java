// Stand-in for the Firebase Firestore client (com.google.firebase:firebase-firestore), which no
// registry here serves. It is the client and its server in one: every document lives in this
// process's memory for as long as the process runs. Only the members that the app calls are here.
package com.google.firebase.firestore;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Each document's fields by its path, such as users/alice or users/alice/linkedApps/Chess. */
    final Map<String, Map<String, Object>> documents = new ConcurrentSkipListMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
