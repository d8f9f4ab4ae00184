// Stand-in for the scene library's clock text (the library itself can't be had).
package com.fennelin.theme.graphic.util;

/** Text of the time taken at the last updateDate. */
public interface TimeHelper {
    void updateDate();

    String getHourMin();

    String getDate();

    String getWeek();
}
