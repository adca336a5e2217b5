/*
 * Runs a face check-in screen: while a Bluetooth peer is connected, camera frames go to a face
 * detector, and one second after the first frame a frontal face is captured, mirrored, saved as a
 * JPEG and uploaded. After the upload it sends "a2" over Bluetooth, and the peer's comma-separated
 * replies drive the rest. A "b2" reply carries a record id, a school id and a status, and leads to
 * a server face match (or a manual student search) and an "a3,<system_no>" message. A "b3" reply
 * gives the assigned slot or an error code. The flags isStartCountDown, isStartFace, isConnect and
 * isHandProcess and the uploaded url are shared by these callbacks, and updateView switches the
 * panels among five numbered states.
 */
package com.lorlaro.healtht.modules.face;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.bluetooth.BluetoothMainService;
import com.lorlaro.healtht.common.constants.GJConstant;
import com.lorlaro.healtht.common.face.FaceUtils;
import com.lorlaro.healtht.common.views.DialogFragmentWithConfirm;
import com.lorlaro.healtht.db.bean.FaceVerifyEntity;
import com.lorlaro.healtht.event.BleSendMsgResultEvent;
import com.lorlaro.healtht.event.BluetoothConnectStatusEvent;
import com.lorlaro.healtht.http.FaceHttp;
import com.lorlaro.healtht.http.PublicHttp;
import com.lorlaro.healtht.http.listener.HttpCallBack;
import com.lorlaro.healtht.interfaces.OnClickCancleListener;
import com.lorlaro.healtht.interfaces.OnClickOkListener;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.ImageUtils;
import com.google.mlkit.vision.face.Face;
import com.king.mlkit.vision.camera.AnalyzeResult;
import com.king.mlkit.vision.camera.BaseCameraScan;
import com.king.mlkit.vision.camera.CameraScan;
import com.king.mlkit.vision.face.analyze.FaceDetectionAnalyzer;
import com.squareup.otto.Subscribe;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

public class FaceRecognitionActivity extends BaseActivity {
    /**
     * 相机扫描
     */
    private CameraScan<List<Face>> mCameraScan;
    @BindView(R.id.previewView)
    PreviewView previewView;
    @BindView(R.id.iv_face)
    ImageView  iv_face;
    @BindView(R.id.iv_face_progress)
    ImageView  iv_face_progress;
    @BindView(R.id.tv_student_name)
    TextView tv_student_name;
    @BindView(R.id.ll_ble_connect)
    LinearLayout ll_ble_connect;
    @BindView(R.id.iv_ble_state)
    ImageView  iv_ble_state;
    @BindView(R.id.tv_ble_name)
    TextView  tv_ble_name;
    @BindView(R.id.tv_loca_ble_name)
    TextView tv_loca_ble_name;

    @BindView(R.id.ll_info_load)
    LinearLayout ll_info_load;
    @BindView(R.id.ll_info_success)
    LinearLayout ll_info_success;
    @BindView(R.id.sv_info_fail)
    NestedScrollView sv_info_fail;
    @BindView(R.id.tv_location_num)
    TextView tv_location_num;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * One-shot timer of one second; its onFinish sets isStartFace, so face checks begin only a
     * second after detection is armed.
     */
    private CountDownTimer countDownTimer;
    /**
     * Gates the face check in the analyzer callback; it is cleared whenever detection is re-armed
     * and set only by the timer.
     */
    boolean isStartFace=false;



    @BindView(R.id.tv_fail)
    TextView tv_fail;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_face_recognition);
    }
    @Override
    protected void initData() {
        super.initData();
    }
    /**
     * While this is false, the next analyzer result starts the countdown and sets it back to true,
     * so the timer starts once per arming. State 0 sets it true, so no countdown starts while
     * disconnected.
     */
    boolean isStartCountDown=true;
    @Override
    protected void initView() {
        super.initView();
        // isConnect starts false, so this call changes nothing and never reaches updateView, which
        // needs the mCameraScan created a few lines below.
        updateBleConenctState(false);
        //创建顺时针旋转动画
        rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.image_rotate);
        initCameraScan();
        BluetoothMainService.get().init(FaceRecognitionActivity.this);
        // 防止在休眠时自动锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        tv_loca_ble_name.setText("本机蓝牙名称："+BluetoothMainService.get().getBle_name());
    }
    @Override
    protected void initEvent() {
        tv_submit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startFace();
            }
        });
        countDownTimer=new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                isStartFace=true;
            }
        };
        // Manual path: marks the request as hand-processed and asks the peer with "a2". The later
        // "b2" reply then opens a student search instead of matching an uploaded face.
        tv_more.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if(isConnect){
                    isHandProcess=true;
                    BluetoothMainService.get().sendBluetoothMsg("a2");
                }else{
                    showToast(" 请先连接蓝牙");
                }
            }
        });
    }

    /**
     * Called from the submit button, which is enabled only in states 3 and 4. State 1 turns
     * analysis back on and clears both flags, so the next frame restarts the countdown.
     */
    public void startFace(){
        updateView(1);
        isStartFace=false;
        isStartCountDown=false;
    }

    public void initCameraScan(){
        // 创建相机扫描对象
        mCameraScan= createCameraScan(previewView)
                // 设置自动进行分析
                .setAnalyzer(new FaceDetectionAnalyzer())
                // 设置分析结果监听器
                .setOnScanResultCallback(new CameraScan.OnScanResultCallback<List<Face>>() {

                    @Override
                    public void onScanResultCallback(AnalyzeResult<List<Face>> result) {
                        // The first result after arming starts the timer once, posted to the
                        // view's thread.
                        if(!isStartCountDown){
                            isStartCountDown=true;
                            iv_face_progress.post(new Runnable() {
                                @Override
                                public void run() {
                                    countDownTimer.start();
                                    Timber.e("开始倒计时");
                                }
                            });
                        }
                        if(isStartFace){
                            // 判断人脸数据中的任意一个人脸是否被正方向拍摄，可通过 FaceUtils.isFrontFace(Face) 实现判断。
                            boolean isFront = false;
                            // isFront becomes true if any detected face passes
                            // FaceUtils.isFrontFace. With no faces the loop leaves it false, and
                            // the frame is ignored.
                            for (Face face : result.getResult()) {
                                if (FaceUtils.isFrontFace(face,result.getBitmap())) {
                                    isFront = true;
                                }
                            }
                            if (isFront) {
                                // Analysis stops before the upload so that later frames cannot
                                // capture and upload again. Only state 1 turns it back on.
                                getCameraScan().setAnalyzeImage(false);
                                Timber.e("获取到人脸数据: %s", result.getResult().size());
                                // The saved file holds the mirrored bitmap, while iv_face shows
                                // the unmirrored frame.
                                Bitmap bitmap=flipImageHorizontal(result.getBitmap());
                                if(iv_face!=null){
                                    iv_face.setVisibility(View.VISIBLE);
                                    iv_face.setImageBitmap(result.getBitmap());
                                }
                                String path= GJConstant.FACE_PATH+"IMG_FACE_"+System.currentTimeMillis()+".jpg";
                                try {
                                    ImageUtils.saveImageToSD(path,bitmap,100);
                                    sportTeamVerifyFace(path);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    CrashReport.postCatchedException(e);
                                    failureMsg("文件保存失败");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Shows the spinner state and uploads the saved image. On success it stores the image's URL
     * for the later face match and, if connected, sends "a2" as an automatic (not hand-processed)
     * request. Without a connection the URL is only stored.
     */
    public void sportTeamVerifyFace(String localPath){
        updateView(2);
        PublicHttp.getInstance().uploadFileLog(localPath, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String uploadedUrl) {
                url=uploadedUrl;
                if(isConnect){
                    isHandProcess=false;
                    BluetoothMainService.get().sendBluetoothMsg("a2");
                }
            }
            @Override
            public void onFailure(String message) {
                failureMsg(message);
            }
        });
    }
    @BindView(R.id.tv_more)
    TextView tv_more;
    /**
     * Reached when the peer answers "b2" with code 200, or when the switch dialog is confirmed.
     * The school id from the device must equal the logged-in school, or the request fails without
     * contacting the server. A manual request opens StudentSearchActivity with request code 1. An
     * automatic one matches the stored url and, on success, shows the name and sends
     * "a3,<system_no>", which the peer answers with "b3".
     */
    public void sportTeamFaceIdentifyMatch(String record_id,String schoolId){
        if(AppContext.getInstance().getLoginInfoFromDb().getSchool_id().equals(schoolId)){
            if(isHandProcess){
                toActivityForResult(StudentSearchActivity.class,1);
            }else{
                FaceHttp.getInstance().mobileHealthFaceIdentifyMatch(record_id, schoolId, url, new HttpCallBack<FaceVerifyEntity>() {
                    @Override
                    public void onSuccess(FaceVerifyEntity faceVerifyBaseBean) {
                        tv_student_name.setText(faceVerifyBaseBean.getName());
                        BluetoothMainService.get().sendBluetoothMsg("a3,"+faceVerifyBaseBean.getSystem_no());
                    }
                    @Override
                    public void onFailure(String message) {
                        failureMsg(message);
                    }
                });
            }
        }else{
            failureMsg("学校与体测管家的学校不一样");
        }

    }
    /**
     * Turns a peer status code into a message: 301 and 303 to 308 have fixed texts, and anything
     * else, e.g. 500, becomes "500未知错误". Codes 200 and 302 never reach here from the "b2" handler,
     * which handles them first.
     */
    public void failureMsg(int code){
        String msg="";
        if(code==301){
            msg="没有空余的位置";
        }else if(code==303){
            msg="学生系统账号为空";
        }else if(code==304){
            msg="学生信息不存在";
        }else if(code==305){
            msg="学生年级或者性别不符合该项目";
        }else if(code==306){
            msg="学生已存在列表";
        }else if(code==307){
            msg="跟体测管家录入的信息冲突，重新录入";
        }else if(code==308){
            msg="测试中无法添加学生";
        }else{
            msg=code+"未知错误";
        }
        failureMsg(msg);
    }

    /**
     * Failure state 4 shows the message and enables submit as a retry.
     */
    public void failureMsg(String message){
        updateView(4);
        tv_fail.setText(message);
    }
    /**
     * setScale(-1, 1) maps x to -x and the translate adds the width, so x goes to width - x. In a
     * 640-pixel-wide frame, x = 10 lands at 630. The result is a mirrored bitmap of the same size.
     */
    private Bitmap flipImageHorizontal(Bitmap bitmap) {
        // 创建Matrix对象
        Matrix matrix = new Matrix();
        // 设置缩放比例，水平翻转
        matrix.setScale(-1, 1);
        // 将翻转后的图像平移回可见区域
        matrix.postTranslate(bitmap.getWidth(), 0);
        // 用Matrix对象生成新的Bitmap对象
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
    /**
     * 开始
     */
    public void startCamera() {
        if (mCameraScan != null)mCameraScan.startCamera();
    }
    /**
     * 释放相机
     */
    private void releaseCamera() {
        if (mCameraScan != null)mCameraScan.release();
    }
    /**
     * Binds the scanner to this activity and previewView; results arrive through the callback set
     * in initCameraScan.
     */
    public CameraScan<List<Face>> createCameraScan(PreviewView previewView) {
        return new BaseCameraScan<>(activity, previewView);
    }
    public CameraScan<List<Face>> getCameraScan(){
        return mCameraScan;
    }

    /**
     * Besides 0 and 1, state 2 means uploading or verifying, 3 success and 4 failure; any other
     * value changes nothing. Every branch calls getCameraScan(), so this must not run before
     * initCameraScan.
     */
    public void updateView(int workIng){
        //0 连接失败
        if(workIng==0){
            getCameraScan().setAnalyzeImage(false);
            // Keeps analyzer callbacks from starting the countdown while disconnected.
            isStartCountDown=true;
            ll_info_load.setVisibility(View.GONE);
            ll_info_success.setVisibility(View.GONE);
            sv_info_fail.setVisibility(View.GONE);
            iv_face_progress.clearAnimation();
            iv_face.setVisibility(View.GONE);
            tv_submit.setEnabled(false);
            iv_face_progress.setVisibility(View.GONE);
        }else if (workIng==1){//蓝牙已连接
            // Re-arms detection: analysis is turned on and both flags are cleared, so the next
            // frame starts the one-second countdown.
            getCameraScan().setAnalyzeImage(true);
            isStartFace=false;
            isStartCountDown=false;
            tv_submit.setEnabled(false);
            ll_info_load.setVisibility(View.VISIBLE);
            ll_info_success.setVisibility(View.GONE);
            sv_info_fail.setVisibility(View.GONE);
            iv_face.setVisibility(View.GONE);
            iv_face_progress.clearAnimation();
            iv_face_progress.setVisibility(View.GONE);
        }else if (workIng==2){
            getCameraScan().setAnalyzeImage(false);
            ll_info_load.setVisibility(View.VISIBLE);
            ll_info_success.setVisibility(View.GONE);
            sv_info_fail.setVisibility(View.GONE);
            iv_face.setVisibility(View.VISIBLE);
            iv_face_progress.setVisibility(View.VISIBLE);
            iv_face_progress.startAnimation(rotateAnimation);
            tv_submit.setEnabled(false);
        }else if (workIng==3){
            getCameraScan().setAnalyzeImage(false);
            ll_info_load.setVisibility(View.GONE);
            ll_info_success.setVisibility(View.VISIBLE);
            sv_info_fail.setVisibility(View.GONE);
            iv_face_progress.clearAnimation();
            iv_face_progress.setVisibility(View.GONE);
            // Submit is enabled only here and in state 4, letting the user start the next capture.
            tv_submit.setEnabled(true);
        }else if(workIng==4){
            getCameraScan().setAnalyzeImage(false);
            ll_info_load.setVisibility(View.GONE);
            ll_info_success.setVisibility(View.GONE);
            sv_info_fail.setVisibility(View.VISIBLE);
            iv_face_progress.clearAnimation();
            iv_face_progress.setVisibility(View.GONE);
            tv_submit.setEnabled(true);
        }

    }

    /**
     * Acts only when the value changes, so repeated events with the same status do not reset the
     * screen. Connecting re-arms detection through state 1.
     */
    public void updateBleConenctState(boolean isConnect){
        if(this.isConnect!=isConnect){
            this.isConnect=isConnect;
            if(isConnect){
                //连接成功
                updateView(1);
                ll_ble_connect.setBackgroundResource(R.drawable.bg_device_conenct_green);
                iv_ble_state.setImageResource(R.drawable.ic_ble_connect_success);
                tv_ble_name.setTextColor(Color.parseColor("#21D28C"));
                tv_ble_name.setText("连接成功");
            }else{
                updateView(0);
                //正在等待连接
                ll_ble_connect.setBackgroundResource(R.drawable.bg_device_conenct_red);
                iv_ble_state.setImageResource(R.drawable.ic_ble_connect_fail);
                tv_ble_name.setTextColor(Color.parseColor("#FF6A6A"));
                tv_ble_name.setText("等待连接中...");
            }
        }
    }
    /**
     * Same as updateBleConenctState but without the change check. onResume uses it, so the screen
     * is reset to state 0 or 1 on every resume even when the status is unchanged.
     */
    public void updateBleConenctState2(boolean isConnect){
        this.isConnect=isConnect;
        if(isConnect){
            //连接成功
            updateView(1);
            ll_ble_connect.setBackgroundResource(R.drawable.bg_device_conenct_green);
            iv_ble_state.setImageResource(R.drawable.ic_ble_connect_success);
            tv_ble_name.setTextColor(Color.parseColor("#21D28C"));
            tv_ble_name.setText("连接成功");
        }else{
            updateView(0);
            //正在等待连接
            ll_ble_connect.setBackgroundResource(R.drawable.bg_device_conenct_red);
            iv_ble_state.setImageResource(R.drawable.ic_ble_connect_fail);
            tv_ble_name.setTextColor(Color.parseColor("#FF6A6A"));
            tv_ble_name.setText("等待连接中...");
        }
    }
    Animation rotateAnimation;
    boolean isConnect=false;

    /**
     * True when the request came from the tv_more button. It decides whether a "b2" reply opens
     * the student search or runs the face match.
     */
    public boolean isHandProcess=false;
    @Subscribe
    public void subBluetoothConnectStatusEvent(BluetoothConnectStatusEvent event) {
        updateBleConenctState(event.isConnect);
    }

    @Subscribe
    public void subBleSendMsgResultEvent(BleSendMsgResultEvent event) {
        // Messages are comma-separated; "b1,<name>" shows the peer's name.
        if(event.msg.startsWith("b1")){
            tv_ble_name.setText(event.msg.split(",")[1]);
        }else if (event.msg.startsWith("b2")){
            //人脸识别
            String [] params=event.msg.split(",");
            // The format is "b2,<record_id>,<schoolId>,<code>": 200 goes on to the match, 302 asks
            // whether to switch students, and any other code shows the mapped error.
            String record_id=params[1];
            String schoolId=params[2];
            int code=Integer.parseInt(params[3]);
            if(code==200){
                sportTeamFaceIdentifyMatch(record_id,schoolId);
            }else if(code==302){//更换学生
                subShowHealthReportDialog(record_id,schoolId);
            }else{
                failureMsg(code);
            }
        }else if(event.msg.startsWith("b3")){
            // The format is "b3,<code>". Codes below 100 are a position: 99 means the waiting
            // queue, and others are shown one-based, e.g. 0 as "1号". Codes of 100 and above are
            // errors.
            String [] params=event.msg.split(",");
            int code=Integer.parseInt(params[1]);
            if(code<100){
                updateView(3);
                if(code==99){
                    tv_location_num.setText("待测队列");
                }else{
                    tv_location_num.setText(""+(code+1)+"号");
                }
            }else{
                failureMsg(code);
            }
        }

    }

    /**
     * Stores the latest ids in fields because the listener is created only with the first dialog.
     * OK re-runs the match with those ids, school check included, and Cancel re-arms detection.
     * The dialog cannot be dismissed without choosing.
     */
    public void subShowHealthReportDialog(String  record_id, String schoolId){
        // The dialog is built once and reused on later calls; its OK reads the latest record.
        switchRecordId=record_id;
        switchSchoolId=schoolId;
        if(dialogFragmentWithConfirm==null){
            dialogFragmentWithConfirm= DialogHelp.newInstance(
                    "当前学生正在测试是否切换学生",
                    "确定", "取消",
                    new OnClickOkListener() {
                        @Override
                        public void onCLickOk(String value) {
                            sportTeamFaceIdentifyMatch(switchRecordId,switchSchoolId);
                        }
                    }, new OnClickCancleListener() {
                        @Override
                        public void onClickCancle(String value) {
                            updateView(1);
                        }
                    },"reportError");
            dialogFragmentWithConfirm.setCancelable(false);
        }

        DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithConfirm, getSupportFragmentManager(), "reportError");
    }

    DialogFragmentWithConfirm dialogFragmentWithConfirm=null;
    /**
     * Pending ids read by the switch dialog's OK button.
     */
    String switchRecordId, switchSchoolId;
    @Override
    public void initPresenter() {

    }

    /**
     * URL of the uploaded face image, set by the upload callback and read by the face match.
     */
    String url;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the student search started with request code 1 returns here. Its name and system_no
        // end the same way as a face match, with "a3,<system_no>".
        if (resultCode == RESULT_OK) {
            if(requestCode==1){
                String name=data.getStringExtra("name");
                String  system_no=data.getStringExtra("system_no");
                tv_student_name.setText(name);
                BluetoothMainService.get().sendBluetoothMsg("a3,"+system_no);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is released in onPause and restarted here. The peripheral server is then
        // started, and the screen is set again from the current Bluetooth status.
        startCamera();//继续分析
        BluetoothMainService.get().startPeripheralServer();
        updateBleConenctState2(BluetoothMainService.get().bleStatus);
    }
    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps onFinish from running after the activity is destroyed.
        iv_face_progress.clearAnimation();
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }

    }
}
