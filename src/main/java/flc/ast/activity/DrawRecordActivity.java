/*
 * Shows the drawings saved under the app's internal "myDraw" folder in a two-column grid. The user
 * can share one drawing, save it to the public album or delete it, or delete them all. initView
 * builds the adapter and both dialogs once, and initData then loads the file list through getData.
 * Tapping an item's more icon stores its path in selPath and opens the bottom dialog; share, save
 * and delete all read selPath, so it must be set before they run. Each deletion ends by calling
 * getData, which reloads the list and switches between the two bound views depending on whether
 * any file is left.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import e.m_2;

import flc.ast.BaseAc;
import flc.ast.adapter.DrawRecordAdapter;
import flc.ast.databinding.ActivityDrawRecordBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

import ty.yy.lj.R;

public class DrawRecordActivity extends BaseAc<ActivityDrawRecordBinding> {

    /**
     * Holds the file paths as strings; onItemChildClick reads the selected path back from it by
     * position.
     */
    private DrawRecordAdapter recordAdapter;
    private Dialog myMoreDialog;
    private Dialog myClearDialog;
    /**
     * Paths from the last getData call; delete() removes every file named here, so this list must
     * match the folder's current contents.
     */
    private List<String> listShow = new ArrayList<>();
    /**
     * Path picked through an item's more icon; it starts empty, is overwritten on each pick and is
     * not cleared after a delete.
     */
    private String selPath = "";

    /**
     * Rebuilds listShow from the folder, listing only its direct children (the false argument
     * turns off recursion) in the order set by the comparator. When no file is found the adapter
     * is not updated and keeps its old rows, but its host view is hidden and the other bound view
     * is shown instead.
     */
    private void getData() {
        listShow.clear();
        String filePath = PathUtils.getInternalAppFilesPath() + "/myDraw";
        File fileDir = FileUtils.getFileByPath(filePath);
        Comparator<File> comparator = new m_2();
        ArrayList<File> files = (ArrayList<File>) FileUtils.listFilesInDir(fileDir, false, comparator);
        if (files.size() > 0) {
            for (File file : files) {
                listShow.add(file.getPath());
            }
        }
        if (listShow.size() > 0) {
            recordAdapter.setList(listShow);
            mDataBinding.d.setVisibility(View.VISIBLE);
            mDataBinding.c.setVisibility(View.GONE);
        } else {
            mDataBinding.d.setVisibility(View.GONE);
            mDataBinding.c.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the confirm-all dialog once; setCancelable(false) means it closes only through its
     * two image buttons, both routed to onClickCallback. The width is 80% of the screen, for
     * example 864 px on a 1080 px wide display.
     */
    private void clearDialog() {
        myClearDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_clear, null);
        myClearDialog.setContentView(inflate);
        myClearDialog.setCancelable(false);
        Window window = myClearDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(p);
        ImageView leftImg = inflate.findViewById(R.id.ivDialogClearCancel);
        ImageView rightImg = inflate.findViewById(R.id.ivDialogClearRight);
        TextView dialogText = inflate.findViewById(R.id.tvDialogClearText);
        dialogText.setText(R.string.dialog_clear_text2);
        leftImg.setOnClickListener(this);
        rightImg.setOnClickListener(this);
    }

    /**
     * Deletes every file in listShow. A loading dialog is shown, the work starts after 500 ms, the
     * deletions run in the background through RxUtil, and accept reloads the list before hiding
     * the loading dialog.
     */
    private void delete() {
        showDialog(getString(R.string.delete_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // The result of each FileUtils.delete call is ignored, so a file that
                        // could not be removed simply shows up again after the reload.
                        for (String path : listShow) {
                            FileUtils.delete(path);
                        }
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        getData();
                        dismissDialog();
                    }
                });
            }
        }, 500);
    }

    /**
     * Same delayed background pattern as delete(), but removes only the file at selPath, then
     * hides the loading dialog and reloads the list.
     */
    private void deletePicture() {
        showDialog(getString(R.string.delete_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileUtils.delete(selPath);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        getData();
                    }
                });
            }
        }, 500);
    }

    /**
     * Builds the per-item action dialog once, anchored to the bottom and 90% of the screen wide
     * (972 px on a 1080 px display). Because gravity is BOTTOM, p.y lifts it 80 px above the
     * bottom edge. All four labels report to onClickCallback.
     */
    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(inflate);
        myMoreDialog.setCancelable(false);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.9);
        p.y = 80;
        window.setAttributes(p);
        TextView tvDialogMoreShare = inflate.findViewById(R.id.tvDialogMoreShare);
        TextView tvDialogMoreSave = inflate.findViewById(R.id.tvDialogMoreSave);
        TextView tvDialogMoreDelete = inflate.findViewById(R.id.tvDialogMoreDelete);
        TextView tvDialogMoreCancel = inflate.findViewById(R.id.tvDialogMoreCancel);
        tvDialogMoreShare.setOnClickListener(this);
        tvDialogMoreSave.setOnClickListener(this);
        tvDialogMoreDelete.setOnClickListener(this);
        tvDialogMoreCancel.setOnClickListener(this);
    }

    /**
     * Copies the file at selPath into public storage through FileP2pUtil on a background thread,
     * then hides the loading dialog and shows a toast.
     */
    private void saveToAlbum() {
        showDialog(getString(R.string.save_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateImgToPublic(mContext, selPath);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_to_album);
                    }
                });
            }
        }, 500);
    }

    /**
     * 分享
     *
     * @param path 图片路径
     */
    private void sharePicture(String path) {
        // UriUtil turns the file path into a Uri, which is sent with ACTION_SEND as an image
        // stream through a system chooser.
        Uri imageUri = UriUtil.path2Uri(mContext, path);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_draw_record;
    }

    @Override
    public void initView() {
        mDataBinding.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.d.setLayoutManager(new GridLayoutManager(mContext, 2));
        recordAdapter = new DrawRecordAdapter();
        mDataBinding.d.setAdapter(recordAdapter);
        // Only the more icon in each row is registered for child clicks, so onItemChildClick fires
        // only for that icon.
        recordAdapter.addChildClickViewIds(R.id.ivDrawRecordItemMore);
        recordAdapter.setOnItemChildClickListener(this);
        mDataBinding.b.setOnClickListener(this);
        // Both dialogs are created here so that later clicks only show them and never build them
        // again.
        moreDialog();
        clearDialog();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivDrawRecordItemMore:
                // This must run before the dialog is shown, because share, save and delete all use
                // selPath.
                selPath = recordAdapter.getItem(position);
                myMoreDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivDrawRecordDelete:
                myClearDialog.show();
                break;
            case R.id.ivDialogClearCancel:
                myClearDialog.dismiss();
                break;
            // The confirm button closes this dialog first, then delete() shows its own loading
            // dialog.
            case R.id.ivDialogClearRight:
                myClearDialog.dismiss();
                delete();
                break;
            case R.id.tvDialogMoreShare:
                myMoreDialog.dismiss();
                sharePicture(selPath);
                break;
            case R.id.tvDialogMoreSave:
                myMoreDialog.dismiss();
                saveToAlbum();
                break;
            case R.id.tvDialogMoreDelete:
                myMoreDialog.dismiss();
                deletePicture();
                break;
            case R.id.tvDialogMoreCancel:
                myMoreDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        getData();
    }
}
