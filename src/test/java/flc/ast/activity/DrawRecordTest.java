/*
 * Tests the drawing records screen opened from the draw tab. It uses files written straight into
 * the myDraw directory under the app's internal files path. saved() gives each file a chosen
 * modification time, so the list order can be controlled. more() opens a row's more-sheet, presses
 * one button and requires the sheet to close. The tests cover ordering, sharing through a content
 * URI, copying to public Pictures, single deletion, the empty view and the confirmed clear-all.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import flc.ast.AppTest;
import flc.ast.HomeActivity;
import flc.ast.adapter.DrawRecordAdapter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ty.yy.lj.R;

/**
 * The saved drawings, their more-sheet and clearing them all.
 */
public class DrawRecordTest extends AppTest {

    static File saved(String name, long modified) throws IOException {
        File file = new File(PathUtils.getInternalAppFilesPath() + "/myDraw", name);
        // mkdirs creates the directory on first use. It returns false when the directory already
        // exists, and that result is ignored.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // Only the name and modification time matter to the list; the three bytes are just
        // content.
        file.setLastModified(modified);
        return file;
    }

    static DrawRecordActivity records() {
        return open(tab(start(HomeActivity.class), 0, R.id.ivRecord));
    }

    /** Opens the more-sheet of the item and clicks the button. */
    static void more(DrawRecordActivity records, int position, int button) {
        item(records, R.id.rvList, position).findViewById(R.id.ivDrawRecordItemMore).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(button).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void newestFirstThenShareSaveAndDelete() throws IOException {
        // The second file's time is larger, so it must come first: item 0 is 2.png and item 1 is
        // 1.png.
        File older = saved("1.png", 1_000_000_000_000L);
        File newer = saved("2.png", 1_100_000_000_000L);
        DrawRecordActivity records = records();
        RecyclerView list = records.findViewById(R.id.rvList);
        assertEquals(newer.getPath(), ((DrawRecordAdapter) list.getAdapter()).getItem(0));
        assertEquals(older.getPath(), ((DrawRecordAdapter) list.getAdapter()).getItem(1));

        more(records, 0, R.id.tvDialogMoreShare);
        Intent chooser = shadowOf(records).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped inside the chooser, so the stream URI is read from the inner
        // intent.
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        // The file provider maps the internal files directory to its files path, so myDraw/2.png
        // keeps its relative path.
        assertEquals("content://ty.yy.lj.fileprovider/files/myDraw/2.png", uri.toString());

        more(records, 1, R.id.tvDialogMoreSave);
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "1.png");
        // The copy keeps the record's file name, and 1.png is item 1 after sorting.
        waitUntil(copy::exists);
        waitUntil(() -> records.getString(R.string.save_to_album).equals(toast()));

        more(records, 0, R.id.tvDialogMoreDelete);
        // Deleting item 0 removes the newer file from disk and from the list, leaving one row.
        waitUntil(() -> count(records, R.id.rvList) == 1);
        assertFalse(newer.exists());
        assertTrue(older.exists());
    }

    @Test
    public void noDrawingsShowTheEmptyView() {
        DrawRecordActivity records = records();
        assertEquals(View.VISIBLE, records.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(View.GONE, records.findViewById(R.id.rvList).getVisibility());
    }

    @Test
    public void clearAllOnlyAfterConfirm() throws IOException {
        File one = saved("1.png", 1_000_000_000_000L);
        File two = saved("2.png", 1_100_000_000_000L);
        DrawRecordActivity records = records();
        records.findViewById(R.id.ivDrawRecordDelete).performClick();
        // Cancel must close the dialog without touching the files.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivDialogClearCancel).performClick();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(one.exists());

        records.findViewById(R.id.ivDrawRecordDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivDialogClearRight).performClick();
        waitUntil(() -> records.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        // Confirming removes both files, then the list is hidden and the empty view shown.
        assertFalse(one.exists() || two.exists());
        assertEquals(View.GONE, records.findViewById(R.id.rvList).getVisibility());
    }
}
