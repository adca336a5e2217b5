/*
 * Grid adapter that shows e-book covers with titles and reports a tap on a book to a listener.
 * Each cell sizes its cover from the width passed to the constructor, greys a paper-range prefix
 * in the title when CommonUtils returns one, and loads the cover through ImageLoaderUtils. A touch
 * listener shrinks and fades the cell while it is pressed, restores it on release or cancel, and
 * on release passes the bean to the listener given to setListener. setBookList swaps the data and
 * redraws the grid.
 */
package com.lorlaro.healtht.modules.eBook.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.eBook.bean.EBookBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.ImageLoaderUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class EBookGridAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<EBookBean> bookList;
    /**
     * May stay null; releases then only reset the pressed look.
     */
    private onBookClickListener mListener;
    /**
     * Cover width in pixels given at construction; the cover height is derived from it.
     */
    private int IvWidth;

    public EBookGridAdapter(Context context, List<EBookBean> list, int w) {
        IvWidth = w;
        bookList = list;
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setBookList(List<EBookBean> bookList) {
        this.bookList = bookList;
        // Redraws the grid at once so the new list is shown.
        notifyDataSetChanged();
    }

    public List<EBookBean> getBookList() {
        return bookList;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty grid instead of failing.
        return bookList == null ? 0 : bookList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when there is no list, matching the zero count above.
        return bookList == null ? null : bookList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final EBookBean bean = bookList.get(position);
        // A fresh view is inflated on every call and convertView is ignored, so each cell gets its
        // own views and a touch listener bound to its own bean.
        View view = layoutInflater.inflate(R.layout.item_ebook, null);
        final LinearLayout ll_book = ViewHodler.get(view, R.id.ll_book);
        final ImageView eBookType = ViewHodler.get(view, R.id.iv_item_mine_ebook_type);
        TextView bookName = ViewHodler.get(view, R.id.tv_item_mine_ebook_grade);
        eBookType.getLayoutParams().width = IvWidth;
        // Keeps a 272:375 cover ratio; a width of 272 px gives 375 px, and a width of 200 px gives
        // 200*375/272 = 275, since integer division drops the fraction.
        eBookType.getLayoutParams().height = IvWidth * 375 / 272;
        // Fixes the title area at 30dp, converted to pixels for the screen density.
        bookName.getLayoutParams().height = DisplayUtil.dp2px(mContext, 30);

        String paper_range = CommonUtils.GetPaperRange(bean.paper_range);
        // If no paper range comes back, the plain name is shown without styling.
        if (!StringUtils.isEmpty(paper_range)) {
            String nameString = paper_range + " " + bean.name;
            SpannableString spanString = new SpannableString(nameString);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#66000000"));
            // Only the prefix is tinted semi-transparent black; prefix "AB" with name "Song" gives
            // "AB Song", with characters 0 to 1 grey and the space and name in the default colour.
            spanString.setSpan(span, 0, paper_range.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            bookName.setText(spanString);
        } else {
            bookName.setText(bean.name);
        }
        // Loads bean.image into the cover view, with the ebook_music mipmap as the placeholder
        // argument.
        ImageLoaderUtils.displayPlaceholderImageByGlide(mContext, bean.image, eBookType, R.mipmap.ebook_music);

        ll_book.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The click fires on ACTION_UP rather than through an OnClickListener, so it still
                // fires if the finger slid off the cell before lifting.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        ll_book.setScaleX(1);
                        ll_book.setScaleY(1);
                        eBookType.setAlpha(1f);
                        // Without a listener, the release only restores scale and alpha.
                        if (mListener != null) {
                            mListener.BookClickListener(bean);
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        // Pressed state: scaled to 95% with the cover at 70% opacity.
                        ll_book.setScaleX(0.95f);
                        ll_book.setScaleY(0.95f);
                        eBookType.setAlpha(0.7f);
                        break;
                    // Cancel restores the look without notifying, so a scroll that takes over the
                    // gesture does not open a book.
                    case MotionEvent.ACTION_CANCEL:
                        ll_book.setScaleX(1);
                        ll_book.setScaleY(1);
                        eBookType.setAlpha(1f);
                        break;
                }
                // Returning true consumes every event, so the cell keeps receiving the rest of the
                // gesture and the grid's own item-click handling never sees these touches.
                return true;
            }
        });

        return view;
    }

    public void setListener(onBookClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the EBookBean whose cell was released.
     */
    public interface onBookClickListener {
        void BookClickListener(EBookBean book);
    }
}
