// Stand-in for Firestore's DocumentReference (see FirebaseFirestore): a path to one document of the
// in-memory store, which it reads, replaces and descends from into sub-collections.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    /** As Firestore does, takes only a path of collection and document pairs with no empty segment. */
    DocumentReference(FirebaseFirestore firestore, String path) {
        String[] segments = path.split("/", -1);
        if (segments.length % 2 != 0 || Arrays.asList(segments).contains("")) {
            throw new IllegalArgumentException("Invalid document reference: " + path);
        }
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    /**
     * Returns a task that is already complete, as set does too, whereas Firestore completes these
     * tasks later, once the read or write is done.
     */
    public Task<DocumentSnapshot> get() {
        String id = path.substring(path.lastIndexOf('/') + 1);
        return Tasks.forResult(new DocumentSnapshot(id, firestore.documents.get(path)));
    }

    /** Replaces the whole document with a copy of the given fields, creating it if need be. */
    public Task<Void> set(Map<String, Object> data) {
        synchronized (firestore) {
            firestore.documents.put(path, new HashMap<>(data));
        }
        return Tasks.forResult(null);
    }
}
