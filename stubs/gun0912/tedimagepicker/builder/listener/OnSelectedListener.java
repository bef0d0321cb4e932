// Stand-in for TedImagePicker's OnSelectedListener: receives the picked image's Uri.
package gun0912.tedimagepicker.builder.listener;

import android.net.Uri;

public interface OnSelectedListener {
    void onSelected(Uri uri);
}
