// Stand-in for the Firebase Firestore client (com.google.firebase:firebase-firestore), which no
// registry here serves. It is the client and its server in one: every document lives in this
// process's memory for as long as the process runs. Only the members that the app calls are here.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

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

    /**
     * Runs the function with no other write between its reads and its own writes, which land
     * together once it returns; an exception that it throws fails the task and writes nothing.
     */
    public synchronized <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> updateFunction) {
        Transaction transaction = new Transaction();
        try {
            TResult result = updateFunction.apply(transaction);
            transaction.commit();
            return Tasks.forResult(result);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
