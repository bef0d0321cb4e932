// Stand-in for Firebase Storage's StorageReference: uploads keep the bytes in memory; the download URL is a file Uri in the app's cache directory.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(storage, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public UploadTask putBytes(byte[] bytes) {
        storage.files.put(path, bytes.clone());
        return new UploadTask(new UploadTask.TaskSnapshot());
    }

    /** Writes the uploaded bytes to cache/firebase-storage/bucket/path and gives that file's Uri. */
    public Task<Uri> getDownloadUrl() {
        byte[] bytes = storage.files.get(path);
        if (bytes == null) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        File dir = new File(FirebaseApp.getInstance().getApplicationContext().getCacheDir(), "firebase-storage/" + storage.bucket);
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(Uri.fromFile(file));
    }
}
