/*
 * Binds an EBookBean to one cell: its name, a textbook-edition line built from paper_range, and a
 * cover image loaded through ImageLoaderUtils. The views are looked up once at construction and
 * refilled on each setData call.
 */
package com.lorlaro.healtht.modules.eBook.holder;

import androidx.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.eBook.bean.EBookBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.ImageLoaderUtils;
import com.lorlaro.healtht.utils.StringUtils;

public class OthersBookViewHolder extends BaseViewHolder<EBookBean> {

    RelativeLayout rl_all = $(R.id.rl_all);
    ImageView iv_book_type = $(R.id.iv_item_others_book_type);
    TextView tv_book_grade = $(R.id.tv_item_others_book_grade);
    TextView tv_book_paper = $(R.id.tv_item_others_book_paper);

    public OthersBookViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }


    @Override
    public void setData(final EBookBean data) {
        super.setData(data);

        tv_book_grade.setText(data.name);
        // CommonUtils.GetPaperRange turns paper_range into display text. When StringUtils reports
        // that text empty, the line falls back to "教材版本:不限", meaning no edition restriction.
        String paperString = CommonUtils.GetPaperRange(data.paper_range);
        if (StringUtils.isEmpty(paperString)) {
            tv_book_paper.setText("教材版本:不限");
        } else {
            tv_book_paper.setText("教材版本:" + paperString);
        }
        // R.mipmap.ebook_music is passed as the placeholder for the Glide load of data.image.
        ImageLoaderUtils.displayPlaceholderImageByGlide(getContext(), data.image, iv_book_type, R.mipmap.ebook_music);
    }
}
