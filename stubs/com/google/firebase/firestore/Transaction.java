// Stand-in for Firestore's Transaction (see FirebaseFirestore): the reads and the held-back writes
// of one FirebaseFirestore.runTransaction.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public class Transaction {

    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    private final Map<DocumentReference, Map<String, Object>> writes = new LinkedHashMap<>();

    Transaction() {
    }

    /**
     * Allows reads after writes, whereas Firestore fails a transaction that reads once it has
     * written.
     */
    public DocumentSnapshot get(DocumentReference documentRef) throws FirebaseFirestoreException {
        return documentRef.get().getResult();
    }

    public Transaction set(DocumentReference documentRef, Map<String, Object> data) {
        writes.put(documentRef, data);
        return this;
    }

    void commit() {
        for (Map.Entry<DocumentReference, Map<String, Object>> write : writes.entrySet()) {
            write.getKey().set(write.getValue());
        }
    }
}
