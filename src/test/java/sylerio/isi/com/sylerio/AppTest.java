/*
 * Robolectric smoke test that the App starts, each Room database opens and answers, and data
 * binding inflates a layout through its generated class.
 */
package sylerio.isi.com.sylerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.databinding.DialogSatoshiBindingImpl;
import sylerio.isi.com.sylerio.room.entity.NotifyKeyword;

@RunWith(RobolectricTestRunner.class)
public class AppTest extends AppTestBase {

    @Test
    public void appStartsWithItsDatabasesAndBindsLayoutsThroughItsMapper() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The running application and App's static accessor must be the same object.
        assertSame(app, App.getApp());

        // each of the four Room databases opens and answers (schema checked by its _Impl)
        assertTrue(app.getMyDao().selectNewsKeywordsSync().isEmpty());
        assertTrue(app.getMyDaoNew().selectTelegramConfig().isEmpty());
        assertTrue(app.getMyBotDao().selectAutoTrades("upbit").isEmpty());
        // Writes a row and then reads it back, so one database is checked for a write as well as a
        // read.
        NotifyKeyword keyword = new NotifyKeyword();
        keyword.type = 0;
        keyword.title = "listing";
        app.getMySubDao().insert(keyword);
        assertEquals("listing", app.getMySubDao().selectNotifyKeywords(0).get(0).title);

        // A null parent and false for attachToRoot inflate the layout detached from any parent
        // view.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.dialog_satoshi, null, false);
        assertTrue(binding instanceof DialogSatoshiBindingImpl);
    }
}
