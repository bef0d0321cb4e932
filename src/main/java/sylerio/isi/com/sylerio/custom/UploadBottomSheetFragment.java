/*
 * Bottom sheet with three clickable items that reports the clicked view's id to a single listener.
 * newInstance keeps one static instance and sets the listener on it on every call, so the caller
 * of the latest call receives the clicks.
 */
package sylerio.isi.com.sylerio.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sylerio.isi.com.sylerio.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class UploadBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    OnItemClickListener listener;

    /**
     * One shared instance: the listener passed on each call replaces the previous listener.
     */
    public static UploadBottomSheetFragment instance;
    /**
     * The first call creates the instance under a lock on the class; later calls reuse it.
     */
    public static UploadBottomSheetFragment newInstance(OnItemClickListener listener){
      if(instance == null){
          synchronized (UploadBottomSheetFragment.class){
              if(instance == null)
                  instance = new UploadBottomSheetFragment(listener);
          }
      }
      instance.listener = listener;
      return instance;
    }

    /**
     * Used when the system re-creates the fragment; the listener is then null and clicks are
     * ignored.
     */
    public UploadBottomSheetFragment(){
        super();
    }

    public UploadBottomSheetFragment(OnItemClickListener listener){
        super();
        this.listener = listener;
    }


    public interface OnItemClickListener{
       public void onItemClick(int id);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The csv, txt and copy views all share the single onClick below.
        View v =  inflater.inflate(R.layout.bottom_sheet, container, false);
        v.findViewById(R.id.csv).setOnClickListener(this);
        v.findViewById(R.id.txt).setOnClickListener(this);
        v.findViewById(R.id.copy).setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View view) {
        // Without a listener a click does nothing.
        if (listener != null)
            listener.onItemClick(view.getId());
    }
}
