/*
 * Drives the chat dialog that the settings fragment's chat button opens. Each test runs on a
 * device whose id is set to DEVICE, with the chat database nodes emptied first. Tests type and
 * send through send() and inspect rows through list(), which lays the RecyclerView out so its rows
 * exist. Each step that posts work is followed by idle(), because assertions only see what the
 * main looper has run.
 */
package sylerio.isi.com.sylerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sylerio.isi.com.sylerio.settings.AppSettingsTest.assertReachable;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Map;

import sylerio.isi.com.sylerio.activity.MainActivity;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.beans.ChatMessage;
import sylerio.isi.com.sylerio.custom.ImageViewDialog;
import sylerio.isi.com.sylerio.fragment.NotificationSettingFragment;
import sylerio.isi.com.sylerio.fragment.pump.dialog.ChatDialogFragment;

/** The chat, opened from the settings screen's chat button. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AppTestBase {
    /**
     * Device id written as ANDROID_ID; the ban alert title and the name label are expected to
     * carry it in parentheses.
     */
    static final String DEVICE = "0123456789abcdef";
    ActivityController<MainActivity> controller;
    MainActivity main;
    ChatDialogFragment chat;
    DatabaseReference db;

    @Before
    public void openChat() {
        // Set before the activity is built, so the chat takes DEVICE as this device's id.
        Settings.Secure.putString(App.getApp().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        db = App.getApp().getDatabaseReference();
        // Empties chat1, where sent messages land, and chat_manager, so no test sees what an
        // earlier one wrote.
        db.child("chat1").removeValue();
        db.child("chat_manager").removeValue();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        NotificationSettingFragment settings = NotificationSettingFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, settings).commitNow();
        settings.getView().findViewById(R.id.show_chat).performClick();
        // The click's work is posted to the main looper; without idling, no fragment tagged CHAT
        // is found yet and chat stays null.
        idle();
        chat = (ChatDialogFragment) main.getSupportFragmentManager().findFragmentByTag("CHAT");
    }

    @After
    public void closeChat() {
        controller.pause().stop().destroy(); // the settings fragment is a singleton: free it
    }

    static void idle() {
        // Runs every task queued on the main looper that is due now, without moving the clock
        // forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void send(String text) {
        ((EditText) chat.requireView().findViewById(R.id.msg_box)).setText(text);
        // Idling after the click lets the posted send, any dialog and the list update happen
        // before the caller asserts.
        chat.requireView().findViewById(R.id.send).performClick();
        idle();
    }

    RecyclerView list() {
        RecyclerView list = chat.requireView().findViewById(R.id.chat_recycler);
        // Measuring and laying the list out in a 1000 by 5000 box makes it create and bind its
        // rows, so getChildAt(0) is the first message row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    @Test
    public void messageRoundTripsAfterTheTermsAndABannedDeviceCannotSend() {
        assertHinted(chat.requireView(), R.id.msg_box);
        send("hello");
        // With no terms agreement, the first send opens the terms dialog instead of sending.
        DialogFragment terms = (DialogFragment) chat.getChildFragmentManager().findFragmentByTag("ChatTermDialog");
        terms.requireView().findViewById(R.id.agree).performClick();
        idle();
        // Agreeing does not send the pending text: the list is still empty.
        assertEquals(0, list().getAdapter().getItemCount());

        send("hello");
        RecyclerView list = list();
        assertEquals(1, list.getAdapter().getItemCount());
        TextView mine = list.getChildAt(0).findViewById(R.id.right_message);
        assertEquals("hello", mine.getText().toString());

        // the ban list (whose menu entry the chat never offers) bans this device
        chat.showChatManageDialog(DEVICE);
        idle();
        DialogFragment banList = (DialogFragment) chat.getChildFragmentManager().findFragmentByTag("chatManageDialog");
        assertHinted(banList.requireView(), R.id.device_id, R.id.cause);
        ((EditText) banList.requireView().findViewById(R.id.cause)).setText("spam");
        banList.requireView().findViewById(R.id.ban).performClick();
        idle();
        send("again");
        // After the ban the send is refused: still one row, and an alert is shown instead.
        assertEquals(1, list().getAdapter().getItemCount());
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = refusal.findViewById(androidx.appcompat.R.id.alertTitle);
        // The alert title is a fixed text followed by the banned device id in parentheses.
        assertEquals("\ucc44\ud305\uae08\uc9c0(" + DEVICE + ")", title.getText().toString());
    }

    @Test
    public void pickedImageIsUploadedToStorageAndOpensInTheImageViewer() {
        // Marks the terms as agreed, so the first send goes out directly.
        App.getApp().setPref("PREF_CHAT_TERM_AGREE", true);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4 by 4 PNG, so the content behind the picked URI decodes as an image.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://gallery.example/picked/7");
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(main).getNextStartedActivityForResult(); // MainActivity's battery-optimisation request
        chat.requireView().findViewById(R.id.photo).performClick();
        // Started-for-result intents are read in order; with the earlier one drained, this is the
        // picker the photo button launched.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Delivers the picked URI as a successful result, as if chosen in the gallery.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        idle();

        send("look");
        Map<?, ?> messages = (Map<?, ?>) db.child("chat1").get().getResult().getValue();
        // chat1 was emptied and one message sent, so the first value is that message.
        Map<?, ?> message = (Map<?, ?>) messages.values().iterator().next();
        // The test reads photo_url as a URI whose path is a local file; a non-empty file means the
        // image bytes were written.
        File uploaded = new File(Uri.parse((String) message.get("photo_url")).getPath());
        assertTrue(uploaded.length() > 0);

        list().getChildAt(0).findViewById(R.id.right_photo).performClick();
        idle();
        assertTrue(chat.getChildFragmentManager().findFragmentByTag("StationImage") instanceof ImageViewDialog);
    }

    @Test
    public void onlyAProUserSetsAChatNameAndItShowsOnTheirMessages() {
        App.getApp().setPref("PREF_CHAT_TERM_AGREE", true);
        chat.requireView().findViewById(R.id.edit_user_info).performClick();
        idle();
        assertEquals("for PRO version only", ShadowToast.getTextOfLatestToast());

        App.getApp().setPro(true);
        chat.requireView().findViewById(R.id.edit_user_info).performClick();
        idle();
        DialogFragment edit = (DialogFragment) chat.getChildFragmentManager().findFragmentByTag("EditChatInfoDialog");
        assertFits(edit.requireDialog().getWindow().getDecorView());
        assertHinted(edit.requireView(), R.id.user_name);
        ((EditText) edit.requireView().findViewById(R.id.user_name)).setText(" Kim ");
        edit.requireView().findViewById(R.id.save).performClick();
        send("hi");
        TextView name = list().getChildAt(0).findViewById(R.id.right_name);
        assertEquals("@Kim(" + DEVICE + ")", name.getText().toString());
    }

    @Test
    public void aLongChatScrollsAboveTheMessageFieldThatStaysInSight() {
        for (int i = 0; i < 20; i++) {
            // Twenty messages from another device fill the list under unique push keys.
            db.child("chat1").push().setValue(new ChatMessage("other-device", System.currentTimeMillis(), "user" + i, "message " + i, "", 0, 0, ""));
        }
        idle();
        // Each of the four chat controls must stay reachable with the long list showing.
        for (int id : new int[]{R.id.edit_user_info, R.id.photo, R.id.msg_box, R.id.send}) assertReachable(chat.requireView().findViewById(id));
    }
}
