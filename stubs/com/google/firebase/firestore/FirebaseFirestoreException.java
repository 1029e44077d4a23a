// Stand-in for Firestore's FirebaseFirestoreException (see FirebaseFirestore): a failed call, with
// the code of the only failure that the app raises.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {

    public enum Code {
        ALREADY_EXISTS
    }

    /**
     * Drops the code, which Firestore's exception keeps for getCode.
     */
    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
    }
}
