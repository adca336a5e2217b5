package com.lorlaro.healtht.utils;

import com.lorlaro.healtht.modules.health.bean.DescriptionBean;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 题目内容解析
 */
public class ArtTestUtil {

    private static final String URL = "(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&:/~\\+#]*[\\w\\-\\@?^=%&/~\\+#])?";
    private static final Pattern IMAGE_OR_VIDEO = Pattern.compile("<(img|video)>(" + URL + ")</(img|video)>");

    /**
     * Splits the content into ordered parts: text (DescriptionBean.TV), the URL inside
     * &lt;img&gt;URL&lt;/img&gt; (IV) and inside &lt;video&gt;URL&lt;/video&gt; (VD). Text between
     * two tags is kept only when not blank; content without any part gives one text part.
     * For example "看图 <img>http://a/b.png</img> 回答" gives "看图 ", the image URL, " 回答".
     */
    public static ArrayList<DescriptionBean> analysisContent(String content) {
        String res = content == null ? "" : content;
        ArrayList<DescriptionBean> list = new ArrayList<>();
        Matcher m = IMAGE_OR_VIDEO.matcher(res);
        int start = 0;
        while (m.find()) {
            String text = res.substring(start, m.start());
            if (!StringUtils.isEmpty(text)) {
                list.add(new DescriptionBean(DescriptionBean.TV, text));
            }
            start = m.end();
            // A pair like <img>url</video> is skipped, the same as a part of no known kind.
            if (m.group(1).equals(m.group(6))) {
                list.add(new DescriptionBean(m.group(1).equals("img") ? DescriptionBean.IV : DescriptionBean.VD, m.group(2)));
            }
        }
        if (start < res.length()) {
            list.add(new DescriptionBean(DescriptionBean.TV, res.substring(start)));
        }
        if (list.isEmpty()) {
            list.add(new DescriptionBean(DescriptionBean.TV, res));
        }
        return list;
    }
}
