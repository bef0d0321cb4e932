/*
 * Renders a live list of chat messages that FirebaseRecyclerAdapter reads from the database
 * described by the options. Each row has a right-hand layout for messages sent from this device
 * and a left-hand layout for all others. Binding fills in the sender name, name color, like count,
 * time, optional photo and optional reply quote. Every view that one row sets and another row does
 * not set is reset first, so recycled rows carry nothing over. Senders whose device id is in
 * chat_block_users are shown with placeholder text. Long presses, photo taps and likes are
 * reported through OnItemClickListener.
 */
package sylerio.isi.com.sylerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.ChatMessage;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.RecyclerChatItemBinding;
import sylerio.isi.com.sylerio.utils.CommonUtil;

import com.bumptech.glide.Glide;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class ChatFirebaseAdapter extends FirebaseRecyclerAdapter<ChatMessage, ChatFirebaseAdapter.BindingViewHolder> implements Constant{

    Context context;
    OnItemClickListener listener;
    String deviceID;
    /**
     * This set is loaded once from the comma-separated "chat_block_users" preference. It is
     * public, so callers can change it directly, and rows pick up any change on their next bind.
     */
    public Set<String> chat_block_users;
    String lastTime;
    String chat_db;

    public SimpleDateFormat COMMON_SDF_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    public SimpleDateFormat HEADER_SDF_FORMAT = new SimpleDateFormat("yyyy.MM.dd");

    private final int VIEW_TYPE_SHOW = 1;
    private final int VIEW_TYPE_HIDE = 0;

    RecyclerView recyclerView;

    /**
     * The options go straight to FirebaseRecyclerAdapter, which decides the query and how each
     * snapshot becomes a ChatMessage. chat_db is compared against "chat2" in onBindViewHolder.
     */
    public ChatFirebaseAdapter(Context context, String chat_db, @NonNull FirebaseRecyclerOptions<ChatMessage> options, RecyclerView recyclerView, OnItemClickListener listener, String deviceID) {
        super(options);

        this.context = context;
        this.listener = listener;
        this.deviceID = deviceID;
        this.recyclerView = recyclerView;
        this.chat_db = chat_db;

        chat_block_users = new HashSet<>(Arrays.asList(App.getApp().getPref("chat_block_users", "").split(",")));
    }

    public interface OnItemClickListener {
        public void onItemClick(ChatMessage item);
        public void onImageClick(ChatMessage item);
        public void onLikeClick(ChatMessage item, boolean bLike);
    }

    public class BindingViewHolder extends RecyclerView.ViewHolder {
        private RecyclerChatItemBinding binding;

        public BindingViewHolder(View v) {
            super(v);
            binding = DataBindingUtil.bind(v);
        }

        public RecyclerChatItemBinding getBinding() {
            return binding;
        }
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_chat_item, viewGroup, false);
        return new BindingViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull BindingViewHolder holder, int position, @NonNull ChatMessage item) {
        String displayName;

        // Copies the database key of the node at this position into the message, so every listener
        // callback receives a message that names its own node.
        item.setKey(getRef(position).getKey());

        // A long press reports the message to onItemClick. It returns false, so the press counts
        // as not consumed.
        holder.binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                listener.onItemClick(item);
                return false;
            }
        });

        // User type 3 with a non-blank user name shows as "@userName(name)", for example
        // "@abc(Abc)". Everyone else shows as "@name". Type 1 then overrides this with a fixed
        // administrator label.
        if(item.getUser_type() == 3 && item.getUserName() != null && !item.getUserName().trim().equals("")){
            displayName = "@" + item.getUserName() + "(" + item.getName() + ")";
        }else{
            displayName = "@" + item.getName();
        }

        // Type 1 is blue, and types 0 and 2 are dark grey. Any other type gets a color that
        // CommonUtil.colorFromText derives from the sender's name. Both name views are set, so
        // either layout can be used.
        if(item.getUser_type() == 1){
            holder.binding.leftName.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_600));
            holder.binding.rightName.setTextColor(App.getApp().getResources().getColor(R.color.md_blue_600));
            displayName = "관리자(Administer)";
        }else if(item.getUser_type() == 2 || item.getUser_type() == 0){
            holder.binding.leftName.setTextColor(App.getApp().getResources().getColor(R.color.carbon_grey_700));
            holder.binding.rightName.setTextColor(App.getApp().getResources().getColor(R.color.carbon_grey_700));
        }else{
            holder.binding.leftName.setTextColor(CommonUtil.colorFromText(item.getName()));
            holder.binding.rightName.setTextColor(CommonUtil.colorFromText(item.getName()));
        }

        // In the "chat2" database, names are visible only for administrators or when App reports
        // pro. For other databases this step leaves name visibility unchanged.
        if(chat_db.equals("chat2")){
            if(item.getUser_type() == 1 || App.getApp().isPro()) {
                holder.binding.leftName.setVisibility(View.VISIBLE);
                holder.binding.rightName.setVisibility(View.VISIBLE);
            }else{
                holder.binding.leftName.setVisibility(View.GONE);
                holder.binding.rightName.setVisibility(View.GONE);
            }
        }

        // Photo handlers and reply quotes are reset before the branch, because a recycled row may
        // still hold them. Only a row with a loaded photo or a reply sets them again.
        holder.binding.leftPhoto.setOnClickListener(null);
        holder.binding.rightPhoto.setOnClickListener(null);

        holder.binding.leftReplyLayout.setVisibility(View.GONE);
        holder.binding.rightReplyLayout.setVisibility(View.GONE);

        // Messages whose device id equals this device's id go in the right-hand layout, and all
        // others go in the left.
        if(deviceID.equals(item.getDevice_id())){

            // The quote block appears only for msg_type 1 when both the reply user and the reply
            // text are present.
            if(item.msg_type == 1 && item.getReply_msg() != null && item.getReply_user() != null){
                holder.binding.rightReplyUser.setText(item.getReply_user());
                holder.binding.rightReplyMsg.setText(item.getReply_msg());

                holder.binding.rightReplyLayout.setVisibility(View.VISIBLE);
            }

            holder.binding.rightChatLayout.setVisibility(View.VISIBLE);
            holder.binding.leftChatLayout.setVisibility(View.GONE);

            holder.binding.rightName.setText(displayName);
            holder.binding.rightMessage.setText(item.getMsg());
            // Only true entries in the likes map are counted. For example, {a:true, b:false,
            // c:true} gives 2, so the heart shows liked, the count reads "2" and the shadow turns
            // red. Counts above 99 show "99+". A null map, or one with no true entries, shows "0"
            // with a black shadow.
            if(item.getLikes() != null){

                int like_cout = 0;
                for(String key : item.getLikes().keySet()){
                    boolean enable = (boolean) item.getLikes().get(key);
                    if(enable) like_cout++;
                }
                holder.binding.rightLikeBtn.setLiked(like_cout > 0 ? true : false);
                if(like_cout > 0) {
                    if(like_cout > 99){
                        holder.binding.rightLikeCount.setText("99+");
                    }else {
                        holder.binding.rightLikeCount.setText("" + like_cout);
                    }
                    holder.binding.rightChatMessageLayout.setElevationShadowColor(App.getApp().getResources().getColorStateList(R.color.carbon_red_900));
                }else {
                    holder.binding.rightChatMessageLayout.setElevationShadowColor(App.getApp().getResources().getColorStateList(R.color.black));
                    holder.binding.rightLikeCount.setText("0");
                }
            }else{
                holder.binding.rightChatMessageLayout.setElevationShadowColor(App.getApp().getResources().getColorStateList(R.color.black));
                holder.binding.rightLikeBtn.setLiked(false);
                holder.binding.rightLikeCount.setText("0");
            }

            // Whitespace-only text hides the message view, so a photo-only message shows no empty
            // line of text.
            if(item.getMsg().trim().equals("")){
                holder.binding.rightMessage.setVisibility(View.GONE);
            }else{
                holder.binding.rightMessage.setVisibility(View.VISIBLE);
            }

            // If formatting throws, the error is printed and the time view keeps whatever text it
            // had.
            try {
                holder.binding.rightTime.setText(parseTime(item.getTime_stamp()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Photos load with an 850x850 size override. When the URL is empty, missing or
            // rejected by java.net.URL, the Glide request is cleared and the view set transparent,
            // so the row does not keep a previous photo.
            if(item.getPhoto_url() != null && !item.getPhoto_url().equals("")) {
                try {
                    Glide.with(context).load(new URL(item.getPhoto_url())).override(850,850).into(holder.binding.rightPhoto);
                    holder.binding.rightPhoto.setOnClickListener((view) -> {
                        listener.onImageClick(item);
                    });
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Glide.with(context).clear(holder.binding.rightPhoto);
                    holder.binding.rightPhoto.setImageResource(android.R.color.transparent);
                }
            }else{
                Glide.with(context).clear(holder.binding.rightPhoto);
                holder.binding.rightPhoto.setImageResource(android.R.color.transparent);
            }

        }else{

            if(item.msg_type == 1 && item.getReply_msg() != null && item.getReply_user() != null){
                holder.binding.leftReplyUser.setText(item.getReply_user());
                holder.binding.leftReplyMsg.setText(item.getReply_msg());

                holder.binding.leftReplyLayout.setVisibility(View.VISIBLE);
            }

            holder.binding.rightChatLayout.setVisibility(View.GONE);
            holder.binding.leftChatLayout.setVisibility(View.VISIBLE);

            // For blocked senders, the name and text are replaced with fixed placeholders, the
            // name is greyed and the photo is cleared. No photo click handler is set, but likes
            // and time are still shown.
            if(chat_block_users.contains(item.getDevice_id())){
                holder.binding.leftName.setText("차단된 유저");
                holder.binding.leftMessage.setText("메세지 숨김");
                holder.binding.leftName.setTextColor(App.getApp().getResources().getColor(R.color.carbon_grey_400));

                Glide.with(context).clear(holder.binding.leftPhoto);
                holder.binding.leftPhoto.setImageResource(android.R.color.transparent);
            }else {
                holder.binding.leftName.setText(displayName);
                holder.binding.leftMessage.setText(item.getMsg());

                if (item.getPhoto_url() != null && !item.getPhoto_url().equals("")) {
                    try {
                        Glide.with(context).load(new URL(item.getPhoto_url())).override(850,850).into(holder.binding.leftPhoto);
                        holder.binding.leftPhoto.setOnClickListener((view) -> {
                            listener.onImageClick(item);
                        });
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        Glide.with(context).clear(holder.binding.leftPhoto);
                        holder.binding.leftPhoto.setImageResource(android.R.color.transparent);
                    }
                }else{
                    Glide.with(context).clear(holder.binding.leftPhoto);
                    holder.binding.leftPhoto.setImageResource(android.R.color.transparent);
                }
            }

            // This side uses the same like-count rules as the right-hand branch.
            if(item.getLikes() != null){
                int like_cout = 0;
                for(String key : item.getLikes().keySet()){
                    boolean enable = (boolean) item.getLikes().get(key);
                    if(enable) like_cout++;
                }
                holder.binding.leftLikeBtn.setLiked(like_cout > 0 ? true : false);
                if(like_cout > 0) {
                    if(like_cout > 99){
                        holder.binding.leftLikeCount.setText("99+");
                    }else {
                        holder.binding.leftLikeCount.setText("" + like_cout);
                    }
                    holder.binding.leftChatMessageLayout.setElevationShadowColor(App.getApp().getResources().getColorStateList(R.color.carbon_red_900));
                }else {
                    holder.binding.leftChatMessageLayout.setElevationShadowColor(App.getApp().getResources().getColorStateList(R.color.black));
                    holder.binding.leftLikeCount.setText("0");
                }
            }else{
                holder.binding.leftChatMessageLayout.setElevationShadowColor(App.getApp().getResources().getColorStateList(R.color.black));
                holder.binding.leftLikeBtn.setLiked(false);
                holder.binding.leftLikeCount.setText("0");
            }

            if(item.getMsg().trim().equals("")){
                holder.binding.leftMessage.setVisibility(View.GONE);
            }else{
                holder.binding.leftMessage.setVisibility(View.VISIBLE);
            }

            try {
                holder.binding.leftTime.setText(parseTime(item.getTime_stamp()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Renders the timestamp's local hour and minute, zero-padded, after an AM or PM prefix taken
     * from Calendar.AM_PM. For example, 14:05 becomes "PM 02:05".
     */
    public String parseTime(long timestamp) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);

        int am_pm = calendar.get(Calendar.AM_PM);

        return ((am_pm == 0) ? "AM" : "PM") + " " +
               String.format("%02d", calendar.get(Calendar.HOUR)) + ":" +
                String.format("%02d", calendar.get(Calendar.MINUTE));
    }
}
