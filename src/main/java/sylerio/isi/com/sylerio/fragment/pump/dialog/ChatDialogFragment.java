/*
 * Runs a chat screen, shown as a dialog fragment, on top of Firebase Realtime Database. It lists
 * the newest CHAT_LIMIT entries under the chat_db node through a FirebaseUI recycler adapter, and
 * it writes text messages, replies and image messages, whose JPEG bytes are first uploaded to
 * Firebase Storage. onCreateView wires everything together: it builds the adapter, then attaches
 * listeners on this device's "chat_manager" and "permission_manager" nodes, which keep the chatBan
 * field and the permission label current. The send button checks, in order, for a ban, the
 * chat-terms preference, an empty box and a pending photo. photo_uri and byteArray carry a picked
 * image until it is sent or removed, and position_end decides whether new messages scroll the
 * list.
 */
package sylerio.isi.com.sylerio.fragment.pump.dialog;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.activity.MainActivity;
import sylerio.isi.com.sylerio.adapter.ChatFirebaseAdapter;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.ChatBan;
import sylerio.isi.com.sylerio.beans.ChatMessage;
import sylerio.isi.com.sylerio.beans.PermissionManager;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.custom.ChatBanManagerDialog;
import sylerio.isi.com.sylerio.custom.ChatTermDialog;
import sylerio.isi.com.sylerio.custom.EditChatInfoDialog;
import sylerio.isi.com.sylerio.custom.ImageViewDialog;
import sylerio.isi.com.sylerio.databinding.FragmentChatBinding;
import sylerio.isi.com.sylerio.utils.Dlog;
import sylerio.isi.com.sylerio.wrapper.WrapContentLinearLayoutManager;

import carbon.widget.EditText;
import carbon.widget.FrameLayout;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import gun0912.tedimagepicker.builder.TedImagePicker;
import gun0912.tedimagepicker.builder.listener.OnSelectedListener;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import lt.neworld.spanner.Spanner;
import lt.neworld.spanner.Spans;

public class ChatDialogFragment extends DialogFragment implements Constant {

    FragmentChatBinding binding;
    public static final int FREE_USER_MAX_MESSAGE_LENTH = 50;
    /**
     * How many of the newest entries the chat query keeps through limitToLast; older entries leave
     * the list as new ones arrive.
     */
    public static final int CHAT_LIMIT = 100;
    /**
     * Millisecond-precision timestamp pattern; only now() uses it.
     */
    public SimpleDateFormat COMMON_SDF_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    /**
     * Separator-free stamp made of digits and one underscore, embedded in uploaded image file
     * names.
     */
    public SimpleDateFormat COMMON_SDF_FORMAT2 = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");
    /**
     * Static, so every instance shares one storage client bound to this bucket; uploadImage builds
     * its references from it.
     */
    public static FirebaseStorage storage = FirebaseStorage.getInstance("gs://YOUR_STORAGE_BUCKET");
    ChatFirebaseAdapter adapter;
    /**
     * Static flag shared by all instances: true while the list sits at its bottom, so inserted
     * items trigger scrollEnd. The scroll listener updates it, and onResume and
     * initFirebaseAdapter reset it to true.
     */
    public static boolean position_end = true;
    /**
     * Pending picked image; set by pickImage and cleared together with byteArray by photoRemove
     * and sendChatMessage, and cleared alone when decoding fails.
     */
    Uri photo_uri;
    /**
     * JPEG bytes of the pending image; this, not the uri, is what uploadImage sends.
     */
    byte[] byteArray;
    /**
     * Non-null means this device is banned; the send handler refuses to send while it is set.
     */
    ChatBan chatBan;
    /**
     * ANDROID_ID read when the fragment is constructed; used as sender id and name, as the key
     * under "likes", as the file-name prefix of uploads and to tell own messages from others'.
     */
    String deviceID = Settings.Secure.getString(App.getApp().getContentResolver(),
            Settings.Secure.ANDROID_ID);

    public ChatDialogFragment() {
        // Required empty public constructor
    }

    public static ChatDialogFragment newInstance() {
        return new ChatDialogFragment();
    }

    /**
     * Database child that holds every chat message; all reads, pushes, edits, likes and deletes
     * here go under it.
     */
    final String chat_db = "chat1";
    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that constructs
     * the fragment.
     */
    Handler handler = new Handler();
    /**
     * Kept so onDestroyView can detach exactly this listener.
     */
    ValueEventListener chatManagerListener;

    /**
     * Keeps listening to permission_manager/<device id>; the first snapshot and every later change
     * are turned into a PermissionManager, which is null when the node is absent, and handed to
     * updatePermissionView through the handler.
     */
    public void addPermissionManager() {
        App.getApp().getDatabaseReference()
                .child("permission_manager")
                .child(App.getApp().getDeivceId())
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        PermissionManager permissionManager = snapshot.getValue(PermissionManager.class);

                        // Posting defers the view update to a later turn of the handler's queue
                        // instead of running it inside the database callback.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                updatePermissionView(permissionManager);
                            }
                        });
                    }

                    // Listener errors are ignored, so the label keeps its last state.
                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    /**
     * Maps a permission level to the PREF_PERMISSION preference, the pro flag and a green label.
     * Null hides the label and stores 0. Levels 1 to 3 each call setPro(true) and append one fixed
     * green text. Example: level 2 stores 2, sets pro and shows one green span. Any other level
     * leaves the label visible but empty.
     */
    public void updatePermissionView(PermissionManager permissionManager) {

        if (permissionManager == null) {
            binding.permissionStatus.setVisibility(View.GONE);
            App.getApp().setPref("PREF_PERMISSION", 0);
            return;
        }

        binding.permissionStatus.setVisibility(View.VISIBLE);
        // Stored before the switch, so values outside 0 to 3 still reach the preference.
        App.getApp().setPref("PREF_PERMISSION", permissionManager.permission);
        Spanner stxt = new Spanner();
        switch (permissionManager.permission) {
            case 0:
                App.getApp().setPref("PREF_PERMISSION", 0);
                break;
            case 1:
                App.getApp().setPro(true);
                stxt.append("\ubb34\ub8cc \ud504\ub85c\ubc84\uc804 \ud5c8\uac00", Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_green_600)));
                break;
            case 2:
                App.getApp().setPro(true);
                stxt.append("\uc218\ub3d9 \uac70\ub798 \uae30\ub2a5 \ud5c8\uac00", Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_green_600)));
                break;
            case 3:
                App.getApp().setPro(true);
                stxt.append("\uc790\ub3d9/\uc218\ub3d9 \uac70\ub798 \uae30\ub2a5 \ud5c8\uac00", Spans.foreground(App.getApp().getResources().getColor(R.color.carbon_green_600)));
                break;
        }

        // For level 0 or an unknown level the Spanner is still empty here, so the visible label
        // shows no text.
        binding.permissionStatus.setText(stxt);
    }

    /**
     * Mirrors chat_manager/<device id> into chatBan: any stored value bans sending, and a missing
     * node lifts the ban on the next snapshot. The returned listener is kept for removal in
     * onDestroyView.
     */
    public void addChatManger() {

        chatManagerListener = App.getApp().getDatabaseReference()
                .child("chat_manager")
                .child(App.getApp().getDeivceId())
                .addValueEventListener(new ValueEventListener() {

                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // getValue yields null when the node does not exist, which clears a
                        // previous ban.
                        ChatBan chatBan = snapshot.getValue(ChatBan.class);
                        if (chatBan != null) {
                            ChatDialogFragment.this.chatBan = chatBan;
                        } else {
                            ChatDialogFragment.this.chatBan = null;
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentChatBinding.inflate(inflater, container, false);
        // The binding must exist before this call, because the adapter setup reads
        // binding.chatRecycler. The two database listeners are attached each time the view is
        // created.
        initFirebaseAdapter();
        addChatManger();
        addPermissionManager();


        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A ban wins over everything else: its device id and cause are shown, and nothing
                // is sent.
                if (chatBan != null) {
                    showDialog("\ucc44\ud305\uae08\uc9c0(" + chatBan.getDevice_id() + ")",
                            chatBan.getCause(),
                            null, null, null
                    );
                    return;
                }

                // Until the terms are agreed, the terms dialog is shown and the typed text stays
                // in the box.
                if (App.getApp().getPref("PREF_CHAT_TERM_AGREE", false) == false) {
                    new ChatTermDialog().show(getChildFragmentManager(),"ChatTermDialog");
                    return;
                }

                // Only an exactly empty box is rejected; whitespace-only text passes. A photo
                // cannot be sent without text either, because this check comes first.
                if (binding.msgBox.getText().toString().equals("")) {
                    App.showMessage("message is empty");
                    return;
                }

                // With a photo pending, sending happens in uploadImage's callbacks. The text stays
                // in the box until then, because sendChatMessage reads it at that point.
                if (photo_uri != null) {
                    uploadImage();
                    return;
                }

                // An empty photo_url marks a plain text message.
                sendChatMessage("");
            }
        });

        binding.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickImage();
            }
        });

        binding.photoRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing both pending fields makes the next send take the text-only path.
                binding.photoPreviewLayout.setVisibility(View.GONE);
                photo_uri = null;
                byteArray = null;
            }
        });

        // The preview stays hidden until a pick succeeds.
        binding.photoPreviewLayout.setVisibility(View.GONE);

        // The tint reflects the pro flag only at view creation; a later permission change does not
        // recolour it.
        if (App.getApp().isPro())
            binding.editUserInfo.setColorFilter(getResources().getColor(R.color.carbon_blue_600));
        else
            binding.editUserInfo.setColorFilter(getResources().getColor(R.color.carbon_grey_600));

        binding.editUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pro is checked at click time, so a grant that arrives after the view was built
                // already enables the dialog.
                if(App.getApp().isPro())
                    showEditChatInfoDialog();
                else
                    App.showMessage("for PRO version only");
            }
        });

        return binding.getRoot();
    }

    /**
     * Builds an alert whose body is a TextView: a fixed prefix, the message and a contact line,
     * with web URLs linkified. A positive button is always added, as a no-op when no listener is
     * given; negative and dismiss handlers are added only when non-null. The send handler uses it
     * for the ban notice.
     */
    public void showDialog(String title, String message,
                    DialogInterface.OnClickListener positiveListener,
                    DialogInterface.OnClickListener negativeListener, DialogInterface.OnDismissListener dismissListener) {
        AlertDialog.Builder d = new AlertDialog.Builder(getActivity());
        if (title != null)
            d.setTitle(title);

        // Built with the application context rather than the dialog's, so the text colour is set
        // explicitly below.
        TextView tws = new TextView(App.getApp());
        SpannableString s = new SpannableString("\uae08\uc9c0\uc0ac\uc720 : " + message + "\n(\ubb38\uc758)http://contact.example/");
        Linkify.addLinks(s, Linkify.WEB_URLS);
        tws.setText(s);
        tws.setPadding(50, 50, 50, 50);
        tws.setTextColor(Color.BLACK);
        // Without LinkMovementMethod the spans from Linkify would show as links but ignore taps.
        tws.setMovementMethod(LinkMovementMethod.getInstance());

        d.setView(tws);

        if (positiveListener != null) {
            d.setPositiveButton(App.str(R.string.confirm), positiveListener);
        } else {
            d.setPositiveButton(App.str(R.string.confirm), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }


        if (negativeListener != null) {
            d.setNegativeButton(App.str(R.string.cancel), negativeListener);
        }

        if (dismissListener != null) {
            d.setOnDismissListener(dismissListener);
        }

        d.create().show();
    }

    /**
     * Asks for a nickname of at most 10 characters and stores it under "userName", which both send
     * methods copy into each message. An empty entry is stored as is, and replies then fall back
     * to the sender's name.
     */
    public void showEditUserDialog() {
        final EditText et = new EditText(getActivity());
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        // The EditText is wrapped so the 100-pixel side margins take effect inside the dialog's
        // custom view.
        FrameLayout fl = new FrameLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 100;
        params.rightMargin = 100;
        et.setLayoutParams(params);
        fl.addView(et);


        AlertDialog.Builder d = new AlertDialog.Builder(getActivity());
        d.setTitle(App.str(R.string.nickname_setting))
                .setMessage(App.str(R.string.input_nickname))
                .setIcon(R.drawable.ic_person_black_28dp)
                .setView(fl)
                .setPositiveButton(App.str(R.string.change),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                String userName = et.getText().toString();
                                App.getApp().setPref("userName", userName);
                            }
                        });


        d.create().show();
    }


    public void uploadImage() {
        final MainActivity activity = (MainActivity) getActivity();
        activity.progressON("uploading...");

        // Both values are required, but only the bytes are uploaded; the uri only marks that a
        // pick happened.
        if (photo_uri == null || byteArray == null) {
            App.showMessage("photo uri is null");
            return;
        }

        // Create a storage reference from our app
        StorageReference storageRef = storage.getReference();
        // Produces names of the form <deviceID>_<stamp>.jpg; the millisecond part keeps one
        // device's uploads apart unless two start in the same millisecond.
        String fileName = deviceID + "_" + COMMON_SDF_FORMAT2.format(new Date()) + ".jpg";
        StorageReference spaceRef = storageRef.child("images/" + fileName);
        UploadTask uploadTask = spaceRef.putBytes(byteArray);

        // Upload failure: log the error and fall back to a text-only message.
        uploadTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                // Handle unsuccessful uploads
                Dlog.e("onFailure" + exception.getMessage());
                activity.progressOFF();
                sendChatMessage("");
            }
        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                // The public URL needs a second asynchronous request after the upload; only its
                // success puts a URL into the message.
                Task<Uri> result = spaceRef.getDownloadUrl();
                result.addOnSuccessListener(new OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri uri) {
                        activity.progressOFF();
                        Dlog.e("onSuccess" + uri.toString());
                        sendChatMessage(uri.toString());
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        Dlog.e("onFailure" + exception.getMessage());
                        activity.progressOFF();
                        sendChatMessage("");
                    }
                });
            }
        });
    }

    /**
     * Opens the content stream for the uri, decodes it into a full-size bitmap, shows it in the
     * preview and re-encodes it as JPEG at quality qual (0 to 100). The bytes are stored in
     * byteArray and returned. If the stream cannot be opened, in stays null, decodeStream returns
     * null and the failure branch runs.
     */
    public byte[] getPhotoByteArray(Uri uri, int qual) {
        InputStream in = null;
        try {
            in = getActivity().getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // On a decode failure the preview is hidden and photo_uri is cleared, so a later send
        // takes the text path.
        if (bitmap == null) {
            App.showMessage("failed to load image");
            binding.photoPreviewLayout.setVisibility(View.GONE);
            photo_uri = null;
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, qual, baos); //quality
        binding.photoPreview.setImageBitmap(bitmap);
        byteArray = baos.toByteArray();
        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return byteArray;
    }

    /**
     * The scroll is posted so it runs after pending work on the queue. From initFirebaseAdapter
     * that means it runs after the adapter field has been assigned later in the same method.
     */
    public void scrollEnd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                binding.chatRecycler.scrollToPosition(adapter.getItemCount() - 1);
            }
        });

    }

    /**
     * Pushes one normal message (msg_type 0) built from the box text, the stored nickname and
     * photo_url. user_type is 3 for pro and 2 otherwise. ServerValue.TIMESTAMP is replaced by
     * server milliseconds, and push() gives a time-ordered key that limitToLast follows. The write
     * is not awaited: the box and pending photo are cleared at once, whatever its result.
     */
    public void sendChatMessage(String photo_url) {
        Map<String, Object> item = new HashMap<>();
        item.put("device_id", deviceID);
        item.put("name", deviceID);
        item.put("msg", binding.msgBox.getText().toString());
        item.put("userName", App.getApp().getPref("userName", ""));
        item.put("photo_url", photo_url);
        item.put("msg_type", 0);
        item.put("user_type", App.getApp().isPro() ? 3 : 2);

        item.put("time_stamp", ServerValue.TIMESTAMP);

        App.getApp().getDatabaseReference().child(chat_db).push().setValue(item);

        binding.msgBox.setText("");
        binding.photoPreviewLayout.setVisibility(View.GONE);
        photo_uri = null;
        byteArray = null;
    }

    /**
     * Pushes a reply (msg_type 1) that copies the target's device id, display name and text into
     * reply_id, reply_user and reply_msg. It never carries a photo and leaves the message box
     * untouched.
     */
    public void sendChatAnswerMessage(String target_deviceID, String target_name, String target_msg, String msg) {
        Map<String, Object> item = new HashMap<>();
        item.put("device_id", deviceID);
        item.put("name", deviceID);
        item.put("msg", msg);
        item.put("reply_user", target_name);
        item.put("reply_msg", target_msg);
        item.put("reply_id", target_deviceID);
        item.put("userName", App.getApp().getPref("userName", ""));
        item.put("photo_url", "");
        item.put("msg_type", 1);
        item.put("user_type", App.getApp().isPro() ? 3 : 2);

        item.put("time_stamp", ServerValue.TIMESTAMP);
        App.getApp().getDatabaseReference().child(chat_db).push().setValue(item);
    }

    /**
     * Opens the picker. On selection it shows the preview, stores the uri and compresses it at
     * quality 50; getPhotoByteArray already stores the bytes and may clear photo_uri on failure.
     */
    public void pickImage() {
        TedImagePicker.with(getActivity())
                .start(new OnSelectedListener() {
                    @Override
                    public void onSelected(@NonNull Uri uri) {
                        binding.photoPreviewLayout.setVisibility(View.VISIBLE);
                        photo_uri = uri;
                        byteArray = getPhotoByteArray(photo_uri, 50);
                        binding.photoPreview.setImageURI(photo_uri);
                    }
                });
    }


    /**
     * Stops the adapter's listeners, in addition to the lifecycle owner given in the adapter
     * options; onResume starts them again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (adapter != null) {
            adapter.stopListening();
        }
    }


    /**
     * Replaces any earlier adapter. It queries the newest CHAT_LIMIT entries of chat_db, builds
     * the adapter with menu, image and like callbacks plus deviceID, auto-scrolls on inserts while
     * position_end holds, and tracks position_end from scroll state changes.
     */
    public void initFirebaseAdapter() {

        if (adapter != null) adapter.stopListening();

        position_end = true;
        scrollEnd();

        // Example: with 250 messages stored, only the newest 100 by key are listed, and each new
        // push drops the oldest of them from the list.
        Query chatQuery = App.getApp().getDatabaseReference().child(chat_db).limitToLast(CHAT_LIMIT);

        FirebaseRecyclerOptions<ChatMessage> options =
                new FirebaseRecyclerOptions.Builder<ChatMessage>()
                        .setQuery(chatQuery, ChatMessage.class)
                        .setLifecycleOwner(ChatDialogFragment.this)
                        .build();

        adapter = new ChatFirebaseAdapter(getActivity(), chat_db, options, binding.chatRecycler, new ChatFirebaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ChatMessage item) {
                AlertDialog.Builder d = new AlertDialog.Builder(getActivity());
                String[] b;
                // Own messages offer delete and edit. Others offer like, reply, and block or
                // unlock, depending on whether the sender's id is already in the adapter's block
                // set.
                if (deviceID.equals(item.getDevice_id())) {
                    b = new String[]{App.str(R.string.chat_delete), App.str(R.string.chat_edit)};
                } else {
                    b = new String[]{App.str(R.string.chat_like),
                            App.str(R.string.chat_reply),
                            App.str(adapter.chat_block_users.contains(item.getDevice_id()) ? R.string.chat_unlock : R.string.chat_block)
                    };
                }

                d.setItems(b, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AlertDialog alert = (AlertDialog) dialog;
                        // The chosen entry is found by its label text compared with the string
                        // resources, so these labels must stay distinct from one another.
                        String menu = alert.getListView().getAdapter().getItem(which).toString();

                        if (menu.equals(App.str(R.string.chat_like))) {
                            // A like is refused locally if the likes map already holds true for
                            // this device. Otherwise updateChildren merges deviceID:true without
                            // touching the other likes.
                            if (item.getLikes() != null && Boolean.TRUE.equals(item.getLikes().get(deviceID))) {
                                App.showMessage("\uc774\ubbf8 \uc88b\uc544\uc694 \ud558\uc168\uc2b5\ub2c8\ub2e4.");
                            } else {
                                Map<String, Object> updates = new HashMap<String, Object>();
                                updates.put(deviceID, true);
                                App.getApp().getDatabaseReference().child(chat_db).child(item.getKey()).child("likes").updateChildren(updates);
                            }

                        } else if (menu.equals(App.str(R.string.chat_reply))) {
                            AlertDialog.Builder ad = new AlertDialog.Builder(getActivity());
                            final EditText et = new EditText(getActivity());
                            et.setText("");
                            et.selectAll();
                            et.requestFocus();

                            ad.setView(et);
                            ad.setTitle(App.str(R.string.chat_reply));
                            ad.setPositiveButton(App.str(R.string.confirm), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if (et.getText().toString().trim().equals("")) {
                                        App.showMessage("message is empty");
                                        return;
                                    }

                                    String msg = et.getText().toString();
                                    // An empty nickname falls back to the sender's name field,
                                    // which sendChatMessage fills with the device id.
                                    String target_name = item.getUserName().equals("") ? item.getName() : item.getUserName();
                                    sendChatAnswerMessage(item.getDevice_id(), target_name, item.getMsg(), msg);
                                }
                            });
                            ad.setNegativeButton(App.str(R.string.cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                }
                            });
                            ad.create().show();
                        } else if (menu.equals(App.str(R.string.chat_delete))) {
                            // Removes the whole message node; the adapter's query then drops it
                            // from the list.
                            App.getApp().getDatabaseReference().child(chat_db).child(item.getKey()).removeValue();
                        } else if (menu.equals(App.str(R.string.chat_edit))) {
                            AlertDialog.Builder ad = new AlertDialog.Builder(getActivity());
                            final EditText et = new EditText(getActivity());
                            et.setText(item.getMsg());
                            et.selectAll();
                            et.requestFocus();

                            ad.setView(et);
                            ad.setTitle(App.str(R.string.chat_edit));
                            ad.setPositiveButton(App.str(R.string.confirm), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if (et.getText().toString().trim().equals("")) {
                                        App.showMessage("message is empty");
                                    } else {
                                        // The edited text is trimmed, unlike reply text, and only
                                        // the msg child is replaced, so likes, time stamp and
                                        // other fields are kept.
                                        String msg_modify = et.getText().toString().trim();
                                        App.getApp().getDatabaseReference().child(chat_db).child(item.getKey()).child("msg").setValue(msg_modify);
                                    }
                                }
                            });
                            ad.setNegativeButton(App.str(R.string.cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                }
                            });
                            ad.create().show();
                        } else if (menu.equals(App.str(R.string.chat_manage))) {
                            showChatManageDialog(item.getDevice_id());
                        } else if (menu.equals(App.str(R.string.chat_block))) {
                            // Senders with user_type 1 cannot be blocked; a fixed message is shown
                            // and the menu is left open.
                            if (item.getUser_type() == 1) {
                                App.showMessage("\uad00\ub9ac\uc790\ub294 \ucc28\ub2e8\uc774 \ubd88\uac00\ub2a5\ud569\ub2c8\ub2e4");
                                return;
                            }

                            // The block set is saved as comma-joined device ids in the
                            // "chat_block_users" preference, then every row is rebound so the
                            // change shows on screen.
                            String chat_block_users = App.getApp().getPref("chat_block_users", "");
                            if (chat_block_users.equals("")) {
                                adapter.chat_block_users.add(item.getDevice_id());
                                App.getApp().setPref("chat_block_users", TextUtils.join(",", adapter.chat_block_users));
                            } else {
                                adapter.chat_block_users.add(item.getDevice_id());
                                App.getApp().setPref("chat_block_users", TextUtils.join(",", adapter.chat_block_users));
                            }

                            adapter.notifyDataSetChanged();

                        } else if (menu.equals(App.str(R.string.chat_unlock))) {
                            // Unblocking removes the id, rewrites the stored list and rebinds the
                            // rows.
                            adapter.chat_block_users.remove(item.getDevice_id());
                            App.getApp().setPref("chat_block_users", TextUtils.join(",", adapter.chat_block_users));
                            adapter.notifyDataSetChanged();
                        } else if (menu.equals(App.str(R.string.chat_permission))) {
                            permissionSelectDialog(item.device_id);
                        }

                        // Reply and edit have already opened their own dialogs, so closing the
                        // menu here leaves them open.
                        dialog.dismiss();
                    }
                });
                d.show();
            }

            @Override
            public void onImageClick(ChatMessage item) {
                // Opens the full image view for the tapped message.
                new ImageViewDialog(item).show(getChildFragmentManager(), "StationImage");
            }

            // Writes like or unlike as a boolean under likes/<deviceID>. An unlike leaves the key
            // set to false rather than removing it, and the menu's check for TRUE treats false as
            // not liked.
            @Override
            public void onLikeClick(ChatMessage message, boolean like) {

                Map<String, Object> updates = new HashMap<String, Object>();
                updates.put(deviceID, like);
                App.getApp().getDatabaseReference().child(chat_db).child(message.getKey()).child("likes").updateChildren(updates);
            }
        }, deviceID);

        // On inserts while following, scrollEnd is posted, and it posts again itself, so the
        // scroll runs two queue turns later, once the new rows are laid out.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                if (position_end) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollEnd();
                        }
                    });
                }
            }
        });

        binding.chatRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // keep following new messages only while the list is at the bottom
                if (!recyclerView.canScrollVertically(1)) {
                    position_end = true;
                } else {
                    position_end = false;
                }
            }
        });

        binding.chatRecycler.setHasFixedSize(false);
        // Vertical and not reversed, so index 0 is the oldest message and scrollEnd's last index
        // is the newest.
        binding.chatRecycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.chatRecycler.setAdapter(adapter);
    }


    /**
     * The label's index is the permission level (0 none, 1 to 3 matching updatePermissionView's
     * cases). A level above 0 writes a PermissionManager to permission_manager/<target>. Level 0
     * deletes that node, which the target's listener receives as null, hiding its label and
     * storing 0.
     */
    public void permissionSelectDialog(final String target_deviceID) {
        AlertDialog.Builder d = new AlertDialog.Builder(getActivity());
        String[] b = new String[]{"NONE(Remove)", "PRO", "PASSIVE_TRADER", "AUTO_TRADER"};
        d.setItems(b, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PermissionManager permissionManager = new PermissionManager();
                permissionManager.permission = which;
                if (which > 0) {
                    App.getApp().getDatabaseReference()
                            .child("permission_manager")
                            .child(target_deviceID)
                            .setValue(permissionManager)
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                // Runs when the write finishes, whether or not it succeeded.
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    App.showMessage("\uad8c\ud55c\ubd80\uc5ec \uc131\uacf5");
                                }
                            });
                } else {
                    App.getApp().getDatabaseReference()
                            .child("permission_manager")
                            .child(target_deviceID)
                            .removeValue();
                }
            }
        });
        d.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-arms auto-scroll for inserts, and restarts the listeners stopped in onStop if an
        // adapter exists.
        position_end = true;
        if (adapter != null) adapter.startListening();
    }

    /**
     * Current local time formatted with COMMON_SDF_FORMAT, down to milliseconds.
     */
    public String now() {
        return COMMON_SDF_FORMAT.format(new Date());
    }

    /**
     * Opens the ban management dialog for the given device id.
     */
    public void showChatManageDialog(String deviceid) {
        new ChatBanManagerDialog(deviceid).show(getChildFragmentManager(), "chatManageDialog");
    }

    /**
     * Opens the chat info editor; the edit button reaches it only for pro users.
     */
    public void showEditChatInfoDialog() {
        new EditChatInfoDialog().show(getChildFragmentManager(), "EditChatInfoDialog");
    }

    /**
     * Detaches the chat_manager listener from the same path it was registered on. Nulling the
     * field makes a repeated call skip the removal.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (chatManagerListener != null) {
            App.getApp().getDatabaseReference().child("chat_manager").child(App.getApp().getDeivceId()).removeEventListener(chatManagerListener);
            chatManagerListener = null;
        }
    }

    /**
     * Stops the adapter only when the app still has a database reference and an adapter has been
     * built.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (App.getApp().getDatabaseReference() != null) {
            if (adapter != null) adapter.stopListening();
        }
    }
}
