/*
 * Rewrites an HTML fragment so a WebView shows it at device width; null input becomes an empty
 * document.
 */
package com.lorlaro.healtht.utils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 让WebView中的HTML适应屏幕宽度
 */
public class HtmlFormat {

    /**
     * 加上移动端的viewport，并让图片和表格不超过屏幕宽度
     */
    public static String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext == null ? "" : htmltext);
        doc.head().prepend("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">");
        doc.head().append("<style>img{max-width:100%;height:auto;}table{max-width:100%;}</style>");
        for (Element img : doc.getElementsByTag("img")) {
            // Dropping fixed sizes lets the injected max-width and height:auto rules scale images
            // while keeping their aspect ratio.
            img.removeAttr("width");
            img.removeAttr("height");
        }
        return doc.toString();
    }
}
