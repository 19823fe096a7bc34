/*
 * Formats the current moment as zero-padded year, month, day, hour, minute and second in one
 * string without separators.
 */
package com.melnodor.storagegear;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class commonUtil {

    public static String getToday() {

        // 日付を取得
        Date date = new Date();
        // 書式を指定
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        // 現在日時を取得
        return sdf.format(date);
    }
}
