/*
 * Holds static helpers that share no state beyond constant patterns and lookup tables. The parsers
 * return 0 or a given default instead of throwing, and the formatters cover padding, durations,
 * thousands separators and Chinese numerals. The name tables are arrays indexed by numeric code,
 * with index 0 left for unknown codes. The question helpers on PracticeBean always test stype and
 * question_type together. getMusicQType merges the music sub-types, and both getQuestionType and
 * the title names are built on that merged code.
 */
package com.lorlaro.healtht.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.lorlaro.healtht.common.enums.ComeInType;
import com.lorlaro.healtht.modules.practice.beans.PracticeBean;

import java.io.File;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * 字符串操作工具包，以及练习题型、教材、年级等编号与名称的对照。
 * <p>
 * Question types: stype 1 is music and stype 2 is painting (art). For music, types 3 to 7 are the
 * 演唱题 group (3 is singing, 4 to 7 singing with a small instrument) and 8, 9 the 节奏题 group.
 */
public class StringUtils {

    /**
     * 表情文件名，如 [face_1]、[face_12]
     */
    public final static Pattern face = Pattern.compile("\\[face_[0-9]+\\]");

    private final static Pattern URL = Pattern.compile("^(https?|ftp)://.+", Pattern.CASE_INSENSITIVE);

    /**
     * An optional minus, digits and an optional fraction: "-12.5" matches, while "1e3", ".5", "+3"
     * and "12." do not.
     */
    private final static Pattern NUMERIC = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");

    /**
     * The \s* branch already matches any run of whitespace, so replaceAll strips every space, tab,
     * line break and form feed; its empty matches change nothing.
     */
    private final static Pattern BLANK = Pattern.compile("\\s*|\t|\r|\n");

    /**
     * The index equals the digit; shared by toChinese and gradeName.
     */
    private final static String[] CHINESE_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /** 音乐题型名称，下标为question_type */
    private final static String[] MUSIC_TYPE_NAMES = {"", "单选题", "多选题", "演唱题", "竖笛", "口琴",
            "陶笛", "葫芦丝", "节奏题", "节奏题", "听辨题", "连线题"};

    /** 美术题型名称，下标为question_type */
    private final static String[] PAINT_TYPE_NAMES = {"", "单选题", "多选题", "判断题", "连线题", "表现题",
            "排序题", "拼图题", "拖线题", "填色题", "配色题", "填空题"};

    /** 教材版本，下标为paper_range */
    private final static String[] BOOK_TYPES = {"", "苏少版", "人教版", "人音版", "人美版", "岭南版", "湘艺版"};

    /** 配色题的12色相环，下标1至12 */
    private final static String[] MATCH_COLORS = {"#CCCCCC", "#FFFF00", "#FFC000", "#FF8000", "#FF4000",
            "#FF0000", "#C00060", "#800080", "#4000A0", "#0000FF", "#008080", "#00A000", "#80C000"};

    /**
     * 判断给定字符串是否为null或空白串（只含空格、制表符、回车、换行）
     */
    public static boolean isEmpty(CharSequence input) {
        if (input == null || input.length() == 0) {
            return true;
        }
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Only these four characters count as blank, so a full-width space or a form feed
            // makes the text non-empty.
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotEmpty(CharSequence input) {
        return !isEmpty(input);
    }

    /**
     * 字符串转整数，去掉首尾空白；无法转换时返回0。"12.8" 取整数部分12。
     */
    public static int parseInt(String str) {
        if (isEmpty(str)) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            // A decimal falls back to Double and is cut toward zero: "12.8" gives 12 and "-3.7"
            // gives -3; "3000000000" overflows int and the cast clamps it to Integer.MAX_VALUE.
            try {
                return (int) Double.parseDouble(str.trim());
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    public static int toInt(String str) {
        return toInt(str, 0);
    }

    /**
     * 字符串转整数；无法转换时返回defValue
     */
    public static int toInt(String str, int defValue) {
        // Catching Exception also covers a null str, whose trim throws NullPointerException, so
        // null gives defValue; unlike parseInt, "12.8" also gives defValue.
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return defValue;
        }
    }

    public static long parseLong(String str) {
        if (isEmpty(str)) {
            return 0L;
        }
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            // Same fallback as parseInt: "12.8" gives 12.
            try {
                return (long) Double.parseDouble(str.trim());
            } catch (NumberFormatException e2) {
                return 0L;
            }
        }
    }

    public static float parseFloat(String str) {
        if (isEmpty(str)) {
            return 0f;
        }
        try {
            // Float.parseFloat accepts forms that isNumeric rejects, such as "1e3" giving 1000.0
            // or "NaN".
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static double parseDouble(String str) {
        if (isEmpty(str)) {
            return 0d;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public static boolean isNumeric(String str) {
        // Surrounding whitespace is trimmed first, so " 42 " counts as numeric; null gives false.
        return str != null && NUMERIC.matcher(str.trim()).matches();
    }

    public static boolean isUrl(String str) {
        return str != null && URL.matcher(str.trim()).matches();
    }

    /**
     * 网址最后一个"/"之后的文件名（保留参数部分）
     */
    public static String getHttpFileName(String url) {
        return CommonUtils.getHttpFileName(url);
    }

    /**
     * 网址最后一个"/"之后的文件名，去掉"?"之后的参数
     */
    public static String getHttpFileName2(String url) {
        // With no '/' the index is -1 + 1 = 0 and the whole string is kept; "a/b.mp3?x=1" gives
        // "b.mp3".
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        return query >= 0 ? name.substring(0, query) : name;
    }

    /**
     * 去掉所有空格、制表符、回车、换行
     */
    public static String replaceBlank(String str) {
        if (str == null) {
            return "";
        }
        return BLANK.matcher(str).replaceAll("");
    }

    /**
     * 不足两位时前面补0，如 5 -> "05"
     */
    public static String friendlyStr(int value) {
        // Negative values are left as they are, so -5 stays "-5".
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    /**
     * 秒数转成 "x小时x分x秒"，省略前面为0的单位
     */
    public static String new_friendly_time_second(long seconds) {
        // 3725 seconds: 3725 / 3600 = 1 hour, 125 / 60 = 2 minutes, 3725 % 60 = 5 seconds, giving
        // "1小时2分5秒".
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long second = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        // Minutes still appear when hours are set, so 3605 gives "1小时0分5秒", while 45 gives just
        // "45秒".
        if (hours > 0 || minutes > 0) {
            sb.append(minutes).append("分");
        }
        sb.append(second).append("秒");
        return sb.toString();
    }

    /**
     * 小数四舍五入为整数的字符串，如 89.5 -> "90"
     */
    public static String getIntFromFloat(float value) {
        // Math.round rounds halves up, so -2.5 gives "-2".
        return String.valueOf(Math.round(value));
    }

    /**
     * 数字字符串四舍五入为整数的字符串；无法解析时返回"0"
     */
    public static String getFloatToIntString(String value) {
        // Text that cannot be parsed becomes 0 and so "0".
        return getIntFromFloat(parseFloat(value));
    }

    /**
     * 去掉无意义的小数位，如 12.0 -> "12"，12.50 -> "12.5"
     */
    public static String floatToString(float value) {
        // DecimalFormat takes the default locale's symbols, so in a locale with a decimal comma
        // 12.5 prints as "12,5".
        return new DecimalFormat("0.##").format(value);
    }

    /**
     * 千位分隔的整数，如 "12345" -> "12,345"；不是数字时原样返回
     */
    public static String FormatNumber(String number) {
        if (!isNumeric(number)) {
            return number;
        }
        // The value goes through a double and keeps up to two decimals: "12345.678" gives
        // "12,345.68"; null is returned as null.
        return new DecimalFormat("#,###.##").format(parseDouble(number));
    }

    /**
     * 由字母和数字组成的随机串
     */
    public static String randomStr(int length) {
        // 62 possible characters; a new Random is made on each call.
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /**
     * 是否含有表情符号（辅助平面字符或杂项符号区字符）
     */
    public static boolean containsEmoji(String source) {
        if (source == null) {
            return false;
        }
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            // A surrogate means a character beyond the basic plane; the two ranges cover the
            // miscellaneous symbols, dingbats and symbols-and-arrows blocks.
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || (c >= 0x2B00 && c <= 0x2BFF)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Base64解码为UTF-8文本；无法解码时原样返回
     */
    public static String decodeBase64(String str) {
        if (isEmpty(str)) {
            return "";
        }
        try {
            // Base64.decode throws IllegalArgumentException on bad padding, which is why the input
            // is handed back unchanged.
            return new String(Base64.decode(str, Base64.DEFAULT), Charset.forName("UTF-8"));
        } catch (IllegalArgumentException e) {
            return str;
        }
    }

    /**
     * 把带HTML标签和实体的文本转成纯文本
     */
    public static String parse(String html) {
        if (html == null) {
            return "";
        }
        // Android 7.0 and later take an explicit mode flag; older versions use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
        }
        return Html.fromHtml(html).toString();
    }

    /**
     * 整数转中文数字，支持0至99，如 12 -> "十二"，21 -> "二十一"
     */
    public static String toChinese(int number) {
        // Negative numbers are clamped to index 0 and give "零".
        if (number < 10) {
            return CHINESE_DIGITS[Math.max(number, 0)];
        }
        int tens = number / 10 % 10;
        int ones = number % 10;
        // 21: tens 2, ones 1 gives "二十一"; 10: tens 1 is dropped and ones 0 gives "十"; 12 gives
        // "十二".
        return (tens == 1 ? "" : CHINESE_DIGITS[tens]) + "十" + (ones == 0 ? "" : CHINESE_DIGITS[ones]);
    }

    /**
     * 文件的Uri；Android 7.0及以上通过FileProvider
     */
    public static Uri fromFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".fileprovider", so a FileProvider with that
            // exact authority must be declared for the file's folder.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * 学段年级名称：1至9为"一年级"至"九年级"，10至12为"高一"至"高三"；其它为空串
     */
    public static String getGradeName(int grade) {
        return gradeName(grade);
    }

    private static String gradeName(int grade) {
        if (grade >= 1 && grade <= 9) {
            return CHINESE_DIGITS[grade] + "年级";
        }
        if (grade >= 10 && grade <= 12) {
            // 10 maps to CHINESE_DIGITS[1], giving "高一"; 12 gives "高三".
            return "高" + CHINESE_DIGITS[grade - 9];
        }
        return "";
    }

    /**
     * 年级名称；-1为不限
     */
    public static String getGradeStr(int grade) {
        if (grade == -1) {
            return "不限";
        }
        return gradeName(grade);
    }

    /**
     * 年级在选择列表中的位置（一年级为0）
     */
    public static int getCreatGradeIndex(int grade) {
        // No range check: grade 1 gives 0 and grade 12 gives 11.
        return grade - 1;
    }

    /**
     * 学期：1上学期，2下学期，其它不限
     */
    public static String getSemeType(int semester) {
        if (semester == 1) {
            return "上学期";
        }
        if (semester == 2) {
            return "下学期";
        }
        return "不限";
    }

    /**
     * 教材版本：1苏少版，2人教版，3人音版，4人美版，5岭南版，6湘艺版
     */
    public static String getBookType(int paperRange) {
        // Index 0 holds an empty name and is skipped together with out-of-range codes.
        if (paperRange >= 1 && paperRange < BOOK_TYPES.length) {
            return BOOK_TYPES[paperRange];
        }
        return "";
    }

    /**
     * 是否是演示（表演）模式
     */
    public static boolean isPerformance(int type) {
        // Compares the code with ComeInType.PERFORMANCE's value.
        return type == ComeInType.PERFORMANCE.getValue();
    }

    /**
     * 音乐题中的演唱题（含小乐器）：stype 1，question_type 3至7
     */
    public static boolean isSing(PracticeBean practiceBean) {
        return practiceBean.stype == 1 && practiceBean.question_type >= 3 && practiceBean.question_type <= 7;
    }

    /**
     * 节奏题：stype 1，question_type 8或9
     */
    public static boolean isRhythm(int questionType, int stype) {
        return stype == 1 && (questionType == 8 || questionType == 9);
    }

    /**
     * 用选择题页面作答的题：1、2，音乐10，美术3
     */
    public static boolean isSingleFragment(PracticeBean practiceBean) {
        int q = practiceBean.question_type;
        // Types 1 and 2 qualify in either subject; 10 only in music (听辨题) and 3 only in painting
        // (判断题), matching the name tables.
        return q == 1 || q == 2 || (practiceBean.stype == 1 && q == 10) || (practiceBean.stype == 2 && q == 3);
    }

    /**
     * 连线题：音乐11，美术4
     */
    public static boolean isLigature(PracticeBean practiceBean) {
        return (practiceBean.stype == 1 && practiceBean.question_type == 11)
                || (practiceBean.stype == 2 && practiceBean.question_type == 4);
    }

    /**
     * 美术表现题：stype 2，question_type 5
     */
    public static boolean isPaintExpression(PracticeBean practiceBean) {
        return practiceBean.stype == 2 && practiceBean.question_type == 5;
    }

    /**
     * 美术操作题（排序、拼图、拖线、填色、配色、填空）：stype 2，question_type 6至11
     */
    public static boolean isPaintTest(PracticeBean practiceBean) {
        return isPaintTest(practiceBean.question_type, practiceBean.stype);
    }

    public static boolean isPaintTest(int questionType, int stype) {
        // Types 6 to 11 are the six painting tasks from 排序题 to 填空题 in PAINT_TYPE_NAMES.
        return stype == 2 && questionType >= 6 && questionType <= 11;
    }

    /**
     * 美术填空题：stype 2，question_type 11
     */
    public static boolean isPaintFillIn(PracticeBean practiceBean) {
        return practiceBean.stype == 2 && practiceBean.question_type == 11;
    }

    /**
     * 合并后的题型：音乐3至7合为3，8、9合为8；美术不合并
     */
    public static int getMusicQType(int stype, int questionType) {
        // Music 6 (陶笛) merges into 3 and music 9 into 8; painting 6 stays 6.
        if (stype == 1) {
            if (questionType >= 3 && questionType <= 7) {
                return 3;
            }
            if (questionType == 8 || questionType == 9) {
                return 8;
            }
        }
        return questionType;
    }

    /**
     * 题目所属的类别（科目和合并后的题型），相邻两题类别不同时要播放题型说明
     */
    public static int getQuestionType(PracticeBean practiceBean) {
        // Music type 5 gives 1 × 100 + 3 = 103 and painting type 5 gives 205, so codes from the
        // two subjects never collide.
        return practiceBean.stype * 100 + getMusicQType(practiceBean.stype, practiceBean.question_type);
    }

    public static String getMusicTestName(int questionType) {
        // Codes outside 1 to 11 give an empty name.
        if (questionType >= 1 && questionType < MUSIC_TYPE_NAMES.length) {
            return MUSIC_TYPE_NAMES[questionType];
        }
        return "";
    }

    public static String getPaintingTestName(int questionType) {
        if (questionType >= 1 && questionType < PAINT_TYPE_NAMES.length) {
            return PAINT_TYPE_NAMES[questionType];
        }
        return "";
    }

    /**
     * 答题页标题上的音乐题型名称
     */
    public static String getMusicPracticeStr(int questionType) {
        // Music type 6 merges to 3 and shows "演唱题"; type 9 shows "节奏题".
        return getMusicTestName(getMusicQType(1, questionType));
    }

    /**
     * 答题页标题上的美术题型名称
     */
    public static String getPaintPracticeStr(int questionType) {
        return getPaintingTestName(questionType);
    }

    /**
     * 音乐题型名称对应的question_type；找不到时返回"0"
     */
    public static String getMusicQuestionId(String name) {
        // "节奏题" is stored at both 8 and 9, and the search returns the first match, "8".
        return indexOfName(MUSIC_TYPE_NAMES, name);
    }

    /**
     * 美术题型名称对应的question_type；找不到时返回"0"
     */
    public static String getArtQuestionId(String name) {
        return indexOfName(PAINT_TYPE_NAMES, name);
    }

    /**
     * 小乐器名称对应的question_type（4竖笛，5口琴，6陶笛，7葫芦丝）；找不到时返回"0"
     */
    public static String getYueQiId(String name) {
        // Only the instrument slots 4 to 7 are searched, so "演唱题" gives "0" here.
        for (int i = 4; i <= 7; i++) {
            if (MUSIC_TYPE_NAMES[i].equals(name)) {
                return String.valueOf(i);
            }
        }
        return "0";
    }

    private static String indexOfName(String[] names, String name) {
        // The search starts at 1, so the empty entry at index 0 never matches and an empty or null
        // name gives "0".
        for (int i = 1; i < names.length; i++) {
            if (names[i].equals(name)) {
                return String.valueOf(i);
            }
        }
        return "0";
    }

    /**
     * 12色相环上编号1至12的颜色；其它编号为浅灰
     */
    public static String getMatchColorByIndex(int index) {
        if (index >= 1 && index <= 12) {
            return MATCH_COLORS[index];
        }
        // Index 0 of the table is the fallback for every number outside 1 to 12.
        return MATCH_COLORS[0];
    }

    /**
     * 对比色：色相环上相对的颜色，如 1 -> 7，12 -> 6
     */
    public static int getDuibiseIndex(int index) {
        // (index + 5) % 12 + 1 moves six places round the wheel: 1 gives 7, 6 gives 12, 7 gives 1.
        return (index + 6 - 1) % 12 + 1;
    }
}
