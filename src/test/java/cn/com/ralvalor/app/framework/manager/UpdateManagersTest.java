/*
 * Calls UpdateManagers.showNoticeDialog directly from an AppointGuidanceAct. Equal version numbers
 * must open no dialog, while 4 over 3 opens one with the version in its title. Confirming with an
 * empty download address must end in a failure toast with no dialog left showing.
 */
package cn.com.ralvalor.app.framework.manager;

import static cn.com.ralvalor.app.TestSupport.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import cn.com.ralvalor.app.ui.home.activity.AppointGuidanceAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The update dialog, called directly (nothing in the app calls it). */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagersTest {

    @Test
    public void onlyNewerServerVersionAsksToUpdate() {
        AppointGuidanceAct act = Robolectric.buildActivity(AppointGuidanceAct.class).setup().get();
        // With both numbers 3 nothing appears; the null check relies on Robolectric clearing the
        // dialog record between tests.
        new UpdateManagers(act, "", "修复问题", 3, 3, true).showNoticeDialog();
        assertNull(ShadowDialog.getLatestDialog());

        new UpdateManagers(act, "", "修复问题", 4, 3, true).showNoticeDialog();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("发现新版本 ,版本号:4", title.getText().toString());
        assertEquals("修复问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // no download address: the download fails and says so
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("下载失败，请稍候再试");
        // Both the notice and whatever dialog the download opened must be closed after the
        // failure.
        assertTrue(!dialog.isShowing() && !ShadowDialog.getLatestDialog().isShowing());
    }
}
