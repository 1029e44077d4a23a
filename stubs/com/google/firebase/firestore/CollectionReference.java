// Stand-in for Firestore's CollectionReference (see FirebaseFirestore): a path to a collection of
// the in-memory store, read as a whole in the order of the document ids.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionReference {

    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentId) {
        return new DocumentReference(firestore, path + "/" + documentId);
    }

    /** Every document right under this collection; those of sub-collections are left out. */
    public Task<List<QueryDocumentSnapshot>> get() {
        String prefix = path + "/";
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : firestore.documents.entrySet()) {
            String documentPath = entry.getKey();
            if (documentPath.startsWith(prefix) && documentPath.indexOf('/', prefix.length()) < 0) {
                result.add(new QueryDocumentSnapshot(documentPath.substring(prefix.length()), entry.getValue()));
            }
        }
        // Gives a list in an already finished task, unlike Firestore, whose get yields a
        // QuerySnapshot and finishes only after the read.
        return Tasks.forResult(result);
    }
}
