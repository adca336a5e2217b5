/*
 * Static helpers used across the app: they format and parse dates and epoch times, build relative
 * time labels, check and convert strings, animate view size, rotation and scale, resolve content
 * URIs to file paths, map type codes to colors, labels and images, and read app state such as the
 * login role and today's step total. Most helpers stand alone. The chains are parse* calling
 * format*, parseDateTimeToXingzhi combining getWeekOfDay, isSameDate and isSameYear, the animate*
 * methods building on createHeightAnimator or createWidthAnimator, and getRealPathFromUri ending
 * in getDataColumn. Shared state is the format fields and a lazily built Gson.
 */
package com.lorlaro.healtht.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseApplication;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.db.GreenDBUtil;
import com.lorlaro.healtht.db.entity.StepDayEntity;
import com.lorlaro.healtht.db.greendao.StepDayEntityDao;
import com.lorlaro.healtht.modules.main.vo.CreatHomeworkOrExamResponse;
import com.lorlaro.healtht.modules.practice.beans.PracticeBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class CommonUtils {

    public static SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd",
            Locale.getDefault());
    public static SimpleDateFormat formatDate2 = new SimpleDateFormat("yyyy年MM月dd日",
            Locale.getDefault());
    public static SimpleDateFormat formatDate3 = new SimpleDateFormat("yyyy/MM/dd",
            Locale.getDefault());
    /**
     * Day of month with no zero padding, so day 5 prints as "5"; formatMonthDay likewise leaves
     * month and day unpadded, giving "3-5" rather than "03-05".
     */
    public static SimpleDateFormat formatDay = new SimpleDateFormat("d", Locale.getDefault());

    public static SimpleDateFormat formatMonthDay = new SimpleDateFormat("M-d", Locale.getDefault());

    public static SimpleDateFormat formatDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm",
            Locale.getDefault());
    public static SimpleDateFormat formatDateToTamps = new SimpleDateFormat("yyyy-MM-dd",
            Locale.getDefault());
    public static SimpleDateFormat formatDateTime5 = new SimpleDateFormat("MM/dd HH:mm",
            Locale.getDefault());
    public static SimpleDateFormat formatDateTime6 = new SimpleDateFormat("yyyy/MM/dd HH:mm",
            Locale.getDefault());
    public static SimpleDateFormat formatDateTime7 = new SimpleDateFormat("yyyy/MM/dd/HH/mm",
            Locale.getDefault());
    public static SimpleDateFormat formatDateTime8 = new SimpleDateFormat("yyyy.MM.dd HH:mm",
            Locale.getDefault());
    public static SimpleDateFormat formatDateTime9 = new SimpleDateFormat("HH:mm:ss",
            Locale.getDefault());
    /**
     * Created by the first getGson call and reused after that, so every caller shares one Gson
     * with one date pattern.
     */
    private static Gson mGson;
    /**
     * Date pattern the shared Gson uses both to write and to read java.util.Date fields.
     */
    private static final String GSON_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Throwing here stops even reflective instantiation from producing an object; every public
     * helper is static.
     */
    private CommonUtils() {
        throw new UnsupportedOperationException("unsupported operation");
    }

    /**
     * 验证是否是JsonFormat格式
     *
     * @param json
     * @return
     */
    public static boolean isJsonFormat(String json) {
        // Returns true when Gson can build a JsonElement from the text, and false only when it
        // throws JsonParseException. Gson's JsonParser reads leniently, so text that is not strict
        // JSON, such as a single unquoted word, can still pass.
        try {
            JsonParser parser = new JsonParser();//创建json解析器
            parser.parse(json);
            return true;
        } catch (JsonParseException t) {
            return false;
        }
    }

    public static String formatDate(Date date) {
        return formatDate.format(date);
    }

    public static String formatDate2(Date date) {
        return formatDate2.format(date);
    }

    public static String formatDate3(Date date) {
        return formatDate3.format(date);
    }

    /**
     * Each parse* helper that takes a long treats it as epoch milliseconds. It wraps the value in
     * a Date through a Calendar and hands it to the format* method with the same suffix, which
     * uses the matching shared field. For example, parseDateTime8 prints yyyy.MM.dd HH:mm and
     * parseDateTime9 prints HH:mm:ss.
     */
    public static String parseDateTime8(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return formatDateTime8(calendar.getTime());
    }

    public static String parseDateTime9(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return formatDateTime9(calendar.getTime());
    }

    public static String formatDateTime8(Date date) {
        return formatDateTime8.format(date);
    }

    public static String formatDateTime9(Date date) {
        return formatDateTime9.format(date);
    }

    public static String formatDateTime(Date date) {
        return formatDateTime.format(date);
    }

    public static String formatDateTime5(Date date) {
        return formatDateTime5.format(date);
    }

    public static String parseDate(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return formatDate(calendar.getTime());
    }

    public static String parseDate2(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return formatDate2(calendar.getTime());
    }

    public static String parseDate3(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return formatDate3(calendar.getTime());
    }

    public static String parseDateTime6(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return formatDateTime6(calendar.getTime());
    }

    public static String formatDateTime6(Date date) {
        return formatDateTime6.format(date);
    }

    public static String parseDateTime7(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return formatDateTime7(calendar.getTime());
    }

    public static String formatDateTime7(Date date) {
        return formatDateTime7.format(date);
    }

    /**
     * Prints to minute precision through formatDateTime. parseDateTimeYMD below gives exactly what
     * parseDate gives, and parseDateTimeYMD3 gives what parseDate3 gives.
     */
    public static String parseDateTime(long time) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(time);
        return formatDateTime(calendar.getTime());
    }

    public static String parseDateTimeYMD(long time) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(time);
        return formatDate(calendar.getTime());
    }

    public static String parseDateTimeYMD3(long time) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(time);
        return formatDate3(calendar.getTime());
    }

    public static String parseDateTime5(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return formatDateTime5(calendar.getTime());
    }

    /**
     * Takes a count of seconds, not milliseconds, and prints it as a clock duration. The zone is
     * pinned to GMT so no local offset is added; 3725 gives "01:02:05". HH is the hour of the day,
     * so 86400 seconds or more wraps back to 00. A null Long fails on unboxing.
     */
    public static String timers2Hms(Long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");

        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return simpleDateFormat.format(timestamp * 1000);
    }

    /**
     * Also takes seconds: multiplying by 1000 gives the epoch milliseconds SimpleDateFormat
     * expects, printed in the device time zone through the shared formatDateTime.
     */
    public static String timersYMDHms(Long timestamp) {
        return formatDateTime.format(timestamp * 1000);
    }

    /**
     * 根据时间戳获取时间
     */
    public static String timestampt2Date(long time) {
        // Here time is already epoch milliseconds, and multiplying by 1L leaves it unchanged. A
        // new formatter on each call produces the yyyy-MM-dd key that parseDateTimeToXingzhi
        // compares with today.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time * 1L));//时间戳转换成时间
    }

    /**
     * 获取日期是星期几
     * @return 星期，如星期一 星期二 等
     */
    public static String getWeekOfDay(Date time,Long tamps) {
        // Walks back from time one calendar day per step, at most seven steps, and stops at the
        // first step whose start is not after tamps. Step 1 gives 昨天 and step 2 gives 前天. Steps 0
        // and 3 to 6 give the weekday name of tamps, and anything older than all seven steps gives
        // "". parseDateTimeToXingzhi passes today's midnight, so each step boundary is the start
        // of a day.
        Calendar calendar = Calendar.getInstance();//获取一个Calendar对象
        calendar.setTime(time);// 设置当前日期
        for (int index = 0 ; index < 7;index++){
            if (tamps >= calendar.getTimeInMillis()){
                if (index == 1){
                    return "昨天";
                }
                if (index == 2){
                    return "前天";
                }
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTimeInMillis(tamps);
                // getWeekdays() is indexed by the Calendar.DAY_OF_WEEK values 1 to 7, and element
                // 0 is empty, so the field value indexes the array directly. The names follow the
                // default locale.
                return new DateFormatSymbols().getWeekdays()[calendar2.get(Calendar.DAY_OF_WEEK)];
            }
            // Decrementing DAY_OF_YEAR on the lenient Calendar also crosses years: day 0 rolls
            // back to the last day of the previous year.
            calendar.set(Calendar.DAY_OF_YEAR,calendar.get(Calendar.DAY_OF_YEAR) - 1);
        }
        return "";
    }

    /**
     * 是否同一年
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isSameYear(String date1,String date2){
        // Both strings must be yyyy-MM-dd. Only the YEAR fields of the parsed dates are compared,
        // so month and day play no part.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d1=null;
        Date d2=null;
        try {
            d1 = format.parse(date1);
            d2 = format.parse(date2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar cal1 =Calendar.getInstance();
        Calendar cal2= Calendar.getInstance();
        cal1.setTime(d1);
        cal2.setTime(d2);
        if((cal1.get(Calendar.YEAR)-cal2.get(Calendar.YEAR))==0){
            return true;
        }
        return false;
    }
    /**
     * 判断两个时间是否在同一个周
     */
    public static boolean isSameDate(String date1,String date2) {
        // Compares Calendar.WEEK_OF_YEAR, whose numbering depends on the default locale's first
        // day of week and its minimal days in the first week. Within one year the week numbers
        // only need to match. Across adjacent years they are compared only when the earlier date
        // falls in December, because late-December days can belong to week 1 of the next year.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d1=null;
        Date d2=null;
        try {
            d1 = format.parse(date1);
            d2 = format.parse(date2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar cal1 =Calendar.getInstance();
        Calendar cal2= Calendar.getInstance();
        cal1.setTime(d1);
        cal2.setTime(d2);

        int subYear = cal1.get(Calendar.YEAR)-cal2.get(Calendar.YEAR);
        if (subYear == 0) {
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR))
                return true;
        }
        else if (subYear == 1 && cal2.get(Calendar.MONTH) == 11) {
            // Example: date1 in early January and date2 in the last days of the December before
            // it, both counted as week 1 by the locale, gives subYear 1, cal2 in month 11 and
            // equal week numbers, so the result is true.
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR))
                return true;
        }
        else if (subYear == -1 && cal1.get(Calendar.MONTH) == 11) {
            // Mirror of the case above with the arguments swapped: date1 is the one in the earlier
            // December.
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR))
                return true;
        }
        return false;
    }

    public static String getWeekOfDate(Date dt) {
        // Calendar numbers Sunday 1 through Saturday 7, so subtracting 1 gives indexes 0 to 6 into
        // this array.
        String[] weekDays = new String[]{"周日","周一","周二","周三","周四","周五","周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)  w = 0;
        return weekDays[w];
    }

    /**
     * 星之时间
     * @param tamps
     * @return
     */
    public static String parseDateTimeToXingzhi(long tamps){

        // tamps is epoch milliseconds. The first matching rule picks the label. The same calendar
        // day gives HH:mm. Yesterday, as getWeekOfDay reports it, gives 昨天 HH:mm. The same week,
        // as isSameDate reports it, gives the short weekday plus HH:mm. The same year gives M/dd
        // HH:mm. Anything else gives yy/M/dd.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String today = format.format(date);
        try {
            if (today.equals(timestampt2Date(tamps))){
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                return simpleDateFormat.format(tamps * 1);
            }

            Calendar c = Calendar.getInstance();  //获取当前日期

            // format.parse(today) is today's midnight, so getWeekOfDay returns 昨天 exactly when
            // tamps falls in the previous calendar day. This test has to come before the same-week
            // test, which would otherwise label most yesterdays by weekday.
            if ("昨天".equals(getWeekOfDay(format.parse(today),tamps))){
                return "昨天 "+new SimpleDateFormat("HH:mm").format(tamps * 1);
            }
            // Days two or more back in the current week print as the short weekday from
            // getWeekOfDate followed by the time, such as 周三 14:05.
            if (isSameDate(today,timestampt2Date(tamps))){
                 String time = new SimpleDateFormat("HH:mm").format(tamps * 1L);
               return getWeekOfDate(new Date(tamps))+" "+time;
            }
            // Older than this week but in the current year, the label leaves out the year, with
            // the month unpadded and the day padded: month 3, day 5 at 14:05 prints as 3/05 14:05.
            if (isSameYear(today,timestampt2Date(tamps))){
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                String time = simpleDateFormat.format(tamps * 1);
                String day = new SimpleDateFormat("M/dd").format(new Date(tamps * 1));
                return day+" "+time;
            }
            // Other years drop the time and show a two-digit year.
            return new SimpleDateFormat("yy/M/dd").format(new Date(tamps * 1));

        } catch (Exception e) {
            // On any exception the label falls back to today's yyyy-MM-dd, not to a value derived
            // from tamps.
            e.printStackTrace();
            return today;
        }

    }
    /**
     * Returns null instead of throwing when the text does not fit yyyy-MM-dd. SimpleDateFormat is
     * lenient by default, so out-of-range fields such as a 13th month roll over instead of
     * failing. parseDateTime and the Long parsers below follow the same null-on-failure rule.
     */
    public static Date parseDate(String time) {
        Date date = null;
        try {
            date = formatDate.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }

    public static Date parseDateTime(String time) {
        Date date = null;
        try {
            date = formatDateTime.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }

    /**
     * Returns epoch milliseconds as a boxed Long, or null on a ParseException, so callers must
     * check for null before unboxing. parseDateStrToLong2 below does exactly the same.
     * parseDateStrToLong expects slashes instead of dashes.
     */
    public static Long parseDateStringToLong(String time) {
        Long date = null;
        try {
            date = formatDateTime.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }

    public static Long parseDateStrToLong(String time){
        Long date = null;
        try {
            date = formatDateTime6.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }

    public static Long parseDateStrToLong2(String time){
        Long date = null;
        try {
            date = formatDateTime.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }


    /**
     * Parses yyyy-MM-dd to the epoch milliseconds of local midnight at the start of that day.
     */
    public static Long parseDateStringToTamps(String time) {
        Long date = null;
        try {
            date = formatDateToTamps.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }

    /**
     * MD5加密
     */
    public static String EncryptMD5(String strSrc) {
        // Hashes the string's bytes in the platform default charset with MD5 and writes the
        // 16-byte digest as 32 lowercase hex characters.
        char hexDigits[] = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            byte[] bytes = strSrc.getBytes();
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            bytes = md.digest();
            int j = bytes.length;
            char[] chars = new char[j * 2];
            int k = 0;
            for (int i = 0; i < bytes.length; i++) {
                byte b = bytes[i];
                // b is sign-extended to an int before the shift, but masking with 0xf keeps only
                // the high nibble. Byte 0xAB (-85) gives 'a' here and 'b' on the next line.
                chars[k++] = hexDigits[b >>> 4 & 0xf];
                chars[k++] = hexDigits[b & 0xf];
            }
            return new String(chars);
        } catch (Exception e) {
            // Any failure, including a null input, yields null rather than an exception.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 验证邮箱地址是否正确
     *
     * @param email
     * @return true合法 false不合法
     */
    public static boolean isEmail(String email) {
        // The whole string must match. It needs a local part of letters, digits, _, - and ., then
        // @, then either a bracketed three-octet prefix or one or more dot-terminated labels. It
        // ends with 2 to 4 letters or 1 to 3 digits and an optional closing bracket.
        Pattern pattern = Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$");
        Matcher matchar = pattern.matcher(email);
        return matchar.matches();
    }

    public static boolean isZh() {
        // Reads the locale from the application's current resources, so it follows runtime
        // configuration changes. It returns true for any language code that begins with zh.
        Locale locale = BaseApplication.getInstance().getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        return language.startsWith("zh");
    }


    /**
     * Try to return the absolute file path from the given Uri
     *
     * @param context
     * @param uri
     * @return the file path or null
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        // The scheme decides the route. No scheme or the file scheme uses the URI path directly.
        // Content queries the provider for its _data column. Any other scheme returns null. A
        // content query with no rows, or a cursor without that column, also yields null.
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Built on first use with the GSON_FORMAT date pattern and cached in mGson.
     */
    public static Gson getGson() {
        if (mGson == null) {
            mGson = new GsonBuilder().setDateFormat(GSON_FORMAT).create();
        }
        return mGson;
    }

    /**
     * The app needs the VIBRATE permission; time is the vibration length in milliseconds.
     */
    public static void vibrate(Context mContext, long time) {
        Vibrator vibrator = (Vibrator) mContext
                .getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(time);
    }

    public static void vibrate(Context mContext, long[] pattern, boolean isRepeat) {
        Vibrator vibrator = (Vibrator) mContext
                .getSystemService(Context.VIBRATOR_SERVICE);
        // Repeat index 1 makes the pattern loop from its second element until it is cancelled, and
        // -1 plays it once. Android reads the pattern as alternating off and on durations in
        // milliseconds, starting with a delay.
        vibrator.vibrate(pattern, isRepeat ? 1 : -1);
    }


    /**
     * Expects a cursor positioned on a Contacts row with _ID and HAS_PHONE_NUMBER columns. It
     * queries that contact's phone rows and returns the number from the last TYPE_MOBILE row. It
     * returns "" when the contact has no phone or no mobile entry.
     */
    private String getContactPhone(Context context, Cursor cursor) {
        int hasPhoneNumber = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
        String result = "";
        if (hasPhoneNumber > 0) {
            // 获得联系人的ID号
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // 获得联系人的电话号码列表
            Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID +
                            " = " + contactId, null, null);
            if (phones.moveToFirst()) {
                while (!phones.isAfterLast()) {
                    int phoneColumn = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int phoneType = phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                    String strPhoneNumber = phones.getString(phoneColumn);
                    // Only TYPE_MOBILE rows are kept, and each later mobile row overwrites result,
                    // so the last one read wins.
                    switch (phoneType) {
                        case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                            result = strPhoneNumber;
                            break;
                    }
                    phones.moveToNext();
                }
                if (!phones.isClosed()) {
                    phones.close();
                }
            }
        }
        return result;
    }

    /**
     * 工具方法
     *
     * @param text
     */
    public static String getImageUrl(String text) {
        String imageUrl = null;
        // The greedy (.*) cannot cross a line break. On one line it spans from the first <img> to
        // the last </img>. The loop keeps the final match and returns null when there is none.
        Pattern p = Pattern.compile("<img>(.*)</img>");
        Matcher m = p.matcher(text);
        while (m.find()) {
            imageUrl = m.group(1);
        }
        return imageUrl;
    }

    public static String unicode2String(String unicodeStr) {
        StringBuffer sb = new StringBuffer();
        String pieces[] = unicodeStr.split("\\\\u");
        for (int i = 1; i < pieces.length; i++) {
            sb.append((char) Integer.parseInt(pieces[i], 16));
        }
        return sb.toString();
    }

    /**
     * Moves every element into a new list in random order by removing a random index each round.
     * The argument must therefore be mutable, and it ends up empty. Null or empty input is
     * returned as the same object.
     */
    public static <V> List<V> randomList(List<V> list) {
        if (list == null || list.size() == 0)
            return list;

        List<V> newList = new ArrayList<>(list.size());

        do {
            V item = list.remove(Math.abs(new Random().nextInt(list.size())));
            newList.add(item);
        } while (list.size() > 0);

        return newList;
    }

    /**
     * Rewrites chars in place. 12288 becomes 32, the ASCII space. Each char strictly between 65280
     * and 65375 drops by 65248 into 33 to 126, the printable ASCII range, so 65313 becomes 65,
     * 'A'. Every other char passes through.
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * Measures the view with UNSPECIFIED specs, which ignore the 0 height a previous collapse left
     * in its LayoutParams. It then grows LayoutParams.height from 0 to that natural height over
     * 300 ms. Afterwards the height stays fixed at that pixel value rather than WRAP_CONTENT.
     */
    public static void animateExpanding(final View view) {
        view.setVisibility(View.VISIBLE);
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);

        final ValueAnimator mAnimator = createHeightAnimator(view, 0, view.getMeasuredHeight(), false);
        mAnimator.setDuration(300);
        mAnimator.start();
    }

    /**
     * The caller supplies the width because nothing is measured. The view grows from 0 to width in
     * 300 ms and keeps that exact pixel width.
     */
    public static void animateWidthExpanding(final View view, int width) {
        view.setVisibility(View.VISIBLE);

        final ValueAnimator mAnimator = createWidthAnimator(view, 0, width, false);
        mAnimator.setDuration(300);
        mAnimator.start();
    }

    /**
     * Shrinks the width from the given value to 0, then sets the view GONE when the animator ends.
     */
    public static void animateWidthNoExpanding(final View view, int width) {
        final ValueAnimator mAnimator = createWidthAnimator(view, width, 0, true);
        mAnimator.setDuration(300);
        mAnimator.start();
    }

    /**
     * Collapses from the natural measured height, not the current on-screen height, down to 0,
     * then sets GONE.
     */
    public static void animateNoExpanding(final View view) {
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);

        final ValueAnimator mAnimator = createHeightAnimator(view, view.getMeasuredHeight(), 0, true);

        mAnimator.setDuration(300);
        mAnimator.start();
    }

    /**
     * Runs four 150 ms passes, one run plus three REVERSE repeats, 600 ms in all: 0.5 to 1, 1 to
     * 0.5, 0.5 to 1, 1 to 0.5. It is returned unstarted for the caller to pass to
     * View.startAnimation.
     */
    public static Animation getAnimatePuzzleView() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
        alphaAnimation.setDuration(150);
        alphaAnimation.setRepeatCount(3);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        return alphaAnimation;
    }

    /**
     * Turns the view from 0 to 180 degrees over 300 ms. rotateDownImageAnimation continues from
     * 180 to 360, which looks the same as 0, so alternating the two flips an indicator back and
     * forth. Each starts from its fixed value, not from the view's current rotation.
     */
    public static void rotateUpImageAnimation(final View view) {
        final ValueAnimator mAnimator = ValueAnimator.ofInt(0, 180);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                view.setRotation(value);
            }
        });
        mAnimator.setDuration(300);
        mAnimator.start();
    }

    public static void rotateDownImageAnimation(final View view) {
        final ValueAnimator mAnimator = ValueAnimator.ofInt(180, 360);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                view.setRotation(value);
            }
        });
        mAnimator.setDuration(300);
        mAnimator.start();
    }

    /**
     * Returns an unstarted animator that writes each animated int into LayoutParams.height and
     * requests layout through setLayoutParams. With isGone set, the view becomes GONE when the
     * animator ends. ValueAnimator also calls onAnimationEnd after cancel(), so a cancelled
     * collapse hides the view too.
     */
    public static ValueAnimator createHeightAnimator(final View view, int start, int end, final boolean isGone) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                // getLayoutParams is null for a view with no parent, so the view must be attached
                // before the animator starts.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (isGone) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        return animator;
    }

    /**
     * Width counterpart of createHeightAnimator, with the same update and end handling applied to
     * LayoutParams.width.
     */
    public static ValueAnimator createWidthAnimator(final View view, int start, int end, final boolean isGone) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = value;
                view.setLayoutParams(layoutParams);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (isGone) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        return animator;
    }

    public static void hideImageAnimation(final View view) {
        // Scales X from full to 0 while Y stays at 1, pivoting on the right edge (1f of its own
        // width) at mid height, so the view shrinks toward its right side in 200 ms. Without
        // fillAfter the view draws at full size again once the animation ends.
        ScaleAnimation animation = new ScaleAnimation(1.0f, 0f, 1f, 1f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        view.setAnimation(animation);
        animation.start();
    }

    public static void showImageAnimation(final View view) {
        // Reverse of hideImageAnimation: the view grows from zero width out of its right edge back
        // to full size.
        ScaleAnimation animation = new ScaleAnimation(0.0f, 1f, 1f, 1f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        view.setAnimation(animation);
        animation.start();
    }

    /**
     * The width limit is the current screen width minus 30 dp, passed to dealExpression with the
     * text wrapped in a SpannableString. context must be a BaseActivity because it is cast for
     * DisplayUtil.getCurrDisplayWidth.
     */
    public static String changeHtmlImageSize(String text, Context context) {
        // In the regex, \w matches the leading w of width, and the escaped quotes and space are
        // literal. It matches text such as width="640" height="480" and captures each value lazily
        // up to the next quote.
        String sizeRegex = "\\width=\"(\\S+?)\\\"\\ height=\"(\\S+?)\\\"";
        SpannableString ex = new SpannableString(text);
        final Pattern sizePattern = Pattern.compile(sizeRegex);
        dealExpression(ex, sizePattern, 0, DisplayUtil.getCurrDisplayWidth((BaseActivity) context) - DisplayUtil.dp2px(context, 30));
        return "";
    }

    /**
     * Handles one match per call. Matches that start before start are skipped. The first match at
     * or after start is processed, then the method recurses from the end of that match and breaks.
     * Each match is therefore seen once, and the recursion depth equals the number of matches.
     */
    public static void dealExpression(SpannableString spannableString, Pattern patten, int start, int defwidth) {
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            if (matcher.start() < start) {
                continue;
            }
            // key looks like width="640" height="480". Splitting on the space and stripping the
            // prefix and quotes leaves the numbers. A non-integer value such as a percentage makes
            // Integer.valueOf throw NumberFormatException.
            int width = Integer.valueOf(key.split(" ")[0].replace("width=\"", "").replace("\"", ""));
            int height = Integer.valueOf(key.split(" ")[1].replace("height=\"", "").replace("\"", ""));

            int end = matcher.start() + key.length();
            if (width > defwidth) {
                spannableString.setSpan("width=\"" + defwidth + "\"" + " " + "height=\"" + height + "\"", matcher.start(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (end < spannableString.length()) {
                dealExpression(spannableString, patten, end, defwidth);
            }
            break;
        }
    }

    /**
     * Maps a grade label to its code string, the inverse of getGradeByIndex for codes 1 to 31.
     * Spaces around the label are trimmed, but the inner space matters: 专 一 maps to 13 while 专一
     * maps to 21. 全部 and 全校 are returned unchanged, and null or an unknown label gives "0".
     */
    public static String getGradeIndexByString(String grade) {
        if (grade == null) {
            return "0";
        }
        String index = "0";
        switch (grade.trim()) {
            case "全部":
                index = "全部";
                break;
            case "全校":
                index = "全校";
                break;
            case "小班":
                index = "18";
                break;
            case "中班":
                index = "19";
                break;
            case "大班":
                index = "20";
                break;
            case "一年级":
                index = "1";
                break;
            case "二年级":
                index = "2";
                break;
            case "三年级":
                index = "3";
                break;
            case "四年级":
                index = "4";
                break;
            case "五年级":
                index = "5";
                break;
            case "六年级":
                index = "6";
                break;
            case "七年级":
                index = "7";
                break;
            case "八年级":
                index = "8";
                break;
            case "九年级":
                index = "9";
                break;
            case "高一":
                index = "10";
                break;
            case "高二":
                index = "11";
                break;
            case "高三":
                index = "12";
                break;
            case "专一":
                index = "21";
                break;
            case "专二":
                index = "22";
                break;
            case "专三":
                index = "23";
                break;
            case "专四":
                index = "24";
                break;
            case "专五":
                index = "25";
                break;
            case "大一":
                index = "26";
                break;
            case "大二":
                index = "27";
                break;
            case "大三":
                index = "28";
                break;
            case "大四":
                index = "29";
                break;
            case "大五":
                index = "30";
                break;
            case "托育班":
                index = "31";
                break;
            case "专 一":
                index = "13";
                break;
            case "专 二":
                index = "14";
                break;
            case "专 三":
                index = "15";
                break;
            case "专 四":
                index = "16";
                break;
            case "专 五":
                index = "17";
                break;
        }
        return index;
    }

    /**
     * Returns the text after the last '/', including any query string. String.split drops trailing
     * empty pieces, so a trailing slash returns the segment before it. A URL with no slash returns
     * the whole string.
     */
    public static String getHttpFileName(String url) {
        String[] arr = url.split("/");
        return arr[arr.length - 1];
    }

    /**
     * @param event       点击事件
     * @param editText    点击的输入框
     * @param activity    当前的Activity
     * @description: 判断点击位置是否是输入框，如果不是隐藏软键盘。
     */
    public static void hideKeyboard(MotionEvent event, View editText, Activity activity) {
        // Acts only when the view is an EditText. It takes the field's window position and size as
        // a rectangle, and if the touch lies outside it, it hides the soft keyboard for that
        // field's window. Exceptions are printed and swallowed, so failures never reach the touch
        // handling that calls this.
        try {
            if (editText != null && (editText instanceof EditText)) {
                int[] location = {0, 0};
                editText.getLocationInWindow(location);
                int left = location[0], top = location[1], right = left
                        + editText.getWidth(), bottom = top + editText.getHeight();
                if (event.getRawX() < left || event.getRawX() > right || event.getY() < top
                        || event.getRawY() > bottom) {
                    IBinder token = editText.getWindowToken();
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 友盟统计
     *
     * @param eventName
     */
    public static void getCountByUmeng(Context context, String eventName) {
        // Forwards a named custom event to the Umeng analytics SDK, passing context and eventName
        // through unchanged.
        MobclickAgent.onEvent(context, eventName);
    }

    public static String getErrorMsg(NetWorkException error) {

        String errorMsg = "";
        // Codes -1 to -4 have their own messages. Any other code leaves errorMsg empty, and the
        // check below turns that into the generic 加载失败.
        switch (error.errorCode) {
            case -3://解析异常
                errorMsg = "数据解析异常";
                break;
            case -2://加载异常
                errorMsg = "网络加载失败";
                break;
            case -4://超时异常
                errorMsg = "网络连接超时";
                break;
            case -1://请求
                errorMsg = "请求错误";
                break;
            default:
                break;
        }
        if (StringUtils.isEmpty(errorMsg)) {
            errorMsg = "加载失败";
        }
        return errorMsg;
    }

    public static boolean isMobile(String str) throws PatternSyntaxException {
        // The whole string must be one of the listed prefixes followed by exactly eight digits.
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4])|(166)|(17[0-8])|(18[0-9])|(19[8-9])|(147,145))\\d{8}$"); // 验证手机号
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /*
    * 获取阿里云矫正后图片比例
    * @param width
    * @param height
    * */
    public static String getOSSImagePath(int width, int height) {
        // Builds the query suffix for Alibaba Cloud OSS image processing: resize to the given
        // width and height, auto-orient set to 0, quality 70 and jpg output. Width 200 and height
        // 100 give ?x-oss-process=image/resize,w_200,h_100/auto-orient,0/quality,q_70/format,jpg.
        // It starts with ?, so it goes on a URL that has no query yet.
        return "?x-oss-process=image/resize,w_" + width + ",h_" + height + "/auto-orient,0/quality,q_70/format,jpg";
    }

    /*
    * 获取性别
    * */
    public static String getSex(String sex) {
        // Empty input gives "", "1" gives 男, and every other value, "2" included, gives 女.
        if (StringUtils.isEmpty(sex)) {
            return "";
        }
        if ("1".equals(sex)) {
            return "男";
        }
        if ("2".equals(sex)) {

        }
        return "女";
    }

    /**
     * Replaces the alpha byte of an ARGB color. Alpha from 0 to 1 is scaled to 0 to 255, truncated
     * and clamped, then placed in the top 8 bits over the color's RGB. Alpha 0.5 gives 127 (0x7F),
     * so 0xFF336699 becomes 0x7F336699. An alpha byte above 127 makes the int negative, which is
     * normal for ARGB ints.
     */
    public static int getColorWithAlpha(float alpha, int color) {
        int ret = 0;
        int a = (int) (alpha * 255f);
        a = Math.min(255, a);
        a = Math.max(0, a);
        ret += a << 24;
        ret += 0x00FFFFFF & color;
        return ret;
    }

    /**
     * Inserts an empty image row into MediaStore and returns its content URI for a writer such as
     * the camera to fill. The external volume is used when it is mounted, otherwise the internal
     * one. The result is whatever insert returns, which can be null.
     */
    public static Uri createImageUri(Context context) {
        Uri imageUri = null;
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            imageUri = context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new ContentValues());
        } else {
            imageUri = context.getContentResolver().insert(
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                    new ContentValues());
        }
        return imageUri;
    }

    @SuppressLint("NewApi")
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        // DocumentsContract, which the newer path needs, exists from API 19 (KITKAT) on, so older
        // devices take the plain _data query.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getRealPathFromUriAboveApi19(context, contentUri);
        } else {
            return getRealPathFromUriBelowAPI19(context, contentUri);
        }
    }

    /**
     * Android版本小于4.4的获取图片路径方法
     */
    private static String getRealPathFromUriBelowAPI19(Context context, Uri uri) {
        return getDataColumn(context, uri, null, null);
    }

    /**
     * Android4.4以上图片路径的获取
     */
    @SuppressLint("NewApi")
    private static String getRealPathFromUriAboveApi19(Context context, Uri uri) {
        // Document URIs are resolved by provider: media documents by the numeric part of their id,
        // downloads by appending the id to the public downloads URI. Other document authorities
        // give null. Plain content URIs go straight to getDataColumn, and file URIs return their
        // path.
        String filePath = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果是document类型的 uri, 则通过document id来进行处理
            String documentId = DocumentsContract.getDocumentId(uri);
            if (isMediaDocument(uri)) { // MediaProvider
                // 使用':'分割
                String id = documentId.split(":")[1];
                // Media document ids have the form type:number. Only the number is used, and the
                // lookup always goes to the images table.
                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = {id};
                filePath = getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
            } else if (isDownloadsDocument(uri)) { // DownloadsProvider
                // Here the whole document id must be numeric, or Long.valueOf throws
                // NumberFormatException.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));

                filePath = getDataColumn(context, contentUri, null, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是 content 类型的 Uri
            filePath = getDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            // 如果是 file 类型的 Uri,直接获取图片路径即可
            filePath = uri.getPath();
        }
        return filePath;
    }

    /**
     * 获取数据库表中的 _data 列，返回Uri对应的文件路径
     *
     * @return
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Reads the _data column of the first row that uri and the optional selection match. No
        // row, a missing column or any query exception gives null, and the finally block closes
        // the cursor in every case.
        String path = null;

        String[] projection = new String[]{MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(projection[0]);
                path = cursor.getString(column_index);
            }
        } catch (Exception e) {
            // 查询失败时返回null
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }


    /**
     * @return Whether the Uri authority is MediaProvider
     */
    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * @return Whether the Uri authority is DownloadsProvider
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static int getWarningColor(int type) {
        // Types 1 to 4 each pick a color, and any other type falls back to the type-4 value.
        int color = Color.parseColor("#5992FF");
        switch (type) {
            case 1:
                color = Color.parseColor("#FF743D");
                break;
            case 2:
                color = Color.parseColor("#FFC44B");
                break;
            case 3:
                color = Color.parseColor("#3AE399");
                break;
            case 4:
                color = Color.parseColor("#5992FF");
                break;
        }
        return color;
    }
    public static int getWeightColor(int type) {
        // Types 1 to 5 each pick a color, and unknown types get the type-1 color.
        // getWeightColorInTrace, getTiWenColorInTrace, getShentiColorInTrace, getShiliInTrace,
        // getTiwenColor and getHeartRateColor work the same way, each defaulting to its own case-1
        // color.
        int color = Color.parseColor("#74DEB3");
        switch (type) {
            case 1:
                color = Color.parseColor("#74DEB3");
                break;
            case 2:
                color = Color.parseColor("#3A61FF");
                break;
            case 3:
                color = Color.parseColor("#73A0FA");
                break;
            case 4:
                color = Color.parseColor("#FF8000");
                break;
            case 5:
                color = Color.parseColor("#FF6474");
                break;
        }
        return color;
    }
    public static int getWeightColorInTrace(int type) {
        int color = Color.parseColor("#59D8A6");
        switch (type) {
            case 1:
                color = Color.parseColor("#59D8A6");
                break;
            case 2:
                color = Color.parseColor("#435188");
                break;
            case 3:
                color = Color.parseColor("#5D8EF9");
                break;
            case 4:
                color = Color.parseColor("#FAD344");
                break;
            case 5:
                color = Color.parseColor("#F5A623");
                break;
        }
        return color;
    }

    public static int getTiWenColorInTrace(int type) {
        //1=>#59D8A6 2=>#5D8EF9 3=>#FAD344 4=>#F5A623 5=>#FF5D5C 6=>#D7265C
        int color = Color.parseColor("#59D8A6");
        switch (type) {
            case 1:
                color = Color.parseColor("#59D8A6");
                break;
            case 2:
                color = Color.parseColor("#5D8EF9");
                break;
            case 3:
                color = Color.parseColor("#FAD344");
                break;
            case 4:
                color = Color.parseColor("#F5A623");
                break;
            case 5:
                color = Color.parseColor("#FF5D5C");
                break;
            case 6:
                color = Color.parseColor("#D7265C");
                break;
        }
        return color;
    }

    public static int getShentiColorInTrace(int type) {
        //1=>#59D8A6 2=>#408CFF 3=>#FAD344 4=>#F5A623 5=>#F14F4F 6=>#CBE000 7=>#5D7092 8=>#AF8900,9=>#D0D0D0
        int color = Color.parseColor("#59D8A6");
        switch (type) {
            case 1:
                color = Color.parseColor("#59D8A6");
                break;
            case 2:
                color = Color.parseColor("#408CFF");
                break;
            case 3:
                color = Color.parseColor("#FAD344");
                break;
            case 4:
                color = Color.parseColor("#F5A623");
                break;
            case 5:
                color = Color.parseColor("#F14F4F");
                break;
            case 6:
                color = Color.parseColor("#CBE000");
                break;
            case 7:
                color = Color.parseColor("#5D7092");
                break;
            case 8:
                color = Color.parseColor("#AF8900");
                break;
            case 9:
                color = Color.parseColor("#D0D0D0");
                break;
        }
        return color;
    }

    public static int getShiliInTrace(int type) {
        //1=>#59D8A6 2=>#F5A623 3=>#FAD344 4=>#5D8EF9 5=>#435188 6=>#D0D0D0
        int color = Color.parseColor("#59D8A6");
        switch (type) {
            case 1:
                color = Color.parseColor("#59D8A6");
                break;
            case 2:
                color = Color.parseColor("#F5A623");
                break;
            case 3:
                color = Color.parseColor("#FAD344");
                break;
            case 4:
                color = Color.parseColor("#5D8EF9");
                break;
            case 5:
                color = Color.parseColor("#435188");
                break;
            case 6:
                color = Color.parseColor("#D0D0D0");
                break;
        }
        return color;
    }

    public static int getTiwenColor(int type) {
        int color = Color.parseColor("#74DEB3");
        switch (type) {
            case 1:
                color = Color.parseColor("#74DEB3");
                break;
            case 2:
                color = Color.parseColor("#73A0FA");
                break;
            case 3:
                color = Color.parseColor("#F9D361");
                break;
            case 4:
                color = Color.parseColor("#FF9D57");
                break;
            case 5:
                color = Color.parseColor("#F67070");
                break;
            case 6:
                color = Color.parseColor("#FF1D1D");
                break;
        }
        return color;
    }

    public static int getHeartRateColor(int type) {
        int color = Color.parseColor("#59D8A6");
        switch (type) {
            case 1:
                color = Color.parseColor("#59D8A6");
                break;
            case 2:
                color = Color.parseColor("#3F80F6");
                break;
            case 3:
                color = Color.parseColor("#F67070");
                break;
        }
        return color;
    }

    /* 返回传入的年月日是当年的第几天，日期无效时返回1
     * @param year
     * @param month
     * @param day
     * @return
     */
    public static int calcHowManyDays(int year,int month,int day){
    	// month is 1-based, hence the minus 1 for Calendar. The lenient Calendar rolls an invalid
    	// day forward, so month 2 day 30 lands in March. Reading the fields back and comparing
    	// them catches that roll. Month 3 day 1 in a non-leap year gives 31 + 28 + 1 = 60.
    	Calendar cal = Calendar.getInstance();
    	cal.set(Calendar.YEAR,year);
    	cal.set(Calendar.MONTH,month - 1);
    	cal.set(Calendar.DAY_OF_MONTH,day);

    	int y = cal.get(Calendar.YEAR);
    	int m = cal.get(Calendar.MONTH);
    	int d = cal.get(Calendar.DAY_OF_MONTH);


    	if (y == year && m == month - 1 && d == day ){
    		return cal.get(Calendar.DAY_OF_YEAR);
    	}

    	return 1;
    }

    /**
     * Under 60 gives N秒. Under an hour gives M分钟, plus S秒 when seconds remain. An hour or more
     * gives H小时 alone only when minutes and seconds are both 0; otherwise all three parts appear,
     * zeros included. 3725 gives 1小时2分钟5秒, 3600 gives 1小时 and 3660 gives 1小时1分钟0秒. Negative input
     * takes the first branch.
     */
    public static String paserSecond(int second){
    	String time = "";
    	if (second < 60){
    		time =  second + "秒";
    	}
    	if (second >= 60){
    		int minute = second / 60; //分钟
    		int  leftSeconds = second % 60;
    		if (minute < 60){
    			if (leftSeconds == 0){
    				time = minute + "分钟";
    			}else {
    				time = minute + "分钟" + leftSeconds + "秒";
    			}
    		}else {
    			int  hour = second / 3600 ; //小时
    			int   tmpminute = second % 3600 ; // 获取整小时除去的剩下的时间
    			int   hourLeftSeconds = tmpminute % 60; //秒
    			tmpminute = tmpminute / 60;//分钟
    			if (tmpminute == 0 && hourLeftSeconds == 0 ){
    				time = hour + "小时";
    			}else {
    				time = hour + "小时" + tmpminute + "分钟" + hourLeftSeconds + "秒";
    			}
    		}
    	}
    	return time;
    }

    /**
     * True for job type 1 or 6 in the login record stored in the local database.
     * is_mental_health_teacher checks 6 alone, so anyone it accepts is accepted here too.
     */
    public static boolean is_teacher(){
        return StringUtils.parseInt(AppContext.getInstance().getLoginInfoFromDb().getJob_type()) == 1 || StringUtils.parseInt(AppContext.getInstance().getLoginInfoFromDb().getJob_type()) == 6 ;
    }

    public static boolean is_mental_health_teacher(){
        return StringUtils.parseInt(AppContext.getInstance().getLoginInfoFromDb().getJob_type()) == 6 ;
    }



    /**
     * Loads url into iv as a bitmap with Glide, keeping both source and transformed images in the
     * disk cache. The default header drawable shows while loading and also as the error image.
     */
    public static void load_head(Context mContext , String url , ImageView iv){
        Glide.with(mContext)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder( R.drawable.img_default_header)
                .error( R.drawable.img_default_header)
                .into(iv);
    }

    /**
     * Shortens a numeric string for display. Non-numeric input gives "0", and a null simple counts
     * as false. Simple mode turns anything at or above 1000 into 999+ and returns smaller input as
     * given. Otherwise values under 10000 print as BigDecimal text, values under 100000000 become
     * w units and larger ones become y units.
     */
    public static String formatNum(String num, Boolean simple) {
        StringBuffer sb = new StringBuffer();
        if (!StringUtils.isNumeric(num)) {
            return "0";
        }
        //为空时默认不使用简单模式
        simple = simple == null ? false : simple;
        BigDecimal thousand = new BigDecimal("1000");
        BigDecimal tenThousand = new BigDecimal("10000");
        BigDecimal hundredMillion = new BigDecimal("100000000");
        BigDecimal bgNum = new BigDecimal(num);
        String unit = "", tempNum = "";

        if (simple) {
            //简单模式：大于等于1000时返回999+，小于1000原样返回
            return bgNum.compareTo(thousand) == 0 || bgNum.compareTo(thousand) == 1 ? "999+" : num;
        } else {
            // compareTo returns only -1, 0 or 1, so == 0 || == 1 means at least. Dividing by a
            // power of ten always terminates, so divide without a scale cannot throw here.
            if (bgNum.compareTo(tenThousand) == -1) {
                sb.append(bgNum.toString());
            } else if ((bgNum.compareTo(tenThousand) == 0 || bgNum.compareTo(tenThousand) == 1) && bgNum.compareTo(hundredMillion) == -1) {
                tempNum = bgNum.divide(tenThousand).toString();
                unit = "w";
            } else if (bgNum.compareTo(hundredMillion) == 0 || bgNum.compareTo(hundredMillion) == 1) {
                tempNum = bgNum.divide(hundredMillion).toString();
                unit = "y";
            }
        }
        // Keeps at most one decimal, by truncation rather than rounding, and drops it when that
        // digit is 0. 123456 becomes 12.3456 and then 12.3w, 105000 gives 10.5w, and 100500
        // becomes 10.05 and then 10w.
        if (!"".equals(tempNum)) {
            int i = tempNum.indexOf(".");
            if (i == -1) {
                sb.append(tempNum);
                sb.append(unit);
            } else {
                if (!tempNum.substring(i + 1, i + 2).equals("0")) {
                    sb.append(tempNum.substring(0, i + 2));
                    sb.append(unit);
                } else {
                    sb.append(tempNum.substring(0, i));
                    sb.append(unit);
                }
            }
        }
        if (sb.length() == 0) {
            return "0";
        }
        return sb.toString();
    }

    /**
     * Same thresholds and layout as paserSecond, but the mixed forms use 分 instead of 分钟. 125
     * gives 2分5秒, while 120 still gives 2分钟, and 3725 gives 1小时2分5秒.
     */
    public static String paserSecond2(int second){
        String time = "";
        if (second < 60){
            time =  second + "秒";
        }
        if (second >= 60){
            int minute = second / 60; //分钟
            int  leftSeconds = second % 60;
            if (minute < 60){
                if (leftSeconds == 0){
                    time = minute + "分钟";
                }else {
                    time = minute + "分" + leftSeconds + "秒";
                }
            }else {
                int  hour = second / 3600 ; //小时
                int   tmpminute = second % 3600 ; // 获取整小时除去的剩下的时间
                int   hourLeftSeconds = tmpminute % 60; //秒
                tmpminute = tmpminute / 60;//分钟
                if (tmpminute == 0 && hourLeftSeconds == 0 ){
                    time = hour + "小时";
                }else {
                    time = hour + "小时" + tmpminute + "分" + hourLeftSeconds + "秒";
                }
            }
        }
        return time;
    }


    public static void setLunchRed(int num, Context mContext) {
    }

    /**
     * Today's date as an eight-digit yyyyMMdd string in the default time zone, the key
     * getTodayStep matches against StepDayEntity.Day.
     */
    public static String  getTodayDate(){
        Date date=new Date(System.currentTimeMillis());
        SimpleDateFormat format=new SimpleDateFormat("yyyyMMdd");
        return format.format(date);
    }


    /**
     * Fetches today's StepDayEntity rows newest first by Time and returns the newest step minus
     * the oldest step. Fewer than two rows give 0, and a negative difference is clamped to 0.
     * Readings of 5200 newest and 3000 oldest give 2200.
     */
    public static int getTodayStep(){
        List<StepDayEntity> list= GreenDBUtil.getDaoSession().getStepDayEntityDao().queryBuilder().
                where(StepDayEntityDao.Properties.Day.eq(getTodayDate()))
                .orderDesc(StepDayEntityDao.Properties.Time).list();
        int nums=0;
        if(list!=null&&list.size()>0&&list.size()>1){
            nums=list.get(0).step-list.get(list.size()-1).step;
        }

        if(nums>=0){
            return nums;
        }else{
            return 0;
        }

    }
    /**
     * Applies bold to the half-open range [start, end) of a new SpannableString and sets it on tv.
     * The bounds must satisfy 0 <= start <= end <= text.length(), or setSpan throws. "Total 12"
     * with 6 and 8 bolds "12".
     */
    public static void setTextBold(String text,TextView tv,int start,int end){

        SpannableString  spannableString = new SpannableString(text);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * Same range rules as setTextBold. color is an ARGB int, such as one from getColorWithAlpha,
     * not a resource id.
     */
    public static void setTextColor(String text,TextView tv,int start,int end,int color){

        SpannableString  spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(foregroundColorSpan,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * Both spans cover the same range, so the text in [start, end) is bold and colored at once.
     */
    public static void setTextColorAndBold(String text,TextView tv,int start,int end,int color){
        SpannableString  spannableString = new SpannableString(text);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(foregroundColorSpan,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * Cycles through five colors by count % 5, so count 7 gets the case-2 color. A negative count
     * gives a negative remainder that matches no case and falls back to the case-0 color.
     */
    public static int getHealthRoomBarColor(int count){
        int color = Color.parseColor("#73A0FA");
        switch (count % 5){
            case 0:
                color = Color.parseColor("#73A0FA");
                break;
            case 1:
                color = Color.parseColor("#74DEB3");
                break;
            case 2:
                color = Color.parseColor("#7584A3");
                break;
            case 3:
                color = Color.parseColor("#F6C748");
                break;
            case 4:
                color = Color.parseColor("#EB8067");
                break;
        }
        return color;
    }

    /**
     * Codes 1 to 6 map to fixed labels; any other code gives "".
     */
    public static String  GetPaperRange(int paper){
        String  paperName = "";
        switch (paper){
            case 1:
                paperName = "苏少版";
                break;
            case 2:
                paperName = "人教版";
                break;
            case 3:
                paperName = "人音版";
                break;
            case 4:
                paperName = "人美版";
                break;
            case 5:
                paperName = "岭南版";
                break;
            case 6:
                paperName = "湘艺版";
                break;
        }

        return paperName;
    }

    /**
     * Inverse of getGradeIndexByString for codes 1 to 31, plus -1 for 所有年级 and 0 for 全部. Labels 13
     * to 17 carry an inner space and 21 to 25 do not, matching the two spellings there. Unlisted
     * codes give "".
     */
    public static String getGradeByIndex(int index){
        String  grade = "";
        switch (index){
            case  -1:
                grade = "所有年级";
                break;
            case  0:
                grade = "全部";
                break;
            case  1:
                grade = "一年级";
                break;
            case  2:
                grade = "二年级";
                break;
            case  3:
                grade = "三年级";
                break;
            case  4:
                grade = "四年级";
                break;
            case  5:
                grade = "五年级";
                break;
            case  6:
                grade = "六年级";
                break;
            case  7:
                grade = "七年级";
                break;
            case  8:
                grade = "八年级";
                break;
            case  9:
                grade = "九年级";
                break;
            case  10:
                grade = "高一";
                break;
            case  11:
                grade = "高二";
                break;
            case  12:
                grade = "高三";
                break;
            case  13:
                grade = "专 一";
                break;
            case  14:
                grade = "专 二";
                break;
            case  15:
                grade = "专 三";
                break;
            case  16:
                grade = "专 四";
                break;
            case  17:
                grade = "专 五";
                break;
            case  18:
                grade = "小班";
                break;
            case  19:
                grade = "中班";
                break;
            case  20:
                grade = "大班";
                break;
            case  21:
                grade = "专一";
                break;
            case  22:
                grade = "专二";
                break;
            case  23:
                grade = "专三";
                break;
            case  24:
                grade = "专四";
                break;
            case  25:
                grade = "专五";
                break;
            case  26:
                grade = "大一";
                break;
            case  27:
                grade = "大二";
                break;
            case  28:
                grade = "大三";
                break;
            case  29:
                grade = "大四";
                break;
            case  30:
                grade = "大五";
                break;
            case  31:
                grade = "托育班";
                break;
            default:
                grade ="";
        }
        return  grade;
    }

    /**
     * Reorders codes: 7, 8 and 9 become 1, 2 and 3, and 1 to 6 become 4 to 9, so 8 gives 2 and 3
     * gives 6. Anything else gives 0.
     */
    public static int getRealGrade (int index){
        int  realGrade = 0;
        switch (index){
            case 7:
                realGrade = 1;
                break;
            case 8:
                realGrade = 2;
                break;
            case 9:
                realGrade = 3;
                break;
            case 1:
                realGrade = 4;
                break;
            case 2:
                realGrade = 5;
                break;
            case 3:
                realGrade = 6;
                break;
            case 4:
                realGrade = 7;
                break;
            case 5:
                realGrade = 8;
                break;
            case 6:
                realGrade = 9;
                break;
            default:
                realGrade =0;
        }

        return  realGrade;
    }

    /**
     * Codes 2 to 6 have their own labels; 1 and every other code read as 正常.
     */
    public static String   getTiwenStatus(int type){
        String status = "正常";
        switch (type ){
            case 2:
                status = "体温过低";
                break;
            case 3:
                status = "低热";
                break;
            case 4:
                status = "中度热";
                break;
            case 5:
                status = "高热";
                break;
            case 6:
                status = "超高热";
                break;
        }
        return status;
    }

    /**
     * Unknown types, 1 included, get the same blue image as type 2.
     */
    public static int  getWeightImageRes(int type){
        int res  = R.mipmap.image_weight_blue;
        switch (type){
            case 2:
                res = R.mipmap.image_weight_blue;
                break;
            case 3:
                res = R.mipmap.image_weight_yellow;
                break;
            case 4:
                res = R.mipmap.image_chaozo;
                break;
            case 5:
                res = R.mipmap.image_weight_red;
                break;
        }
        return  res;
    }

    /**
     * Codes 2 to 5 carry labels, and any other code gives 正常. getWeightImageRes picks its images
     * by the same codes.
     */
    public static String  getWeightStatus(int type){
        String status = "正常";
        switch (type){
            case 2:
                status = "体重过轻";
                break;
            case 3:
                status = "超重";
                break;
            case 4:
                status = "肥胖";
                break;
            case 5:
                status = "中重度肥胖";
                break;
        }

        return status;
    }



    /**
     * 判断load中是否有gif图，目前始终返回false
     *
     * @param mPath
     * @return
     */
    public static boolean haveGifFromSD(String mPath) {
        return false;
    }

    /**
     * 生成的题目总数: questions 中各题型、各分组的题目数之和
     *
     * @param data
     * @return
     */
    public static int judgeTotleNum(CreatHomeworkOrExamResponse.Data data) {
        // Map keys play no part in the total. A PracticeBean that appears in two lists is counted
        // twice.
        int totle = 0;
        if (data == null || data.questions == null) {
            return totle;
        }
        for (LinkedHashMap<Integer, ArrayList<PracticeBean>> inner : data.questions.values()) {
            for (ArrayList<PracticeBean> list : inner.values()) {
                if (list != null) {
                    totle += list.size();
                }
            }
        }
        return totle;
    }


}
