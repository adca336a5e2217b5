/*
 * Runs a pitch test screen. It starts and binds a playback service for the file named in the
 * launch bundle. Once connected, it draws a chart of system notes and of the user notes that hit
 * them, parsed from the bundled JSON. A background thread polls the play position every 2 ms while
 * playing and sends messages to UIhandle, which scrolls the PitchView. Play taps and seek-bar
 * drags pause or seek the player and move the chart. The threads share needShow, running,
 * startTime, currentMediaPosition and mCurrentSrcollX. relese stops the service at most once,
 * guarded by isBound.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextSwitcher;

import butterknife.Bind;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.pitch.MusicPitchSystemBean;
import com.lorlaro.healtht.common.views.pitch.MusicPitchUserBean;
import com.lorlaro.healtht.common.views.pitch.MusicSystemBean;
import com.lorlaro.healtht.common.views.pitch.MusicSystemJBean;
import com.lorlaro.healtht.common.views.pitch.PitchPlayMusicService;
import com.lorlaro.healtht.common.views.pitch.PitchView;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.utils.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 音高测试界面
 */
public class PitchActivity extends BaseActivity implements Runnable, SeekBar.OnSeekBarChangeListener {

	@Bind(R.id.pv_view)
	PitchView mPitchView;
	@Bind(R.id.tv_music_duration)
	TextSwitcher mTextSwitcher;
	@Bind(R.id.iv_music_state)
	ImageView iv_music_state;
	@Bind(R.id.sb_proess)
	SeekBar mSeekBar;
	@Bind(R.id.iv_back)
	ImageView iv_back;
	// 更新音乐时长ui
	public static final int UPDATE_UI = 1;
	// 音乐结束后更新视图
	public static final int UPDATE_END = 2;
	// 音高随音乐走动
	public static final int UPDATE_SCO = 3;
	// 音乐文件创建失败
	public static final int CREAT_ERROR = 4;
	// 画布时间和滚动距离成正比
	private float itemSrcollenght = 0.4f;
	// 每次拖动的起始位置
	private float mCurrentSrcollX;
	// 定时器的间隔时间
	private int timeUint = 2;
	// 音乐总时长
	private long mMusicDuration;
	// 音乐播放控制对象
	private PitchPlayMusicService.MusicBinder mMusicController;
	/**
	 * Positions in milliseconds are formatted as elapsed minutes and seconds; UTC keeps the local
	 * offset out, so 75000 ms shows as 01:15.
	 */
	SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
	{
		timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
	}
	private Thread mThread;
	private MyConn mConn;
	private boolean isBound;
	private Intent mIntent;
	private String json;
	// ac的UI恢复
	public Handler UIhandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Dispatches on msg.what; the polling thread and the service connection only send
			// messages, and all view changes happen here on the main thread.
			if (msg.what == UPDATE_UI) {
				updateUi();
			} else if (msg.what == UPDATE_SCO) {
				// Scroll equals 0.4 px per ms since play started, plus the offset where playback
				// resumed. For example, pausing at 1000 ms stores 400, and 500 ms after resuming
				// the scroll is 0.4*500+400 = 600, the same as 0.4*1500.
				int time = (int) (System.currentTimeMillis() - startTime);
				if (needShow) {
					mPitchView.scrollTo((int) (itemSrcollenght * time + mCurrentSrcollX), 0);
				} else {
					mPitchView.scrollTo((int) mCurrentSrcollX, 0);
				}
			} else if (msg.what == UPDATE_END) {
				// Resets the playback UI to the start: play icon, scroll offset, seek bar and
				// player position all go back to 0.
				iv_music_state.setImageResource(R.mipmap.music_play);
				mCurrentSrcollX = 0;
				startTime = 0;
				mSeekBar.setProgress(0);
				mMusicController.setPosition(0);
				mPitchView.scrollTo(0, 0);
			} else if (msg.what == CREAT_ERROR) {
				Toast.makeText(PitchActivity.this, "初始化文件失败", Toast.LENGTH_SHORT).show();
				// finish is posted 500 ms later instead of being called at once.
				UIhandle.postDelayed(new Runnable() {
					@Override
					public void run() {
						finish();
					}
				}, 500);
			}
		}
	};
	/**
	 * Loop flag for the polling thread; onStop and relese clear it to end the loop.
	 */
	private boolean running;
	long startTime = 0;
	/**
	 * True only while playing; it gates both the polling work and the moving scroll in UPDATE_SCO.
	 */
	boolean needShow = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must be called before any content view is set, so this window setup
		// runs ahead of super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//隐藏顶部状态栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//兼容虚拟按键
		Window _window = getWindow();
		ColorDrawable bg=new ColorDrawable(Color.parseColor("#000000"));
		_window.setBackgroundDrawable(bg);
		WindowManager.LayoutParams params = _window.getAttributes();
		params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		_window.setAttributes(params);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initData() {
		super.initData();
		// The launch intent must carry a Bundle under "bundle"; without one, getBundleExtra
		// returns null and the next line throws.
		Bundle bundleExtra = getIntent().getBundleExtra("bundle");
		String fileName = bundleExtra.getString("fileName");
		json = bundleExtra.getString("json");
		mConn = new MyConn();
		mIntent = new Intent(this, PitchPlayMusicService.class);
		mIntent.putExtra("fileName", fileName);
		// The service is started and then bound. isBound keeps whether binding succeeded, so
		// relese unbinds only in that case.
		startService(mIntent);
		isBound = bindService(mIntent, mConn, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void initView() {
		super.initView();
		mTextSwitcher.setInAnimation(this, android.R.anim.fade_in);
		mTextSwitcher.setOutAnimation(this, android.R.anim.fade_out);
	}

	@Override
	protected void initEvent() {
		mSeekBar.setOnSeekBarChangeListener(this);
		iv_music_state.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps are ignored until the service is connected and its player reports it can be
				// used.
				if (mMusicController == null || !mMusicController.playCanUse()) {
					return;
				}
				if (mMusicController.getPlayerState()) {
					needShow = false;
					iv_music_state.setImageResource(R.mipmap.music_play);
					mMusicController.pause();
					// Stores the paused position as a scroll offset (ms * 0.4) so that UPDATE_SCO
					// resumes scrolling from this point.
					mCurrentSrcollX = mMusicController.getPosition() * itemSrcollenght;
				} else {
					needShow = true;
					iv_music_state.setImageResource(R.mipmap.music_stop);
					mMusicController.play();
					startTime = System.currentTimeMillis();
				}
			}
		});
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				relese();
				finish();
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A new polling thread starts on each onStart; the thread from an earlier start ends once
		// onStop clears running.
		mThread = new Thread(this);
		mThread.start();
	}

	/**
	 * 更新UI界面数据等
	 */
	private void updateUi() {
		// Seek bar max is the duration in ms, so progress values are play positions in ms.
		mSeekBar.setMax((int) mMusicDuration);
		MusicSystemBean data = JsonUtils.deserialize(json, MusicSystemBean.class);
		List<String> labels = new ArrayList<String>();
		labels.add("C");
		labels.add("D");
		labels.add("E");
		labels.add("F");
		labels.add("G");
		labels.add("A");
		labels.add("B");

		List<MusicPitchSystemBean> systemBeanList = data.xml;
		List<MusicPitchUserBean> userBeanList = data.user;
		List<MusicSystemJBean> JBeanList = new ArrayList<>();
		List<MusicPitchUserBean> rightBeanList = new ArrayList<>();

		// Splits system notes into runs of equal j, starting from j = 1. A run is added when a
		// later note's j differs, and the last run is added after the loop. For example, j values
		// 1,1,2,2,3 add the runs [0,2), [2,4) and [4,5).
		// Runs are subList views of systemBeanList.
		int startP = 0;
		// J starts at 1, so if the first note's j is not 1, an empty run [0,0) is added first; j
		// values 2,2 give runs [0,0) and [0,2). An empty list adds no run.
		int J = 1;
		int size = systemBeanList.size();
		for (int i = 0; i < size; i++) {
			MusicPitchSystemBean musicPitchSystemBean = systemBeanList.get(i);
			if (musicPitchSystemBean.j != J) {
				List<MusicPitchSystemBean> subList = systemBeanList.subList(startP, i);
				startP = i;
				J = musicPitchSystemBean.j;
				MusicSystemJBean musicSystemJBean = new MusicSystemJBean();
				musicSystemJBean.PList = subList;
				JBeanList.add(musicSystemJBean);
			}
		}
		if (startP < size) {
			MusicSystemJBean lastJBean = new MusicSystemJBean();
			lastJBean.PList = systemBeanList.subList(startP, size);
			JBeanList.add(lastJBean);
		}

		int userSize = userBeanList.size();
		// A user note counts as right when its n matches a system note and its t lies in [ts, te],
		// both ends included. The loops compare every pair, so a user note inside two matching
		// system notes is added twice.
		for (int i = 0; i < size; i++) {
			MusicPitchSystemBean musicPitchSystemBean = systemBeanList.get(i);
			for (int j = 0; j < userSize; j++) {
				MusicPitchUserBean musicPitchUserBean = userBeanList.get(j);
				if (musicPitchSystemBean.n == musicPitchUserBean.n && musicPitchUserBean.t <= musicPitchSystemBean.te && musicPitchUserBean
						.t >= musicPitchSystemBean.ts) {
					rightBeanList.add(musicPitchUserBean);
				}
			}
		}
		// Hands the chart its duration, the seven note labels C to B, the runs of system notes and
		// the matched user notes.
		mPitchView.setCanvasData(mMusicDuration, labels, JBeanList, rightBeanList);
	}

	@Override
	protected void onStop() {
		// Only ends polling here; the service stays bound until relese runs.
		running = false;
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		relese();
		super.onDestroy();
	}

	/**
	 * relese can run from the back button, the back key and onDestroy; after the first call only
	 * running is reset, because isBound is then false.
	 */
	private void relese() {
		running = false;
		if (isBound) {
			unbindService(mConn);
			stopService(mIntent);
			isBound = false;
		}
	}


	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_pitch);
	}

	@Override
	public void initPresenter() {
	}

	// 调用该方法会不断调用
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only drags by the user are handled; setProgress calls from the polling thread pass
		// fromUser false and skip this block.
		if (fromUser) {
			if (mMusicController != null && mMusicController.getPlayerState()) {
				mMusicController.pause();
				needShow = false;
				iv_music_state.setImageResource(R.mipmap.music_play);
			}
			// 移动的距离=总画布长度乘以（当前进度-进度起始值）除以（进度结束值-进度起始值）
			mCurrentSrcollX = (mPitchView.getTotalCanvasLength() * progress) / mSeekBar.getMax();
			mPitchView.scrollTo((int) mCurrentSrcollX, 0);
			Date date = new Date(progress);
			String time = timeFormat.format(date);
			mTextSwitcher.setCurrentText(time);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Recomputes the offset from the final progress and seeks the player there; playback stays
		// paused until the play image is tapped.
		mCurrentSrcollX = (mPitchView.getTotalCanvasLength() * seekBar.getProgress()) / mSeekBar.getMax();
		if (mMusicController != null) {
			mMusicController.setPosition(seekBar.getProgress());
		}
	}

	@Override
	public void run() {
		running = true;
		try {
			while (running) {
				// Does work only while connected and playing; otherwise the loop just sleeps.
				if (mMusicController != null && needShow) {
					// Written here on the polling thread and read by the runnable posted to
					// mTextSwitcher on the main thread.
					currentMediaPosition = mMusicController.getPosition();
					UIhandle.sendEmptyMessage(UPDATE_SCO);
					// When playback has finished, clearing needShow stops further polling, and
					// UPDATE_END resets the UI to the start.
					if (mMusicController.playFinish()) {
						needShow = false;
						UIhandle.sendEmptyMessage(UPDATE_END);
					}
					mSeekBar.setProgress((int) currentMediaPosition);
					mTextSwitcher.post(new Runnable() {
						@Override
						public void run() {
							Date date = new Date(currentMediaPosition);
							String time = timeFormat.format(date);
							mTextSwitcher.setCurrentText(time);
						}
					});
				}
				// Sleeps timeUint ms between polls; an interrupt lands in the catch and ends the
				// loop.
				Thread.sleep(timeUint);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	long currentMediaPosition = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Releases the service first; super then handles the back key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			relese();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 和service的关联类
	 */
	private class MyConn implements ServiceConnection {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mMusicController = (PitchPlayMusicService.MusicBinder) service;
			// 播放控制方法判断是否成功
			if (mMusicController.playCanUse()) {
				// The duration is stored before UPDATE_UI is sent, so updateUi sets the seek bar
				// max from it.
				mMusicDuration = mMusicController.getMusicDuration();
				UIhandle.sendEmptyMessage(UPDATE_UI);
			} else {
				UIhandle.sendEmptyMessage(CREAT_ERROR);
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// Cleared so the click handler, seek handlers and polling loop skip the controller
			// after a disconnect.
			mMusicController = null;
		}
	}
}
