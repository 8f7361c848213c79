/*
 * Callers set the static fields before starting this screen. initData reads them once to choose
 * the base picture and the canvas ratio, then adds a DrawView that owns the bitmap being drawn.
 * Swatch clicks change that view's paint, and save compresses the same bitmap to a file and closes
 * the screen. Touches draw straight into the bitmap, so the saved file holds exactly what is
 * shown.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityDrawBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import ty.yy.lj.R;

/**
 * Finger drawing on a template (kind 1, selImg), a blank canvas of ratio bili (kind 2) or an
 * imported picture (kind 3, selUri); save writes the canvas as a PNG into the myDraw folder.
 */
public class DrawActivity extends BaseAc<ActivityDrawBinding> {
    /**
     * Read only in initData: 1 and 3 load a base picture, and any other value gives a blank canvas
     * sized by bili.
     */
    public static int kind;
    /** 1 to 6: 1:1, 3:4, 4:3, 9:16, 16:9, 2:3 (width to height). */
    public static int bili;
    /**
     * Drawable resource id, decoded as the base picture when kind is 1.
     */
    public static int selImg;
    /**
     * Content uri opened as the base picture when kind is 3; SelPicActivity sets it from the
     * picker result.
     */
    public static Uri selUri;
    /**
     * Width over height, indexed by bili minus 1, so on a blank canvas a bili outside 1 to 6
     * throws.
     */
    private static final float[] RATIOS = {1f, 3f / 4, 4f / 3, 9f / 16, 16f / 9, 2f / 3};

    /**
     * Stays null when an imported picture cannot be read, because initData closes the screen
     * before creating it.
     */
    private DrawView drawView;

    @Override
    public int onCreate() {
        return R.layout.activity_draw;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.tvSave.setOnClickListener(this);
        // Every swatch in llColors gets this activity as its click listener, the same as tvSave.
        for (int i = 0; i < mDataBinding.llColors.getChildCount(); i++) {
            mDataBinding.llColors.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        Bitmap base = null;
        if (kind == 1) {
            base = BitmapFactory.decodeResource(getResources(), selImg);
        } else if (kind == 3) {
            try (InputStream in = getContentResolver().openInputStream(selUri)) {
                base = BitmapFactory.decodeStream(in);
                // A stream that decodes to no picture is turned into an IOException, so it takes
                // the same toast-and-close path as a uri that fails to open.
                if (base == null) throw new IOException("not a picture");
            } catch (IOException e) {
                ToastUtils.showShort(R.string.open_failure);
                finish();
                // Returning here skips building a DrawView for a screen that is already closing.
                return;
            }
        }
        // With a picture the canvas takes the picture's shape, e.g. 1080 by 1920 gives 0.5625, so
        // it is not stretched; without one, bili 2 picks RATIOS[1], 0.75.
        float ratio = base != null ? (float) base.getWidth() / base.getHeight() : RATIOS[bili - 1];
        drawView = new DrawView(mContext, base, ratio);
        // The view is match-parent in both directions, but DrawView's onMeasure shrinks it to the
        // ratio and the gravity centers it in flCanvas.
        mDataBinding.flCanvas.addView(drawView, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvSave) {
            save();
        } else {
            // Any clicked view other than tvSave is treated as a swatch, so its background must be
            // a ColorDrawable or the cast throws.
            drawView.paint.setColor(((ColorDrawable) v.getBackground()).getColor());
        }
    }

    /**
     * The file is named after the current time in milliseconds, so saves made in different
     * milliseconds never overwrite each other; mkdirs creates the folder when it is missing.
     */
    private void save() {
        File dir = new File(PathUtils.getInternalAppFilesPath() + "/myDraw");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, System.currentTimeMillis() + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect; the bitmap is written as it
            // stands, base picture plus strokes.
            drawView.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ToastUtils.showShort(R.string.save_failure);
            return;
        }
        ToastUtils.showShort(R.string.save_success);
        // The screen closes only after a successful write; on failure the toast shows and the
        // drawing stays open.
        finish();
    }

    /**
     * The canvas: as large as fits at its ratio, white or the base picture, strokes in paint.
     */
    @SuppressLint("ViewConstructor")
    static class DrawView extends View {
        /**
         * Package-visible so the activity can change its color; with round caps a single point
         * shows as a dot the width of the stroke.
         */
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Bitmap base;
        private final float ratio;
        /**
         * The drawing itself, created on the first non-zero size and read by the activity's save;
         * canvas draws into it.
         */
        private Bitmap bitmap;
        private Canvas canvas;
        /**
         * The previous touch point, where the next line segment starts.
         */
        private float lastX, lastY;

        DrawView(Context context, Bitmap base, float ratio) {
            super(context);
            this.base = base;
            this.ratio = ratio;
            paint.setColor(Color.BLACK);
            // Density converts 8 dp into pixels, e.g. 16 px at density 2.
            paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            int h = MeasureSpec.getSize(heightMeasureSpec);
            // Picks the largest box of the ratio that fits both sizes. For example, 1080 by 1500
            // at 0.75: 1080 is not more than 1125, so h becomes round(1080 / 0.75) = 1440, giving
            // 1080 by 1440.
            if (w > h * ratio) {
                w = Math.round(h * ratio);
            } else {
                h = Math.round(w / ratio);
            }
            setMeasuredDimension(w, h);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // The bitmap is created only once, so a later resize keeps the strokes but does not
            // rescale them; zero sizes are skipped because createBitmap rejects them.
            if (bitmap != null || w == 0 || h == 0) return;
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            // White goes down first, so a blank canvas and any transparent parts of a picture are
            // saved as white instead of clear.
            canvas.drawColor(Color.WHITE);
            // A null source rect takes the whole picture and scales it into the full bitmap;
            // because the ratio already matches, the scale is even up to rounding.
            if (base != null) canvas.drawBitmap(base, null, new Rect(0, 0, w, h), null);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX(), y = event.getY();
            // A press draws a dot; every other action, including the lift, joins the last point to
            // the new one.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                canvas.drawPoint(x, y, paint);
            } else {
                canvas.drawLine(lastX, lastY, x, y, paint);
            }
            lastX = x;
            lastY = y;
            invalidate();
            // Returning true claims the gesture, so the move events keep arriving.
            return true;
        }

        @Override
        protected void onDraw(Canvas c) {
            // The view was sized to match the bitmap, so drawing it at the origin fills the view.
            if (bitmap != null) c.drawBitmap(bitmap, 0, 0, null);
        }
    }
}
