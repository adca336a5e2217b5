/*
 * A fragment that inflates one intro layout, chosen by resource id, and carries the login flag
 * into the navigation that starts from the last slide. newInstance stores both values in the
 * argument bundle and onCreate reads them back, so they survive fragment re-creation. Only a tap
 * on the intro3 layout acts. It reads the cached splash ad record and either opens SplashActivity
 * with the login flag wrapped in a bundle extra, or moves on to MainActivity or LoginActivity.
 * Every branch finishes the hosting activity.
 */
package com.lorlaro.healtht.modules.guide.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.SplashActivity;
import com.lorlaro.healtht.common.constants.GJConstant;
import com.lorlaro.healtht.common.views.appintro.LastPageClickCallback;
import com.lorlaro.healtht.modules.login.LoginActivity;
import com.lorlaro.healtht.modules.main.bean.SplashAdBean;
import com.lorlaro.healtht.modules.main.widget.MainActivity;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.ValueUtils;

import java.io.File;

public class SampleSlide extends Fragment {
    private static final String ARG_LAYOUT_RES_ID = "layoutResId";
    /**
     * Stays false when the argument is absent, as with a fragment built by a bare constructor
     * instead of newInstance.
     */
    boolean loginSuccess = false;
    /**
     * Stays 0 when the argument is missing. newInstance always sets it, so slides built there get
     * a real layout.
     */
    private int layoutResId;
    private SplashAdBean mAdBean;
    private LastPageClickCallback mClickCallback;

    public static SampleSlide newInstance(int layoutResId, boolean loginSuccess) {
        SampleSlide sampleSlide = new SampleSlide();

        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_RES_ID, layoutResId);
        args.putBoolean("loginSuccess", loginSuccess);
        sampleSlide.setArguments(args);

        return sampleSlide;
    }

    public void setClickCallback(LastPageClickCallback callback) {
        mClickCallback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey("loginSuccess")) {
            loginSuccess = getArguments().getBoolean("loginSuccess");
        }

        if (getArguments() != null && getArguments().containsKey(ARG_LAYOUT_RES_ID))
            layoutResId = getArguments().getInt(ARG_LAYOUT_RES_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(layoutResId, container, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the other slides do nothing. The test compares resource ids, so any
                // slide built with intro3 would navigate on a tap.
                if (layoutResId == R.layout.intro3) {
                    loadMainActivity();
                }
            }
        });
        return view;
    }

    private void loadMainActivity() {
        // Read fresh on every tap, so the latest stored record decides. A null record or an empty
        // image1 skips the splash entirely.
        mAdBean = ValueUtils.get("SplashAdBean", SplashAdBean.class);
        if (mAdBean != null && !StringUtils.isEmpty(mAdBean.image1)) {
            // The local file name is the text after the last slash. For a/b/c.png the index is 3
            // and imagename is c.png; with no slash the index is -1 and the whole string is kept.
            int lastSlashIndex = mAdBean.image1.lastIndexOf("/");
            String imagename = mAdBean.image1.substring(lastSlashIndex + 1);
            File imagefile = new File(GJConstant.APP_SPLASH + imagename);

            Bundle bundle = new Bundle();
            bundle.putBoolean("loginSuccess", loginSuccess);
            if (mAdBean.show_type == 1) {
                //定屏
                if (imagefile.exists()) {
                    //闪屏
                    Intent intent = new Intent(getContext(), SplashActivity.class);
                    // The login flag travels nested under the bundle key, not as a top-level
                    // extra, so a reader has to unwrap it from there.
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    toNextActivity();
                }
            } else {
                //有效期
                long currenttime = System.currentTimeMillis();
                if (imagefile.exists()) {
                    // Times are seconds, scaled to milliseconds in long arithmetic, and both
                    // bounds are inclusive. With start_time 100 and end_time 200, a time of 150000
                    // ms opens the splash, while 99999 or 200001 falls through to toNextActivity.
                    if (currenttime > mAdBean.end_time * 1000L || currenttime < mAdBean.start_time * 1000L) {
                        //过期
                        toNextActivity();
                    } else {
                        //闪屏
                        Intent intent = new Intent(getContext(), SplashActivity.class);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        getActivity().finish();
                    }
                } else {
                    toNextActivity();
                }
            }

        } else {
            toNextActivity();
        }
    }


    /**
     * Both branches finish the hosting activity, so Back does not reopen
     * the intro.
     */
    private void toNextActivity() {
        if (loginSuccess) {
            startActivity(new Intent(getContext(), MainActivity.class));
            getActivity().finish();
        } else {
            startActivity(new Intent(getContext(), LoginActivity.class));
            getActivity().finish();
        }
    }
}
