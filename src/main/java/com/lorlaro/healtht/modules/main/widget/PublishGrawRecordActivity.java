/*
 * Composes and publishes a post made of text, either up to nine images or one video, a category, a
 * visibility choice and an optional location. Media arrives from the shooting screen through
 * onActivityResult or from the gallery picker in handleSelectPicture. Both paths fill upList and
 * call upLoadFile for its first entry. Each uploadCallback then advances upPosition, inserts the
 * uploaded item at the front of imageBeanList and starts the next upload until the queue is done.
 * imageBeanList ends with an empty placeholder tile while hasAdd is true. Publishing builds a
 * CreateTeacherArchivesRequest from the uploaded URLs and waits for creatSuccess or creatFailure.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.constants.UMengType;
import com.lorlaro.healtht.common.dialog.DialogUtils;
import com.lorlaro.healtht.common.dialog.entity.SelectEntity;
import com.lorlaro.healtht.common.dialog.listener.DialogSelectListener;
import com.lorlaro.healtht.common.net.coreprogress.listener.ProgressListener;
import com.lorlaro.healtht.common.net.upload.UploadPhotoResponse;
import com.lorlaro.healtht.common.net.upload.UploadPresenterImpl;
import com.lorlaro.healtht.common.views.DialogFragmentWithConfirm;
import com.lorlaro.healtht.common.views.MyEasyRecycleView;
import com.lorlaro.healtht.common.views.MyItemTouchCallback;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.common.views.OnRecyclerItemClickListener;
import com.lorlaro.healtht.common.views.camera.util.FileUtil;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.common.views.easyrecyclerview.manager.NoScroolGridManager;
import com.lorlaro.healtht.event.AddImageClickEvent;
import com.lorlaro.healtht.event.ImageClickEvent;
import com.lorlaro.healtht.event.ImageDelEvent;
import com.lorlaro.healtht.event.PublishZoneEvent;
import com.lorlaro.healtht.event.SelectLocationEvent;
import com.lorlaro.healtht.event.UpdataJkdEvent;
import com.lorlaro.healtht.interfaces.IUploadPresenter;
import com.lorlaro.healtht.interfaces.IUploadView;
import com.lorlaro.healtht.interfaces.OnClickOkListener;
import com.lorlaro.healtht.modules.main.adapter.ImageAdapter;
import com.lorlaro.healtht.modules.main.bean.ImageBean;
import com.lorlaro.healtht.modules.main.bean.MediaEntity;
import com.lorlaro.healtht.modules.main.presenter.CreateTeacherArchivesPresenterImpl;
import com.lorlaro.healtht.modules.main.view.CreatArchivesView;
import com.lorlaro.healtht.modules.main.vo.CreatStudentArcResponse;
import com.lorlaro.healtht.modules.main.vo.CreateTeacherArchivesRequest;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.GlideImageEngine;
import com.lorlaro.healtht.utils.GridSpacingItemDecoration;
import com.lorlaro.healtht.utils.Rom;
import com.lorlaro.healtht.utils.SdCardUtil;
import com.lorlaro.healtht.utils.SelectPictureUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.lorlaro.healtht.utils.VibratorUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.toast.Toaster;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.squareup.otto.Subscribe;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishGrawRecordActivity extends BaseActivity implements View.OnClickListener, IUploadView, CreatArchivesView, MyToolBar.OnBackNavigationIconClickListener, MyItemTouchCallback.OnDragListener {
    @BindView(R.id.recyclerView)
    MyEasyRecycleView recyclerView;

    @BindView(R.id.edit_content)
    EditText edit_content;

    @BindView(R.id.text_num)
    TextView text_num;

    /**
     * Mirrors imageBeanList. After every structural change the code clears the adapter, re-adds
     * the whole list and hands it the list again through setImageBeanList.
     */
    ImageAdapter adapter;
    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;

    /**
     * Holds uploaded media, newest first, followed by a placeholder ImageBean with an empty path
     * that serves as the add tile while hasAdd is true. All size checks count the placeholder, so
     * three photos give a size of 4.
     */
    List<ImageBean> imageBeanList = new ArrayList<>();

    @BindView(R.id.text_1)
    TextView text_1;

    @BindView(R.id.text_2)
    TextView text_2;

    @BindView(R.id.text_3)
    TextView text_3;

    @BindView(R.id.text_publish)
    TextView text_publish;

    @BindView(R.id.ll_action_type)
    LinearLayout ll_action_type;
    @BindView(R.id.ll_location)
    LinearLayout ll_location;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.image_clear_location)
    ImageView image_clear_location;

    @BindView(R.id.ll_type)
    LinearLayout ll_type;

    @BindView(R.id.text_all)
    TextView text_all;
    @BindView(R.id.text_friend)
    TextView text_friend;

    @BindView(R.id.image_type)
    TextView image_type;
    @BindView(R.id.tv_type)
    TextView tv_type;

    private String content;
    /**
     * Holds "1", "2" or "3", matching the selected button among text_1, text_2 and text_3, and is
     * sent unchanged as the request's sub_type.
     */
    private String sub_type = "1";
    /**
     * 0 after text_all is tapped and 1 after text_friend; copied into the request's limit_type.
     */
    private int limit_type = 0;
    /**
     * Server path returned for the first upload of a video batch, which is the frame image. Sent
     * as files when publishing a video.
     */
    private String vidoFristFrame;
    /**
     * Comma-joined image URLs, rebuilt on each publish in image mode.
     */
    private String files;
    private String theLarge;
    private String theThumbnail;
    /**
     * Local path of the video's first-frame image, which is uploaded first and also measured for
     * the aspect ratio at publish time.
     */
    private String vidoFristFrameLocalPath;
    /**
     * Switches between the one-video mode and the nine-image mode. It changes the progress text,
     * the add limits, the empty-post check and the request payload.
     */
    private boolean isVideo = false;
    /**
     * Upload queue for the current batch. In video mode index 0 is the frame image and index 1 is
     * the video, and uploadCallback depends on that order.
     */
    private List<MediaEntity> upList = new ArrayList<>();
    /**
     * Index of the upload in progress within upList; uploadCallback increments it before reading
     * upList, so upPosition - 1 is the item just finished.
     */
    private int upPosition = 0;
    private IUploadPresenter iUploadPresenter;
    private CreateTeacherArchivesPresenterImpl presenter;
    private DialogFragmentWithConfirm dialogFragmentWithConfirm;
    /**
     * True while the last element of imageBeanList is the placeholder. Set to false when the
     * placeholder is dropped because the list is full, and back to true when a deletion restores
     * it.
     */
    boolean hasAdd = true;
    /**
     * Set just before the watcher replaces the text itself, so the callbacks that setText triggers
     * skip the emoji check; onTextChanged clears it again.
     */
    private boolean resetText;
    /**
     * Snapshot of the text taken before each user edit, restored when the edit inserted an emoji.
     */
    private String inputAfterText;
    /**
     * Selection end before the edit, used as the start of the inserted range.
     */
    private int cursorPos;

    /**
     * Location label, longitude and latitude sent with the post; set from SelectLocationEvent and
     * emptied when the location is cleared.
     */
    public String location;
    public String longitude;
    public String latitude;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_publish_graw_record);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setFitsSystemWindows(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // The white bar is sized to cover the status bar plus a 45dp toolbar. For example, if
            // 45dp is 135px and the status bar is 72px, the bar becomes 207px while the toolbar
            // stays 135px.
            rel_tool_bar.getLayoutParams().height = DisplayUtil.dp2px(this, 45) + DisplayUtil.getStatusHeight(this);
            mToolbar.getLayoutParams().height = DisplayUtil.dp2px(this, 45);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new ImageAdapter(this);

        // Seeds the list with the add placeholder (empty path), which must stay the last element
        // while hasAdd is true.
        imageBeanList.add(new ImageBean("", false));
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
    }

    @Override
    protected void initView() {
        super.initView();
        mToolbar.setBackgroundResource(0);
        rel_tool_bar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        // Four-column grid with 3dp spacing that also applies at the edges.
        recyclerView.setLayoutManager(new NoScroolGridManager(this, 4));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DisplayUtil.dp2px(this, 3), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Lets items be reordered by dragging through MyItemTouchCallback over the same adapter;
        // drags are started by hand in onLongClick.
        itemTouchHelper = new ItemTouchHelper(new MyItemTouchCallback(adapter).setOnDragListener(this));
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                // The last position is never dragged, since while hasAdd is true it holds the add
                // placeholder.
                if (vh.getLayoutPosition() != imageBeanList.size() - 1) {
                    itemTouchHelper.startDrag(vh);
                    //获取系统震动服务
                    VibratorUtil.Vibrate(PublishGrawRecordActivity.this, 70);
                }
            }
        });
        // The adapter gets both its items and a reference to imageBeanList.
        adapter.addAll(imageBeanList);
        adapter.setImageBeanList(imageBeanList);
    }


    @Override
    protected void initEvent() {
        mToolbar.setOnBackNavigationIconClickListener(this);
        text_1.setOnClickListener(this);
        text_2.setOnClickListener(this);
        text_3.setOnClickListener(this);
        text_publish.setOnClickListener(this);
        ll_location.setOnClickListener(this);
        image_clear_location.setOnClickListener(this);
        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // Takes the snapshot only for user edits. During a restore, resetText is true, so
                // the snapshot of the pre-emoji text is kept.
                if (s == null) {
                    return;
                }

                if (resetText == false) {
                    cursorPos = edit_content.getSelectionEnd();
                    inputAfterText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s == null) {
                    return;
                }
                int length = s.toString().length();
                // The counter shows the current length against 500, e.g. "12/500".
                text_num.setText(length + "/500");
                if (resetText == false) {
                    // count is the number of inserted characters. Only the newly inserted range is
                    // checked, from cursorPos to cursorPos + count, clamped to the text. Example:
                    // cursor at 5 and a 2-char emoji inserted gives subSequence(5, 7).
                    if (count >= 2) {//表情符号的字符长度最小为2
                        int index = cursorPos + count;
                        if (index > s.length()) {
                            index = s.length();
                        }
                        if (cursorPos > s.length() - 1) {
                            cursorPos = s.length() - 1;
                        }
                        if (cursorPos < 0) {
                            cursorPos = 0;
                        }
                        CharSequence cs = s.subSequence(cursorPos, index);
                        if (StringUtils.containsEmoji(cs.toString())) {
                            // The flag must be set before setText, because setText re-enters this
                            // watcher. That nested onTextChanged sees resetText true, takes the
                            // else branch and clears it, so the restored text is not checked
                            // again.
                            resetText = true;
                            Toast.makeText(PublishGrawRecordActivity.this, "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                            //是表情符号就将文本还原为输入表情符号之前的内容
                            edit_content.setText(inputAfterText);
                            CharSequence text = edit_content.getText();
                            int textLength = text.toString().length();
                            text_num.setText(textLength + "/500");
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                if (text.length() > 0) {
                                    // The cursor goes to the end of the restored text, not back to
                                    // where the emoji was typed.
                                    Selection.setSelection(spanText, text.length());
                                }
                            }
                        }
                    }
                } else {
                    // Runs in the nested callback fired by the restoring setText, so the next real
                    // edit is checked again.
                    resetText = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                boolean del = adapter.getItem(position).del;
            }
        });
        text_all.setOnClickListener(this);
        text_friend.setOnClickListener(this);
    }


    @Override
    public void initPresenter() {
        // Both presenters take this activity as their view and report back through uploadCallback
        // and creatSuccess or creatFailure.
        iUploadPresenter = new UploadPresenterImpl(this);
        presenter = new CreateTeacherArchivesPresenterImpl(this);
    }

    /**
     * Shows a bottom choice between shooting and picking from the gallery. Id 0 checks storage and
     * then goes through camera and audio permissions to MediaShootActivity. Id 1 opens the picker,
     * and its result is turned into an upload queue here.
     */
    private void handleSelectPicture() {
        DialogUtils.createSelectBottom(-1, this, new DialogSelectListener() {
            @Override
            public void select(SelectEntity selectEntity) {
                if (selectEntity.getId() == 0) {
                    // Stays empty when external storage is not mounted, which stops the shooting
                    // path with a toast. Otherwise the archive folder is created if absent.
                    String normalSDCardPath = "";
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        normalSDCardPath = SdCardUtil.getNormalSDCardPath() + "/lorlaro_healtht/Archive/";
                        File path = new File(normalSDCardPath);
                        if (!path.exists()) {
                            path.mkdirs();
                        }
                    }
                    if (StringUtils.isEmpty(normalSDCardPath)) {
                        Toaster.showShort("无法保存照片，请检查SD卡是否挂载");
                        return;
                    }
                    getPermissions();
                } else if (selectEntity.getId() == 1) {
                    // Describes the current items to the picker: one LocalMedia per non-empty
                    // path, typed "video" for medie_type 2 and "image" otherwise. The
                    // placeholder's empty path is skipped.
                    List<LocalMedia> medias = new ArrayList<>();
                    for (ImageBean img : imageBeanList) {
                        if (!StringUtils.isEmpty(img.image_path)) {
                            LocalMedia media = new LocalMedia();
                            media.setMimeType(img.medie_type == 2 ? "video" : "image");
                            media.setRealPath("");
                            medias.add(media);
                        }
                    }
                    SelectPictureUtils.mimeAllSelector(PublishGrawRecordActivity.this, medias, 9, 1, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // Picked entries without a real path are dropped; if none remain,
                            // nothing is queued.
                            List<LocalMedia> mediaList = new ArrayList<>();
                            for (LocalMedia media : result) {
                                if (!StringUtils.isEmpty(media.getRealPath())) {
                                    mediaList.add(media);
                                }
                            }
                            if (mediaList.isEmpty()) {
                                return;
                            }
                            // Starts a fresh queue for this batch. Items already in imageBeanList
                            // stay.
                            upPosition = 0;
                            upList.clear();
                            // Only the first picked item decides the mode. In video mode only that
                            // first file is used.
                            if (PictureMimeType.isHasVideo(mediaList.get(0).getMimeType())) { //视频
                                isVideo = true;
                                //截取视频的第一帧图片
                                String bitMap = FileUtil.getLocalVideoThumbnail(mediaList.get(0).getRealPath());
                                if (StringUtils.isEmpty(bitMap)) {
                                    Toaster.showShort("视频上传失败");
                                    return;
                                }
                                vidoFristFrameLocalPath = bitMap;
                                File file = new File(mediaList.get(0).getRealPath());
                                // 20971520 bytes is 20 × 1024 × 1024, so 20 MB.
                                if (file.length() > 20971520) {
                                    //大于20M
                                    Toaster.showShort("视频文件不能超过20M");
                                    return;
                                }
                                // Queues the frame before the video, which is the order
                                // uploadCallback expects.
                                MediaEntity media = new MediaEntity(vidoFristFrameLocalPath, 2);
                                upList.add(media);
                                MediaEntity mediaVideo = new MediaEntity(mediaList.get(0).getRealPath(), 2);
                                upList.add(mediaVideo);
                                if (upList.size() > 0)
                                    upLoadFile(upList.get(0).getPath());

                            } else {//图片
                                isVideo = false;
                                // Each picked image becomes a type-1 queue entry, uploaded one at
                                // a time in selection order.
                                for (LocalMedia localMedia : mediaList) {
                                    MediaEntity media = new MediaEntity(localMedia.getRealPath(), 1);
                                    media.setMediaType(1);
                                    upList.add(media);
                                }
                                if (upList.size() > 0)
                                    upLoadFile(upList.get(0).getPath());
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                }
            }
        }, "拍摄（照片/视频）", "从手机相册选择");
    }

    /**
     * Dispatches on resultCode, not requestCode. The shooting screen returns 101 for a photo with
     * "path", 102 for a video with "path" and "pathFrame", and 103 for an error with "code".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (resultCode) {
            //照片
            case 101:
                // A shot photo becomes a single-entry queue in image mode.
                String path = data.getStringExtra("path");
                upPosition = 0;
                upList.clear();
                MediaEntity media = new MediaEntity(path, 1);
                upList.add(media);
                isVideo = false;
                showProgress("正在上传图片...");
                upLoadFile(path);
                break;

            //视频
            case 102:
                // A shot video is queued as frame then video, like a picked one.
                String pathFrame = data.getStringExtra("pathFrame");
                String pathVideo = data.getStringExtra("path");
                upPosition = 0;
                upList.clear();
                vidoFristFrameLocalPath = pathFrame;
                MediaEntity mediaFrame = new MediaEntity(vidoFristFrameLocalPath, 2);
                upList.add(mediaFrame);
                MediaEntity mediaVideo = new MediaEntity(pathVideo, 2);
                upList.add(mediaVideo);
                isVideo = true;
                // On Oppo or Vivo devices the video is first compressed to a new mp4 named by the
                // current time in milliseconds. On success the queued video path is swapped for
                // the compressed file. On failure the original is uploaded. Either way the upload
                // starts with the frame.
                if (Rom.isOppo() || Rom.isVivo()) {
                    //执行压缩
                    final String destPath = SdCardUtil.getNormalSDCardPath() + "/lorlaro_sport/music/" + System.currentTimeMillis() + ".mp4";
                    showProgress("正在压缩");
                    VideoCompress.compressVideoHigh(pathVideo, destPath, new VideoCompress.CompressListener() {
                        @Override
                        public void onSuccess() {
                            // The check guards the index-1 access in case the queue has changed
                            // since compression began.
                            if (upList.size() > 1) {
                                upList.get(1).setPath(destPath);
                                upLoadFile(upList.get(0).getPath());
                            }
                        }

                        @Override
                        public void onFail() {
                            if (upList.size() > 0)
                                upLoadFile(upList.get(0).getPath());
                        }

                        @Override
                        public void onProgress(float percent) {
                        }

                        @Override
                        public void onStart() {

                        }
                    });
                } else {
                    if (upList.size() > 0)
                        upLoadFile(upList.get(0).getPath());
                }
                break;
            case 103:
                // A missing "code" defaults to 100, which gives the camera-permission message; any
                // other code gives the generic shooting error.
                int code = data.getIntExtra("code", 100);
                if (code == 100) {
                    Toast.makeText(this, "没有相机权限,请到设置->应用管理 添加本应用的相关权限", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "拍摄出错请重试", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Removes the tapped item from both the list and the adapter. If the placeholder had been
     * dropped because the list was full, it is appended again and the adapter rebuilt. When only
     * the placeholder is left, image mode is restored. Example: [video] with hasAdd false becomes
     * [], then [placeholder] of size 1, so isVideo turns false.
     */
    @Subscribe
    public void subcribeDelImage(final ImageDelEvent deleteImageClickListener){
        imageBeanList.remove(deleteImageClickListener.position);
        adapter.remove(deleteImageClickListener.position);
        if (!hasAdd) {
            hasAdd = true;
            imageBeanList.add(new ImageBean("", false));
            adapter.clear();
            adapter.addAll(imageBeanList);
        }
        if (imageBeanList.size() <= 1) {
            isVideo = false;
        }
    }
    /**
     * Enforces the limits before asking for storage permission and opening the picker. Sizes
     * include the placeholder, so in image mode a size of 10 (nine images plus placeholder) is
     * refused.
     */
    @Subscribe
    public void subcribeAddImage(final AddImageClickEvent clickListener){
        if (isVideo) {
            if (imageBeanList.size() > 1) {
                showToast("最多上传1段视频");
                return;
            }
        } else {
            if (imageBeanList.size() > 9) {
                showToast("最多上传9张图片");
                return;
            }
        }
        readLocationImage();
    }


    /**
     * Images open in the image browser over every item's path. Any other media type plays in
     * VideoActivity from its local path.
     */
    @Subscribe
    public void subcribeClickImage(final ImageClickEvent itemClickListener){
        if (itemClickListener.imageBean.getMedie_type() == 1) {
            Bundle bundle = new Bundle();
            ArrayList<String> sheetList = new ArrayList<>();
            for (int i = 0; i < imageBeanList.size(); i++) {
                sheetList.add(imageBeanList.get(i).image_path);
            }
            // 最后一项是添加按钮时才去掉
            if (hasAdd) {
                sheetList.remove(sheetList.size() - 1);
            }
            bundle.putStringArrayList("sheetList", sheetList);
            bundle.putInt("position", itemClickListener.position);
            MNImageBrowser.with(this)
                    // 配置转场效果
                    .setTransformType(transformType)
                    // 配置指示器效果
                    .setIndicatorType(indicatorType)
                    // 配置是否隐藏指示器
                    .setIndicatorHide(false)
                    // 自定义蒙层
                    .setCustomShadeView(null)
                    // 设置当前位置
                    .setCurrentPosition(itemClickListener.position)
                    // 图片加载引擎
                    .setImageEngine(imageEngine)
                    // 图片引用集合
                    .setImageList(sheetList)
                    // 屏幕方向
                    .setScreenOrientationType(screenOrientationType)
                    .show(itemClickListener.image);
        } else {
            Intent intent = new Intent(PublishGrawRecordActivity.this, VideoActivity.class);
            intent.putExtra("video_url", itemClickListener.imageBean.image_path);
            intent.putExtra("islocal", "yes");
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears the location values and restores the unselected chip text, colour and
            // background.
            case R.id.image_clear_location:
                location = "";
                longitude = "";
                latitude = "";
                tv_location.setText("所在位置");
                tv_location.setTextColor(Color.parseColor("#446BEC"));
                image_clear_location.setVisibility(View.GONE);
                ll_location.setBackgroundResource(R.drawable.bg_location_chip_light_blue);
                break;
            case R.id.ll_location:
                // Opens LocationActivity after location permission; the chosen place returns as a
                // SelectLocationEvent.
                getLocationPermissions();
                break;
            // Category buttons: tapping the already-selected one does nothing, otherwise it is
            // highlighted and the other two are reset.
            case R.id.text_1:
                if (!sub_type.equals("1")) {
                    sub_type = "1";
                    setBlue(text_1);
                    setWhite(text_2);
                    setWhite(text_3);
                }

                break;
            case R.id.text_2:
                if (!sub_type.equals("2")) {
                    sub_type = "2";
                    setBlue(text_2);
                    setWhite(text_1);
                    setWhite(text_3);
                }
                break;
            case R.id.text_3:
                if (!sub_type.equals("3")) {
                    sub_type = "3";
                    setBlue(text_3);
                    setWhite(text_1);
                    setWhite(text_2);
                }
                break;
            // Visibility buttons are restyled on every tap, even when already selected.
            case R.id.text_all:
                limit_type = 0;
                setBlue(text_all);
                setWhite(text_friend);
                break;
            case R.id.text_friend:
                limit_type = 1;
                setBlue(text_friend);
                setWhite(text_all);
                break;
            case R.id.text_publish:
                content = edit_content.getText().toString();
                // Since && binds tighter than ||, this reads: empty text and no attachment. In
                // image mode that means a size of at most 1 (only the placeholder); in video mode
                // it means a size of 0.
                if (StringUtils.isEmpty(content) && (imageBeanList.size() <= 1 && !isVideo || imageBeanList.size() <= 0 && isVideo)) {
                    showToast("请填写内容或添加附件");
                    return;
                }

                CreateTeacherArchivesRequest createTeacherArchivesRequest = new CreateTeacherArchivesRequest();
                createTeacherArchivesRequest.content = content;
                createTeacherArchivesRequest.sub_type = sub_type;
                createTeacherArchivesRequest.limit_type = limit_type;
                createTeacherArchivesRequest.location = location;
                createTeacherArchivesRequest.longitude = longitude;
                createTeacherArchivesRequest.latitude = latitude;
                // True when there is an attachment, using the same counts as the empty check
                // above.
                if (imageBeanList.size() > 0 && isVideo || imageBeanList.size() > 1 && !isVideo) {
                    // 视频取首帧图，图片取第一张，计算宽高比
                    String setThumbnailImage;
                    if (isVideo) {
                        setThumbnailImage = vidoFristFrameLocalPath;
                    } else {
                        // Index 0 is the most recently uploaded image, since uploads are inserted
                        // at the front.
                        setThumbnailImage = imageBeanList.get(0).image_path;
                    }
                    if (!StringUtils.isEmpty(setThumbnailImage) && new File(setThumbnailImage).exists()) {
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        // Decoding with inJustDecodeBounds reads only the dimensions; a 1080 ×
                        // 1920 image gives height = "1080:1920". It is skipped when the file no
                        // longer exists.
                        opts.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(setThumbnailImage, opts);
                        createTeacherArchivesRequest.height = opts.outWidth + ":" + opts.outHeight;
                    }

                    if (isVideo) {
                        // For a video, files carries the uploaded frame and video carries the
                        // first item's URL.
                        createTeacherArchivesRequest.files = vidoFristFrame;
                        createTeacherArchivesRequest.video = imageBeanList.get(0).image_url;
                    } else {
                        StringBuilder sb = new StringBuilder();
                        for (ImageBean imageBean : imageBeanList) {
                            if (!StringUtils.isEmpty(imageBean.image_url)) {
                                sb.append(imageBean.image_url);
                                sb.append(",");
                            }
                        }
                        files = sb.toString();
                        // Drops the trailing comma, e.g. "a,b," becomes "a,b". Items with an empty
                        // image_url are not joined.
                        files = files.substring(0, files.length() - 1);
                        createTeacherArchivesRequest.files = files;
                    }
                }
                showProgress("正在发布,请稍后");
                // The outcome arrives in creatSuccess or creatFailure, which close the progress
                // shown above.
                presenter.createArchives(createTeacherArchivesRequest);
                break;
            default:
                break;
        }
    }

    /**
     * Selected style; every style method reapplies 8dp vertical padding after setting the
     * background.
     */
    public void setBlue(TextView textView) {

        textView.setBackgroundResource(R.drawable.border_item_checked);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setPadding(0, DisplayUtil.dp2px(this, 8), 0, DisplayUtil.dp2px(this, 8));

    }

    public void setWhite(TextView textView) {
        textView.setBackgroundResource(R.drawable.border_item_no_checked);
        textView.setTextColor(Color.parseColor("#446BEC"));
        textView.setPadding(0, DisplayUtil.dp2px(this, 8), 0, DisplayUtil.dp2px(this, 8));
    }

    /**
     * Disabled style, which also turns off clicks on the view.
     */
    public void setBlack(TextView textView) {
        textView.setEnabled(false);
        textView.setBackgroundResource(R.drawable.border_item_unenable_checked);
        textView.setTextColor(Color.parseColor("#808080"));
        textView.setPadding(0, DisplayUtil.dp2px(this, 8), 0, DisplayUtil.dp2px(this, 8));
    }

    /**
     * Shows which item is uploading, e.g. upPosition 0 gives "第1张". The upload runs only when the
     * file exists. A failure is posted to handler as message 0.
     */
    public void upLoadFile(String path) {
        File file = new File(path);
        if (isVideo) {
            showProgress("正在上传视频");
        } else {
            showProgress("正在上传第" + (upPosition + 1) + "张图片");
        }
        if (file.exists()) {
            iUploadPresenter.upload(file, new ProgressListener() {
                @Override
                public void onProgress(long bytesWrite, long contentLength, boolean done, Object tag) {

                }

                @Override
                public void failed() {
                    handler.sendEmptyMessage(0);
                }

            });
        }
    }

    /**
     * Handles one finished upload and either starts the next or ends the batch. In video mode the
     * first response is the frame, and its server path is stored. The second response adds the
     * video item at the front; from [placeholder] that gives size 2, so the placeholder is removed
     * and hasAdd becomes false. In image mode each response is inserted at index 0, so a batch A,
     * B ends as [B, A, placeholder].
     */
    @Override
    public void uploadCallback(UploadPhotoResponse uploadPhotoResponse) {
        if (isVideo) {
            upPosition++;
            //第一张是首帧图
            if (upPosition - 1 == 0) {
                vidoFristFrame = uploadPhotoResponse.img_path;
            } else {
                ImageBean imageBean = new ImageBean(upList.get(upPosition - 1).getPath(), uploadPhotoResponse.img_path, true);
                imageBean.setMedie_type(upList.get(upPosition - 1).getMediaType());
                imageBeanList.add(0, imageBean);
                if (imageBeanList.size() == 2) {
                    hasAdd = false;
                    imageBeanList.remove(1);
                }
                adapter.clear();
                adapter.addAll(imageBeanList);
                adapter.setImageBeanList(imageBeanList);
            }
        } else {
            upPosition++;
            ImageBean imageBean = new ImageBean(upList.get(upPosition - 1).getPath(), uploadPhotoResponse.img_path, true);
            imageBean.setMedie_type(upList.get(upPosition - 1).getMediaType());
            imageBeanList.add(0, imageBean);
            adapter.clear();
            adapter.addAll(imageBeanList);
            adapter.setImageBeanList(imageBeanList);
        }
        // When the queue is done a list of 10 means nine images plus the placeholder, so the
        // placeholder at index 9 is dropped. Otherwise the next queued file is uploaded.
        if (upPosition >= upList.size()) {
            hideProgressSuccess("上传成功");
            if (imageBeanList.size() == 10) {
                hasAdd = false;
                imageBeanList.remove(9);
                adapter.clear();
                adapter.addAll(imageBeanList);
                adapter.setImageBeanList(imageBeanList);
            }

        } else {
            upLoadFile(upList.get(upPosition).getPath());
        }
    }

    @Override
    public void uploadWithTagCallback(UploadPhotoResponse model, Object tag) {

    }

    @Override
    public void uploadWithTagCallbackError(Object tag) {

    }

    @Override
    public void creatSuccess(CreatStudentArcResponse mCreatStudentArcResponse) {
        // Code 0 means success. The reward event carries jkd_num and marks a published post. The
        // toast mentions the reward only when add_jkd_num is above 0. After 1000 ms a
        // PublishZoneEvent is posted and the screen closes. Any other code shows the server's msg.
        if (mCreatStudentArcResponse.code == 0) {
            CommonUtils.getCountByUmeng(this, UMengType.TeacherCirclePublishNewMessage);
            UpdataJkdEvent mUpdataJkdEvent = new UpdataJkdEvent();
            mUpdataJkdEvent.jkd_num = mCreatStudentArcResponse.getData().getJkd_num();
            mUpdataJkdEvent.is_publish_zone  = true;
            sendEvent(mUpdataJkdEvent);
            if (mCreatStudentArcResponse.getData().add_jkd_num > 0) {
                hideProgress();
                showToast("完成发布动态，获得+" + mCreatStudentArcResponse.getData().add_jkd_num + "健康豆");
            } else {
                hideProgressSuccess("发布成功");
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendEvent(new PublishZoneEvent());
                    finish();
                }
            }, 1000);
        } else {
            hideProgressFailure(mCreatStudentArcResponse.msg);
        }
    }

    @Override
    public void creatFailure() {
        hideProgressFailure("发布失败");
    }

    /**
     * The toolbar back icon and the system back button both ask for confirmation; the screen
     * closes only when OK is pressed.
     */
    @Override
    public void onBackNavigationIconClick() {
        showDialog();
    }

    private void showDialog() {
        // The dialog is built once and reused on later back presses.
        if (dialogFragmentWithConfirm == null) {
            dialogFragmentWithConfirm = new DialogFragmentWithConfirm();
            dialogFragmentWithConfirm.setMessage("是否确定退出？");
            dialogFragmentWithConfirm.setOnClickOkListener(new OnClickOkListener() {
                @Override
                public void onCLickOk(String type) {
                    finish();
                }
            });
        }
        DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithConfirm, fragmentManager, "Confirm");
    }

    @Override
    public void onBackPressed() {
        showDialog();
    }

    /**
     * Builds a hint whose first four characters, "icon", are drawn as an image aligned to the text
     * baseline.
     */
    private void initEdittext() {
        ImageSpan span = new ImageSpan(this, R.mipmap.grow_wirte, ImageSpan.ALIGN_BASELINE);

        SpannableString spanString = new SpannableString("icon 请输入内容");

        spanString.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        edit_content.setHint(spanString);
    }

    /**
     * Used both for the camera and audio permission request and as the request code when starting
     * MediaShootActivity.
     */
    private final int GET_PERMISSION_REQUEST = 100;

    private final int GET_LOCATION_PERMISSION_REQUEST = 1101;
    private final int GET_EXTERNAL_STORAGE_PERMISSION_REQUEST = 1102;

    private ItemTouchHelper itemTouchHelper;

    @Override
    public void onFinishDrag() {

    }

    /**
     * From Android 6.0 on, both audio and camera are requested if either is missing, and the
     * answer arrives in onRequestPermissionsResult; otherwise the shooting screen opens at once.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
            //判断是否已经赋予权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //申请授权
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST);
            } else {
                //说明已经获取到录音和摄像头权限了
                goToMediaForResult();
            }
        } else {
            //这个说明系统版本在6.0之下，不需要动态获取权限。
            goToMediaForResult();
        }
    }

    /**
     * Same pattern for coarse and fine location, ending in LocationActivity.
     */
    private void getLocationPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
            //判断是否已经赋予权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //申请授权
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, GET_LOCATION_PERMISSION_REQUEST);
            } else {
                //说明已经获取到位置权限了
                gotoLocation();
            }
        } else {
            //这个说明系统版本在6.0之下，不需要动态获取权限。
            gotoLocation();
        }
    }

    /**
     * Same pattern for storage read and write, ending in handleSelectPicture.
     */
    private void readLocationImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
            //判断是否已经赋予权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //申请授权
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, GET_EXTERNAL_STORAGE_PERMISSION_REQUEST);
            } else {
                //说明已经获取到读写文件权限了
                handleSelectPicture();
            }
        } else {
            //这个说明系统版本在6.0之下，不需要动态获取权限。
            handleSelectPicture();
        }
    }


    /**
     * Tells the shooting screen what it may capture. With existing media it follows the first
     * item's type (images or video only). With only the placeholder, both are allowed.
     */
    private void goToMediaForResult() {
        Intent intent_media = new Intent(this, MediaShootActivity.class);
        if (imageBeanList != null && imageBeanList.size() > 1) {
            if (imageBeanList.get(0).getMedie_type() == 1) {
                intent_media.putExtra("mediaType", "onlyPic");
            } else {
                intent_media.putExtra("mediaType", "onlyVideo");
            }
        } else {
            intent_media.putExtra("mediaType", "canBoth");
        }
        startActivityForResult(intent_media, GET_PERMISSION_REQUEST);
    }

    private void gotoLocation() {
        toActivity(LocationActivity.class);
    }

    /**
     * The storage case needs at least two results with the first granted. The location case needs
     * the first granted. The camera case checks index 0 for audio and index 1 for the camera,
     * matching the request array, and stops at the first refusal with a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == GET_EXTERNAL_STORAGE_PERMISSION_REQUEST) {
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //可以读取文件了
                handleSelectPicture();
            } else {
                showToast("没有读取文件权限,请到设置->应用管理 添加本应用的相关权限");
            }
        }
        if (requestCode == GET_LOCATION_PERMISSION_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //可以读取位置了
                gotoLocation();
            } else {
                Toast.makeText(this, "没有读取位置权限,请到设置->应用管理 添加本应用的相关权限", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == GET_PERMISSION_REQUEST && grantResults.length >= 1) {
            boolean isRecord = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (!isRecord) {
                showToast("没有录音权限,请到设置->应用管理 添加本应用的相关权限");
                return;
            }
            boolean isCanmer = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (!isCanmer) {
                showToast("没有相机权限,请到设置->应用管理 添加本应用的相关权限");
                return;
            }
            goToMediaForResult();
        }
    }

    /**
     * 用于多张图间距
     *
     * @param textView
     * @param position
     */
    public void setTagViewPadding(TextView textView, int position) {
        if (position <= 4) {
            textView.getLayoutParams().width = DisplayUtil.dp2px(this, 75);
        }
    }

    /**
     * Status 0 uses "city·address" with the coordinates and the selected chip style. Status 1
     * clears everything like the clear button. Status 2 uses the city alone with the coordinates.
     * Any other status is ignored.
     */
    @Subscribe
    public void SelectLocationEvent(SelectLocationEvent loactionChangedEvent){
        if(loactionChangedEvent.locationBean.statu == 0){
            location =  loactionChangedEvent.city + "·" + loactionChangedEvent.locationBean.address;
            longitude = String.valueOf(loactionChangedEvent.locationBean.log);
            latitude = String.valueOf(loactionChangedEvent.locationBean.lat);
            tv_location.setText(location);
            tv_location.setTextColor(Color.parseColor("#FFFFFF"));
            image_clear_location.setVisibility(View.VISIBLE);
            ll_location.setBackgroundResource(R.drawable.gj_bg_corner_8_blue);
        }else if (loactionChangedEvent.locationBean.statu == 1){
            location =  "";
            longitude = "";
            latitude = "";
            tv_location.setText("所在位置");
            tv_location.setTextColor(Color.parseColor("#446BEC"));
            image_clear_location.setVisibility(View.GONE);
            ll_location.setBackgroundResource(R.drawable.bg_location_chip_light_blue);
        }else if (loactionChangedEvent.locationBean.statu  == 2){
            location =  loactionChangedEvent.city;
            longitude = String.valueOf(loactionChangedEvent.locationBean.log);
            latitude = String.valueOf(loactionChangedEvent.locationBean.lat);
            tv_location.setText(location);
            tv_location.setTextColor(Color.parseColor("#FFFFFF"));
            image_clear_location.setVisibility(View.VISIBLE);
            ll_location.setBackgroundResource(R.drawable.gj_bg_corner_8_blue);
        }
    }

    /**
     * Created while the activity is constructed, so handleMessage runs on that thread's looper.
     * Message 0 from a failed upload closes the progress with a failure notice.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    hideProgressFailure("上传失败");
                    break;
            }
        }
    };

    public void upArchives(){

    }

    /**
     * Image browser settings used in subcribeClickImage: default transition, numeric indicator,
     * portrait orientation and a Glide-based engine.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    private ImageEngine imageEngine = new GlideImageEngine();


}
