/*
 * Shows the whole theme once without the container: it builds the director on a Robolectric
 * activity, feeds it a battery level and missed counts, draws one frame, and saves it as a PNG.
 */
package com.fennelin.ls.theme.liyifeng;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.fennelin.plugin.theme.container.service.impl.LockMissedMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * The start: does the lock-screen container's part, which can't be had, under Robolectric as the
 * host, and draws one frame into target/lockscreen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LockScreenExample {
    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LiyifengDirector director = new LiyifengDirector(activity);
        // The director's surface view becomes the activity's content, as on a device.
        activity.setContentView(director.surfaceView);
        director.onResume();
        director.onBatteryChange("57%", false);
        director.missedCall(3);
        director.missedMsg(Arrays.asList(new LockMissedMsg.MsgBean(), new LockMissedMsg.MsgBean()));

        Bitmap frame = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // Draws straight onto the bitmap's canvas rather than through the surface.
        director.doDraw(new Canvas(frame));
        // The path is relative to the working directory; if the target folder does not exist,
        // FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/lockscreen.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Lock screen shown with battery 57%, 3 missed calls and 2 messages; "
                + "one frame drawn into target/lockscreen.png");
    }
}
