// Stand-in for Firestore's QueryDocumentSnapshot (see FirebaseFirestore): a document that a
// collection read found, so it always exists.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        super(id, data);
    }
}
