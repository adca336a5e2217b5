package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Test support for the older homework, exam and message screens: finds a list row by the text it shows. */
final class LegacyScreenViews {

    private LegacyScreenViews() {
    }

    /** The shown TextView whose text contains the given words, or null. */
    static TextView findText(View view, String words) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(words)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a list's 没有更多了 footer shows: it asked for its next page and got an empty one. */
    static boolean listEnded(View root) {
        TextView end = findText(root, "没有更多了");
        return end != null && end.isShown();
    }

    /** The list row that holds the view, as a tap on it reaches the list's item listener. */
    static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
