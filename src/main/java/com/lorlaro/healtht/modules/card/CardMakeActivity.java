/*
 * Writes a student's id_card string onto sector 2 of a tapped NFC card through MCReader, then
 * reports the card to the server. initData reads the intent extras, checks NFC and prepares the
 * PendingIntent that onResume uses for foreground dispatch. Each tapped card arrives through
 * onNewIntent, which records its card_id and passes the tag to NfcUtils. Tapping submit runs
 * writeTag, which loads std.keys and tests keys on a worker thread in createKeyMap. On success,
 * writeBlock runs back on the main thread and calls updateView(2) to upload card_id and system_no.
 * The mFirstSector, mLastSector and mProgressStatus fields are shared between writeTag, the worker
 * thread and the main-thread callback.
 */
package com.lorlaro.healtht.modules.card;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.bluetooth.utils.BlueToothDataDecodeUtils;
import com.lorlaro.healtht.common.nfc.MCReader;
import com.lorlaro.healtht.common.nfc.NfcUtils;
import com.lorlaro.healtht.common.views.DialogFragmentWithSingleConfirm;
import com.lorlaro.healtht.http.StuMakeHttp;
import com.lorlaro.healtht.http.listener.HttpCallBack;
import com.lorlaro.healtht.modules.personal.event.AddStudentSuccessEvent;
import com.lorlaro.healtht.utils.ClickableSpanUtils;
import com.lorlaro.healtht.utils.DialogHelp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CardMakeActivity extends BaseActivity {

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.tv_sure)
    TextView tv_sure;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_info)
    TextView tv_info;

    @BindView(R.id.ll_success)
    LinearLayout ll_success;

    @BindView(R.id.iv_pic)
    ImageView iv_pic;

    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    /**
     * id_card and system_no come from the launching intent; card_id stays null until processIntent
     * sees a tag, and later taps overwrite it.
     */
    String id_card, card_id, system_no;
    DialogFragmentWithSingleConfirm dialogFragmentWithConfirm;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_card_make);
    }

    @Override
    protected void initData() {
        super.initData();
        id_card = getIntent().getStringExtra("id_card");
        system_no = getIntent().getStringExtra("system_no");
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // Both checks show a type 0 dialog whose button opens NFC settings; setup continues
        // anyway, and onResume and onPause skip dispatch when the adapter is null.
        if (nfcAdapter == null) {
            showDialog(0, "检测到手机设备设备不支持NFC功能");
        }else if (!nfcAdapter.isEnabled()){
            showDialog(0, "检测到手机设备未打开NFC功能");
        }
        // With SINGLE_TOP, a tag found while this screen is in front reaches this instance through
        // onNewIntent; FLAG_MUTABLE lets the system add the tag extras to the intent.
        pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        // Must run before writeTag, which looks up std.keys with NfcUtils.getFile and aborts if no
        // keys load.
        NfcUtils.copyStdKeysFiles(this);
    }

    private void showDialog(int type, String msg) {
        dialogFragmentWithConfirm = DialogFragmentWithSingleConfirm.newInstance(msg, "提示",
                type==0?"前往打开":"我知道了");
        dialogFragmentWithConfirm.setOnSingleConfirmClickListener(new DialogFragmentWithSingleConfirm.OnSingleConfirmClickListener() {
            @Override
            public void onConfirmClick(String input) {
                // Type 0 sends the user to system NFC settings; any other type closes the
                // activity.
                if (type == 0) {
                    startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                }else{
                    finish();
                }
            }
        });
        DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithConfirm, fragmentManager, "Confirm");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        super.initView();
        updateView(0);

    }

    /**
     * Runs only through updateView(2) after a successful write. Success swaps the submit button
     * for the confirm button, shows the success panel and posts AddStudentSuccessEvent; failure
     * returns to the waiting state so the card can be written again.
     */
    public void uploadStuMakeCardStatus(){
        showProgress();
        StuMakeHttp.getInstance().uploadStuMakeCardStatus(card_id,system_no,new HttpCallBack(){
            @Override
            public void onSuccess(Object data) {
                tv_submit.setEnabled(false);
                tv_submit.setVisibility(View.GONE);
                tv_sure.setVisibility(View.VISIBLE);
                ll_success.setVisibility(View.VISIBLE);
                hideProgress();
                sendEvent(new AddStudentSuccessEvent());
            }

            @Override
            public void onFailure(String msg) {
                hideProgressFailure(msg);
                updateView(0);
            }
        });
    }


    @Override
    public void initPresenter() {
        tv_submit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                writeTag();
            }
        });
        tv_sure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    /**
     * Type 0 resets to the waiting text and enables submit, type 1 disables submit while writing,
     * and type 2 leaves the views alone and starts the upload; other values do nothing.
     */
    public void updateView(int type) {
        if (type == 0) {
            tv_submit.setEnabled(true);
            tv_info.setText("请将对应的姓名和学号的学生健康卡");
            tv_info.append(ClickableSpanUtils.getSpannableStringByColor("#408CFF","靠近手机顶部或正面摄像头位置的NFC读头"));
            tv_info.append("读到卡片信息后请暂时不要移开您的卡片");
            tv_title.setText("“等待制卡”");
            iv_pic.setImageResource(R.drawable.ic_card_make_tip);
        } else if (type == 1) {
            tv_submit.setEnabled(false);
            tv_info.setText("请暂时不要移开您的卡片");
            tv_title.setText("“正在制卡”");
            iv_pic.setImageResource(R.drawable.ic_card_make_tip2);
        } else if (type == 2) {
            uploadStuMakeCardStatus();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Foreground dispatch enabled in onResume delivers cards tapped while this screen is
        // visible to this method.
        processIntent(intent);
    }

    private void processIntent(Intent intent) {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        Log.e("ssssss", "sss");
        // Without EXTRA_TAG, card_id keeps its earlier value, but treatAsNewTag is still called
        // with the intent.
        if (tag != null) {
            card_id = NfcUtils.processIntent(tag).card_id;
        }
        NfcUtils.treatAsNewTag(intent, this);
    }

    private void writeTag() {
        updateView(1);
        // Returns null unless a card has been recorded through treatAsNewTag, so the user must tap
        // the card before pressing submit.
        MCReader reader = NfcUtils.checkForTagAndCreateReader(this);
        if (reader == null) {
            updateView(0);
            return;
        }
        List<File> fileList = new ArrayList<File>();

        File file = NfcUtils.getFile(this, "std.keys");
        if (file.exists()) {
            fileList.add(file);
        }
        int loadedKeys = reader.setKeyFile(
                fileList.toArray(new File[0]), this);
        // No key loaded means nothing to authenticate with, so the reader is closed and the view
        // goes back to waiting.
        if (loadedKeys < 1) {
            reader.close();
            updateView(0);
            return;
        }

        // Limits key-map building to sector 2, the only sector writeBlock uses.
        NfcUtils.setKeyMapRange(mFirstSector, mLastSector);

        // Starting at -1 keeps the worker loop running at least once, because -1 is below
        // mLastSector (2).
        mProgressStatus = -1;
        createKeyMap(reader, this);
    }

    int mFirstSector = 2;
    int mLastSector = 2;
    int mProgressStatus;
    /**
     * Bound to the main looper so the callback posted from the worker thread can update views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Builds the key map on a background thread, then writes the block on success.
     *
     * @param reader
     * @param context
     */
    private void createKeyMap(final MCReader reader, final Context context) {

        // Key testing talks to the card, so it runs off the main thread; mProgressStatus is
        // written here and read in the posted callback.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop runs while the returned progress is below mLastSector; for example, a
                // return of 2 ends it and lets the write go ahead, while -1 breaks out as a
                // failure.
                while (mProgressStatus < mLastSector) {
                    mProgressStatus = reader.buildNextKeyMapPart();
                    if (mProgressStatus == -1) {
                        break;
                    }
                }
                // Update UI
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        if (mProgressStatus != -1) {
                            writeBlock(reader);
                            return;
                        }
                        if (mProgressStatus == -1) {
                            // On failure the reader is closed and the key-map range is reset to
                            // -1, -1 before returning to the waiting state.
                            reader.close();
                            NfcUtils.setKeyMapRange(-1, -1);
                            updateView(0);
                            Toast.makeText(context,
                                    R.string.info_key_map_error, Toast.LENGTH_LONG).show();
                        } else {
                            updateView(0);
                            NfcUtils.setKeyMapRange(-1, -1);
                        }
                    }
                });
            }
        });

        t.start();
    }

    private void writeBlock(MCReader reader) {
        if (reader == null) {
            return;
        }
        // Must match the sector given to setKeyMapRange, or getKeyMap has no entry for it.
        int sectorIndex = 2;
        Timber.e("id_card:"+id_card);
        // Two 16-byte blocks hold 32 hex characters each, so at most 64 fit. For example, 20 hex
        // characters are padded to 64 and split into characters 0 to 31 for block 0 and 32 to 63
        // for block 1.
        String id = BlueToothDataDecodeUtils.convertStringToHex(id_card);
        // Index 0 is passed with false and index 1 with true to writeBlock; the whole entry is
        // null when no key was found for the sector.
        byte[][] key = reader.getKeyMap().get(sectorIndex);
        List<String> dataList = new ArrayList<>();
        if (id.length() <= 64) {// 写入两个块，共64个十六进制字符
            id = BlueToothDataDecodeUtils.padString(id, 64);
            dataList.add(id.substring(0, 32));
            dataList.add(id.substring(32));
            if (key == null) {
                reader.close();
                Toast.makeText(this, R.string.info_write_fail, Toast.LENGTH_LONG).show();
                updateView(0);
                return;
            }
            int writeStatus = -1;
            int nKeyB = -1;
            int nKeyA = -1;
            // Blocks are numbered inside the sector, so the data goes to blocks 0 and 1 of sector
            // 2.
            int blockIndex = 0;
            // Each block is tried with key B (true) and then key A (false). The loop stops at the
            // first block that neither key writes, so nKeyA and nKeyB hold that block's results.
            for (String data : dataList) {
                Log.e("data", data);
                byte[] byteData = BlueToothDataDecodeUtils.hexStringToByte(data);
                if (key[1] != null) {
                    nKeyB = reader.writeBlock(sectorIndex, blockIndex, byteData, key[1],
                            true);
                }
                if (key[0] != null) {
                    nKeyA = reader.writeBlock(sectorIndex, blockIndex, byteData, key[0], false);
                }
                if (nKeyA != 0 && nKeyB != 0) {
                    break;
                }
                blockIndex++;
            }
            reader.close();
            // The loop breaks only when both keys fail, so a 0 here means every block was written;
            // 2 is reported as a block outside the sector, and anything else as a write error.
            // nKeyA and nKeyB are not reset between blocks.
            if (nKeyA == 0 || nKeyB == 0) {
                writeStatus = 0;
            } else if (nKeyA == 2 || nKeyB == 2) {
                writeStatus = 2;
            } else {
                writeStatus = -1;
            }
            if (writeStatus != -1) {
                if (writeStatus != 2) {
                    updateView(2);
                    return;
                }
                Toast.makeText(this, R.string.info_block_not_in_sector, Toast.LENGTH_LONG)
                        .show();
                updateView(0);
                return;
            }
            Toast.makeText(this, R.string.info_error_writing_block, Toast.LENGTH_LONG).show();
            updateView(0);
            return;
        }
        // Reached when the hex form of id_card is longer than 64 characters.
        Toast.makeText(this, R.string.info_error_writing_maxsize, Toast.LENGTH_LONG)
                .show();
        updateView(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dispatch is enabled only while resumed and disabled again in onPause, so cards go to
        // this screen only while it is in front.
        if (nfcAdapter != null)
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (nfcAdapter != null)
            nfcAdapter.disableForegroundDispatch(this);
    }
}
