// Stand-in for TedImagePicker: start() asks the system for an image (ACTION_GET_CONTENT, through the
// activity's result registry) and hands the Uri the user picked to the listener; no pick, no call.
package gun0912.tedimagepicker.builder;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicInteger;

import gun0912.tedimagepicker.builder.listener.OnSelectedListener;

public class TedImagePicker {
    private static final AtomicInteger nextKey = new AtomicInteger();

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        // The context must be an activity that owns a result registry (a FragmentActivity).
        public void start(final OnSelectedListener onSelectedListener) {
            final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String> pick = ((ActivityResultRegistryOwner) context).getActivityResultRegistry().register(
                    "TedImagePicker#" + nextKey.getAndIncrement(), new ActivityResultContracts.GetContent(),
                    new ActivityResultCallback<Uri>() {
                        @Override
                        public void onActivityResult(Uri uri) {
                            launcher[0].unregister();
                            if (uri != null) onSelectedListener.onSelected(uri);
                        }
                    });
            launcher[0] = pick;
            pick.launch("image/*");
        }
    }
}
