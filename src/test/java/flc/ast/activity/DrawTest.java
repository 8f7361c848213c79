/*
 * Follows three ways into the drawing screen: a blank canvas of a chosen size, a template, and a
 * picture picked through SelPicActivity. Each path ends in drawAndSave(). It picks the second
 * colour swatch, sends one horizontal stroke through the canvas view, saves, and decodes the
 * single PNG in myDraw, so that directory must start empty. The saved image's aspect ratio and a
 * corner pixel then show what the canvas started from. Native graphics mode lets the drawn pixels
 * be read back.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import flc.ast.AppTest;
import flc.ast.HomeActivity;
import flc.ast.adapter.DrawRecordAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import ty.yy.lj.R;

/**
 * Drawing on a blank canvas, on a template and on an imported picture, from the Draw
 * tab to the saved PNG in the records.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawTest extends AppTest {

    /** Draws a red stroke across the canvas's middle, saves, and returns the saved picture. */
    static Bitmap drawAndSave(DrawActivity draw) {
        ((ViewGroup) draw.findViewById(R.id.llColors)).getChildAt(1).performClick();
        // The drawing view is the first child of flCanvas.
        View canvas = ((ViewGroup) draw.findViewById(R.id.flCanvas)).getChildAt(0);
        // The stroke runs 10 pixels in from each side at mid height, so it crosses the centre
        // pixel checked below.
        float y = canvas.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // All three events share one timestamp; only their positions shape the stroke.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, canvas.getWidth() - 10, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, canvas.getWidth() - 10, y, 0));
        draw.findViewById(R.id.tvSave).performClick();
        // Saving closes the drawing screen.
        assertTrue(draw.isFinishing());
        File[] saved = new File(PathUtils.getInternalAppFilesPath() + "/myDraw").listFiles();
        assertEquals(1, saved.length);
        Bitmap bitmap = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved image has the canvas view's width.
        assertEquals(canvas.getWidth(), bitmap.getWidth());
        // The centre pixel must hold the chosen swatch's colour, showing the stroke was drawn and
        // saved.
        assertEquals(Color.rgb(0xE5, 0x39, 0x35), bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
        return bitmap;
    }

    static AddDrawActivity addDraw() {
        return open(tab(start(HomeActivity.class), 0, R.id.ivAddDraw));
    }

    @Test
    public void newDrawingOnBlankCanvasOfTheChosenSizeIsListedInTheRecords() {
        HomeActivity home = start(HomeActivity.class);
        AddDrawActivity addDraw = open(tab(home, 0, R.id.ivAddDraw));
        Bitmap bitmap = drawAndSave(open(addDraw.findViewById(R.id.ivDrawSize2)));
        // The second size option gives width to height of 3:4, within 0.01.
        assertEquals(3f / 4, (float) bitmap.getWidth() / bitmap.getHeight(), 0.01f);
        // A pixel near the corner, away from the stroke, stays white on a blank canvas.
        assertEquals(Color.WHITE, bitmap.getPixel(2, 2));

        DrawRecordActivity records = open(tab(home, 0, R.id.ivRecord));
        assertEquals(1, count(records, R.id.rvList));
        // The listed path is that of the one file in myDraw.
        assertEquals(new File(PathUtils.getInternalAppFilesPath() + "/myDraw").listFiles()[0].getPath(),
                ((DrawRecordAdapter) ((RecyclerView) records.findViewById(R.id.rvList)).getAdapter()).getItem(0));
    }

    @Test
    public void templateDrawingStartsFromTheTemplate() {
        HomeActivity home = start(HomeActivity.class);
        TemplateActivity templates = open(tab(home, 0, R.id.ivTemp3));
        assertEquals(8, count(templates, R.id.rvList));
        DrawActivity draw = open(item(templates, R.id.rvList, 1).findViewById(R.id.ivTemplateItemDraw));
        // Row 1's drawable goes into the static selImg field before the drawing screen uses it.
        assertEquals(R.drawable.zw2, DrawActivity.selImg);
        Bitmap bitmap = drawAndSave(draw);
        // The corner pixel takes the template's colour instead of white.
        assertEquals(Color.rgb(0xC5, 0xE1, 0xA5), bitmap.getPixel(2, 2));
    }

    @Test
    public void importedPictureOpensTheCanvasOnIt() throws IOException {
        // A 200 by 100 blue PNG is written first, so the canvas should open at 2:1 on a blue
        // background.
        File picture = new File(PathUtils.getInternalAppFilesPath(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap blue = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
            blue.eraseColor(Color.BLUE);
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SelPicActivity sel = open(addDraw().findViewById(R.id.ivAddDrawImport));
        Intent pick = shadowOf(sel).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick result carries a file URI. SelPicActivity then finishes and starts the next
        // activity with it.
        shadowOf(sel).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(sel.isFinishing());
        Intent next = shadowOf(sel).getNextStartedActivity();
        // The started intent is only recorded, so it is fed into a new DrawActivity by hand.
        Bitmap bitmap = drawAndSave(Robolectric.buildActivity(DrawActivity.class, next).setup().get());
        // 200 / 100 = 2; the 0.02 tolerance allows for scaling to the canvas.
        assertEquals(2f, (float) bitmap.getWidth() / bitmap.getHeight(), 0.02f);
        assertEquals(Color.BLUE, bitmap.getPixel(2, 2));
    }

    @Test
    public void cancelledPickClosesWithoutDrawing() {
        SelPicActivity sel = start(SelPicActivity.class);
        Intent pick = shadowOf(sel).getNextStartedActivity();
        // A cancelled pick with no data closes the screen and starts nothing.
        shadowOf(sel).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertTrue(sel.isFinishing());
        assertNull(shadowOf(sel).getNextStartedActivity());
    }

    @Test
    public void pickedFileThatIsNoPictureClosesWithAToast() throws IOException {
        File text = new File(PathUtils.getInternalAppFilesPath(), "picked.txt");
        Files.write(text.toPath(), "no picture".getBytes());
        SelPicActivity sel = start(SelPicActivity.class);
        Intent pick = shadowOf(sel).getNextStartedActivity();
        shadowOf(sel).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        // The text file gets through the pick step. DrawActivity then fails to open it, finishes
        // and shows the open_failure toast.
        DrawActivity draw = Robolectric.buildActivity(DrawActivity.class, shadowOf(sel).getNextStartedActivity()).setup().get();
        assertTrue(draw.isFinishing());
        assertEquals(draw.getString(R.string.open_failure), toast());
    }
}
