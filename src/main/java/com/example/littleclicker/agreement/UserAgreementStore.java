/*
 * Records acceptance of the agreement as a marker file in the app files directory, held by one
 * shared instance. The Context methods look up that directory and pass it to the File-taking
 * variants, which can also be called with any directory. Acceptance is read back by checking for
 * that file.
 */
package com.example.littleclicker.agreement;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;

import unnamed.FailureResult;

public final class UserAgreementStore {
    public static final int $stable = 0;

    /**
     * Changing this name makes earlier acceptances unreadable, because isAccepted only looks for a
     * regular file with this name.
     */
    public static final String MARKER_FILE_NAME = "user_agreement_accepted_v1.marker";
    public static final UserAgreementStore INSTANCE = new UserAgreementStore();

    private UserAgreementStore() {
    }

    private File markerFile(File filesDir) {
        return new File(filesDir, MARKER_FILE_NAME);
    }

    public boolean isAccepted(Context context) {
        return isAccepted$app(context.getFilesDir());
    }

    public boolean isAccepted$app(File filesDir) {
        // A directory at the marker path counts as not accepted, because isFile is false for it.
        return markerFile(filesDir).isFile();
    }

    public Object markAccepted_IoAF18A(Context context) {
        return markAccepted_IoAF18A$app(context.getFilesDir());
    }

    // Returns Unit.INSTANCE on success, or a FailureResult wrapping the error.
    public Object markAccepted_IoAF18A$app(File filesDir) {
        try {
            if (!filesDir.isDirectory()) {
                throw new IOException("Application files directory is unavailable");
            }
            File markerFile = markerFile(filesDir);
            // An existing marker is reused, so repeated calls still succeed, but a directory with
            // that name fails.
            if (markerFile.exists()) {
                if (!markerFile.isFile()) {
                    throw new IOException("Agreement marker path is not a file");
                }
            } else if (!markerFile.createNewFile() || !markerFile.isFile()) {
                throw new IOException("Unable to create agreement marker");
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            return new FailureResult(th);
        }
    }
}
