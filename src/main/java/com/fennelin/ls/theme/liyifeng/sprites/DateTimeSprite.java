/*
 * Shows the clock panel: hour-minute, date and weekday text over a time background, plus a battery
 * indicator. init builds the children. It must run once before setDate, onBatteryChange or
 * setBorderBitmap, because those use the fields it creates. A TimeHelper formats the strings, and
 * setDate refreshes it and pushes the three strings into their sprites.
 */
package com.fennelin.ls.theme.liyifeng.sprites;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.fennelin.ls.theme.liyifeng.R;
import com.fennelin.theme.graphic.engine.nodes.CCNode;
import com.fennelin.theme.graphic.engine.nodes.impl.BatterySprite;
import com.fennelin.theme.graphic.engine.nodes.impl.CCBitmapSprite;
import com.fennelin.theme.graphic.engine.nodes.impl.TimeSprite;
import com.fennelin.theme.graphic.util.LocalUtil;
import com.fennelin.theme.graphic.util.TimeHelper;
import com.fennelin.theme.graphic.util.TimeHelperImpl;
import com.fennelin.theme.graphic.util.debug.DebugHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** 时间 日期 星期 电量*/
public class DateTimeSprite extends CCNode{
	private TimeSprite  hourMinSprite;
	private BatterySprite batterySprite;
	private TimeHelper timeHelper;
	private TimeSprite weekSprite;
	private TimeSprite dateSprite;

	public DateTimeSprite(Context ctx) {
		super(ctx);
	}

	public void init(int batteryBg) {
		drawBoundingRect(DebugHelper.DEBUG);

		// Weekday names use the locale that LocalUtil returns when given English; the pattern EEEE
		// gives the full weekday name.
		Locale locale = LocalUtil.getLocal(Locale.ENGLISH);
		timeHelper = new TimeHelperImpl.Builder().hourMinStr("HH:mm").dateStr("yyyy/MM/dd")
				.weekFormat(new SimpleDateFormat("EEEE",locale)).build();

		CCBitmapSprite timeBg = new CCBitmapSprite(ctx,R.drawable.li_time_bg);
		// The panel spans the screen width and takes the height of the time background.
		setContentSize(dm.widthPixels, timeBg.getContentSizeRef().height);

		Typeface font = createFont(Constants.FONT_AGENCYR);
		int textColor = Color.WHITE;

		dateSprite = new TimeSprite(ctx);
		dateSprite.setGravity(1);
		dateSprite.setTypeFace(font);
		dateSprite.setTextSize(getDimenSize(36));
		dateSprite.getPaintRef().setColor(textColor);
		dateSprite.setText(timeHelper.getDate());
		// The date sits 20 scaled units above the panel's bottom edge; the weekday and battery
		// positions are taken from its x.
		dateSprite.setPosition(getDimenSize(292),contentSize_.height - getDimenSize(20));

		weekSprite = new TimeSprite(ctx);
		weekSprite.setGravity(1);
		weekSprite.setTypeFace(font);
		weekSprite.setTextSize(getDimenSize(36));
		weekSprite.getPaintRef().setColor(textColor);
		weekSprite.setText(timeHelper.getWeek());
		// The weekday follows the date's width, measured from the text set just above, plus a
		// 34-unit gap.
		weekSprite.setPosition(dateSprite.getPositionRef().x + dateSprite.getContentSizeRef().width+getDimenSize(34), dateSprite.getPositionRef().y);

		hourMinSprite = new TimeSprite(ctx);
		hourMinSprite.setGravity(1);
		hourMinSprite.setTypeFace(font);
		hourMinSprite.setTextSize(getDimenSize(100));
		hourMinSprite.getPaintRef().setColor(textColor);
		hourMinSprite.setText(timeHelper.getHourMin());
		// y is half the leftover height plus the text height; a 200-high panel with 100-high text
		// gives 150.
		hourMinSprite.setPosition(getDimenSize(74), (contentSize_.height -  hourMinSprite.getContentSizeRef().height) / 2 + hourMinSprite.getContentSizeRef().height);

		// LiBatterySprite lays out its percent text itself beside the border image.
		batterySprite = new LiBatterySprite(ctx,batteryBg, R.drawable.li_battery);
		batterySprite.getTextPaint().setTypeface(font);
		batterySprite.setPosition(dateSprite.getPositionRef().x, getDimenSize(35));

		addChild(timeBg);
		addChild(weekSprite);
		addChild(hourMinSprite);
		addChild(dateSprite);
		addChild(batterySprite);

		// Runs the same refresh path that onTimeChange uses later.
		setDate();
	}

	public void setBorderBitmap(int borderRes) {
		batterySprite.setBorderBitmap(borderRes);
	}

	public void onBatteryChange(String percentStr, boolean isCharging){
		batterySprite.onBatteryChange(percentStr, isCharging);
	}

	public void setDate(){
		// updateDate must come first so that all three getters read the same refreshed time.
		timeHelper.updateDate();
		hourMinSprite.setText(timeHelper.getHourMin());
		dateSprite.setText(timeHelper.getDate());
		weekSprite.setText(timeHelper.getWeek());
	}
}
