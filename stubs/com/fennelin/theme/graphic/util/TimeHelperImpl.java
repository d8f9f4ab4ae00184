// Stand-in for the scene library's clock text (the library itself can't be had).
package com.fennelin.theme.graphic.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeHelperImpl implements TimeHelper {
    private final SimpleDateFormat hourMinFormat, dateFormat, weekFormat;
    private Date date = new Date();

    private TimeHelperImpl(Builder builder) {
        hourMinFormat = new SimpleDateFormat(builder.hourMinStr);
        dateFormat = new SimpleDateFormat(builder.dateStr);
        weekFormat = builder.weekFormat;
    }

    /** Takes the current time, in the device's current time zone. */
    @Override
    public void updateDate() {
        date = new Date();
        for (SimpleDateFormat format : new SimpleDateFormat[]{hourMinFormat, dateFormat, weekFormat}) {
            format.setTimeZone(TimeZone.getDefault());
        }
    }

    @Override
    public String getHourMin() {
        return hourMinFormat.format(date);
    }

    @Override
    public String getDate() {
        return dateFormat.format(date);
    }

    @Override
    public String getWeek() {
        return weekFormat.format(date);
    }

    public static class Builder {
        private String hourMinStr, dateStr;
        private SimpleDateFormat weekFormat;

        public Builder hourMinStr(String pattern) {
            hourMinStr = pattern;
            return this;
        }

        public Builder dateStr(String pattern) {
            dateStr = pattern;
            return this;
        }

        public Builder weekFormat(SimpleDateFormat format) {
            weekFormat = format;
            return this;
        }

        public TimeHelperImpl build() {
            return new TimeHelperImpl(this);
        }
    }
}
