/*
 * Tests the lock-screen director end to end under Robolectric with native graphics, so drawn
 * pixels are real. Each test makes a fresh activity and director, then feeds the director the
 * calls and touch events the container would send. It then draws a frame and compares colours at
 * fixed points, along with the texts that were drawn. The qualifiers give 360 x 640 dp at xhdpi,
 * which is 720 x 1280 px, so the frame bitmap matches the screen pixel for pixel. Animations read
 * SystemClock, which the tests move with ShadowSystemClock, and started activities are read back
 * from the activity's shadow.
 */
package com.fennelin.ls.theme.liyifeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.provider.CallLog;
import android.view.MotionEvent;

import com.fennelin.plugin.theme.container.service.impl.LockMissedMsg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Drives LiyifengDirector as the container does, on a 720 x 1280 screen where design units are
 * pixels: left piece centre (225, 644), right (497, 644), bottom (360, 782), guide lock (110, 1176).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiyifengDirectorTest {
    /**
     * Opaque ARGB colours compared exactly with getPixel: the guide lock, the call and message
     * badges, and the battery fill. Any change to those images at the sampled points breaks the
     * tests.
     */
    private static final int GUIDE = 0xFFFB8C00, CALL = 0xFF2E7D32, SMS = 0xFF1565C0, BATTERY = 0xFF00E676;
    /**
     * Texts of the last frame only, because frame() clears the list before each draw.
     */
    private final List<String> texts = new ArrayList<>();
    private Activity activity;
    private LiyifengDirector director;

    @Before
    public void setUp() {
        // setupActivity takes the activity through create, start and resume before the director is
        // built on it.
        activity = Robolectric.setupActivity(Activity.class);
        director = new LiyifengDirector(activity);
    }

    /** Draws a frame, keeping the texts that show on it. */
    private Bitmap frame() {
        // Only a text drawn with alpha above 0 is recorded, so a faded-out label does not count as
        // shown.
        texts.clear();
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        director.doDraw(new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (paint.getAlpha() > 0) {
                    texts.add(text);
                }
                super.drawText(text, x, y, paint);
            }
        });
        return bitmap;
    }

    private boolean touch(int action, float x, float y) {
        // Sends the event as if it came from the director's own surface view; downTime, eventTime
        // and metaState are all 0. The return value is whether the director took the event.
        return director.onTouch(director.surfaceView, MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void drag(float dy) {
        // Starts on the bottom piece's centre; a positive dy drags down.
        touch(MotionEvent.ACTION_DOWN, 360, 782);
        touch(MotionEvent.ACTION_MOVE, 360, 782 + dy);
        touch(MotionEvent.ACTION_UP, 360, 782 + dy);
    }

    private void tap(float x, float y) {
        // Down and up at the same point with no move in between.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void showsLockScreenWithCyclingDots() {
        // The first frame sets the starting time; later frames advance the actions by the time
        // moved with ShadowSystemClock.
        Bitmap frame = frame();
        assertNotEquals(frame.getPixel(5, 5), frame.getPixel(360, 519)); // top piece on the background
        assertEquals(GUIDE, frame.getPixel(110, 1176));
        assertEquals(0xFFFFFFFF, frame.getPixel(360, 1033)); // lock
        assertEquals(0xFFFFFFFF, frame.getPixel(336, 967)); // first dot
        // One second on, the second dot, 24 px to the right, is lit and the first one is not.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        frame = frame();
        assertEquals(0xFFFFFFFF, frame.getPixel(360, 967));
        assertNotEquals(0xFFFFFFFF, frame.getPixel(336, 967));
        // 2.5 s after the first frame the first dot is lit again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500)); // 0.5 s into the next cycle
        assertEquals(0xFFFFFFFF, frame().getPixel(336, 967));
    }

    @Test
    public void timeChangeShowsCurrentTime() {
        TimeZone zone = TimeZone.getDefault();
        try {
            // The default zone is changed so the director must read it on onTimeChange; finally
            // restores it so other tests keep their zone.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+13:00"));
            director.onTimeChange();
            frame();
            Date now = new Date();
            assertTrue(texts.contains(new SimpleDateFormat("HH:mm").format(now)));
            assertTrue(texts.contains(new SimpleDateFormat("yyyy/MM/dd").format(now)));
            // The weekday is expected in English whatever the default locale, while the time and
            // date patterns use the default one.
            assertTrue(texts.contains(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(now)));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void batteryShowsPercentAndLevel() {
        // The level is parsed from the digits of "57%". The fill is lit at x = 302 but not at x =
        // 330, so it is cut short of the full width.
        director.onBatteryChange("57%", false);
        Bitmap frame = frame();
        assertTrue(texts.contains("57%"));
        assertEquals(BATTERY, frame.getPixel(302, 198));
        assertNotEquals(BATTERY, frame.getPixel(330, 198));
    }

    @Test
    public void missedCallBadgeShowsCountAndHidesAtZero() {
        director.missedCall(3);
        // The badge sits up and to the left of the left piece's centre.
        assertEquals(CALL, frame().getPixel(201, 629));
        assertTrue(texts.contains("3"));
        // A count of 0 hides both the badge and its number.
        director.missedCall(0);
        assertNotEquals(CALL, frame().getPixel(201, 629));
        assertFalse(texts.contains("0"));
    }

    @Test
    public void missedMsgBadgeShowsListSizeAndHidesOnNull() {
        // The badge shows the list's size, not any content of the beans.
        director.missedMsg(List.of(new LockMissedMsg.MsgBean(), new LockMissedMsg.MsgBean()));
        assertEquals(SMS, frame().getPixel(471, 629));
        assertTrue(texts.contains("2"));
        // Null hides the badge and also disables the right piece, so the tap below starts nothing.
        director.missedMsg(null);
        assertNotEquals(SMS, frame().getPixel(471, 629));
        tap(497, 644);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sideTapsWithBadgeOpenCallLogAndMessaging() {
        director.missedCall(1);
        director.missedMsg(Collections.singletonList(new LockMissedMsg.MsgBean()));
        tap(225, 644);
        // getNextStartedActivity removes the intent it returns, so the next call sees the intent
        // started by the second tap.
        Intent calls = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, calls.getAction());
        assertEquals(CallLog.Calls.CONTENT_URI, calls.getData());
        tap(497, 644);
        // Messaging is reached through a selector carrying CATEGORY_APP_MESSAGING rather than
        // through the intent's own category.
        assertTrue(shadowOf(activity).getNextStartedActivity().getSelector()
                .hasCategory(Intent.CATEGORY_APP_MESSAGING));
    }

    @Test
    public void sideTapOpensNothingWithoutBadgeOrWhenMovedOut() {
        director.missedCall(0);
        // Without a badge the down is not taken at all.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 225, 644));
        touch(MotionEvent.ACTION_UP, 225, 644);
        director.missedCall(1);
        touch(MotionEvent.ACTION_DOWN, 225, 644);
        // With a badge, leaving the piece before the up cancels the tap. The null below covers
        // both sequences, since nothing was queued.
        touch(MotionEvent.ACTION_MOVE, 60, 644);
        touch(MotionEvent.ACTION_UP, 60, 644);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void dragOf50UnlocksAndChangesImageSet() {
        int background = frame().getPixel(5, 5);
        // 50 px down is enough to unlock; the next test shows that 49.9 px is not. Unlocking
        // finishes the activity and switches to a new image set.
        drag(50);
        assertTrue(activity.isFinishing());
        assertNotEquals(background, frame().getPixel(5, 5));
        // The guide stays hidden after resuming and even with a new director on the same activity,
        // so that state outlives the director object.
        director.onResume();
        assertNotEquals(GUIDE, frame().getPixel(110, 1176));
        director = new LiyifengDirector(activity);
        assertNotEquals(GUIDE, frame().getPixel(110, 1176));
    }

    @Test
    public void shortOrUpwardDragSlidesBarBack() {
        frame();
        touch(MotionEvent.ACTION_DOWN, 360, 782);
        // 49.9 px, just under the unlock distance.
        touch(MotionEvent.ACTION_MOVE, 360, 831.9f);
        Bitmap frame = frame();
        assertNotEquals(frame.getPixel(5, 950), frame.getPixel(360, 950)); // bar moved down
        touch(MotionEvent.ACTION_UP, 360, 831.9f);
        // Within 200 ms of the up, the bar has slid back to its start.
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        frame = frame();
        assertEquals(frame.getPixel(5, 950), frame.getPixel(360, 950));
        // An upward drag never unlocks.
        drag(-60);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void restoreUnlockBarPutsBarBackAndTakesNewDrag() {
        drag(80);
        // After an unlock, drags are refused until restoreUnlockBar.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 360, 782));
        director.restoreUnlockBar();
        Bitmap frame = frame();
        assertEquals(frame.getPixel(5, 950), frame.getPixel(360, 950));
        assertTrue(touch(MotionEvent.ACTION_DOWN, 360, 782));
    }

    @Test
    public void guideTapDimsAndRunsArrowAndHintUntilNextTap() {
        int background = frame().getPixel(5, 5);
        // 30 px below the guide lock's centre still counts as a touch on the guide.
        assertTrue(touch(MotionEvent.ACTION_DOWN, 110, 1206));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Bitmap frame = frame();
        // One second after the guide tap, the background is dimmed, the arrow has fully faded in,
        // and the hint text is shown.
        assertNotEquals(background, frame.getPixel(5, 5));
        assertEquals(0xFFFFFFFF, frame.getPixel(360, 790)); // arrow faded in
        assertTrue(texts.contains("向下滑动解锁"));
        // A down anywhere ends the guide: the background is restored and the arrow is hidden.
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        frame = frame();
        assertEquals(background, frame.getPixel(5, 5));
        assertNotEquals(0xFFFFFFFF, frame.getPixel(360, 790));
    }

    @Test
    public void releaseRefusesTouches() {
        // After release, no touch is taken.
        director.release();
        assertFalse(touch(MotionEvent.ACTION_DOWN, 360, 782));
    }

    @Test
    @Config(qualifiers = "w320dp-h533dp-hdpi")
    public void smallerScreenScalesTheScene() {
        // About 480 x 800 px of screen; the guide lands at another point, so design units are
        // scaled to the screen. The bitmap stays 720 x 1280.
        assertEquals(GUIDE, frame().getPixel(60, 740));
    }
}
