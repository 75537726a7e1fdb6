/*
 * Steps a date back by working days, Monday to Friday, keeping the time of day.
 */
package com.welnovex.TBB.UGetForms.util;

import java.util.Calendar;
import java.util.Date;

public class getWeekDays {
	/**
	 * 同一時刻，往前推num個工作日(週一至週五)
	 */
	public static Date getBeforeDate(Date date, int num) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// A num of zero or less returns the date unchanged. From a Tuesday, 3 steps to Monday,
		// skips Sunday and Saturday, then counts Friday and Thursday, giving Thursday.
		while (num > 0) {
			calendar.add(Calendar.DATE, -1);
			int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
			if (weekDay != Calendar.SATURDAY && weekDay != Calendar.SUNDAY) {
				num--;
			}
		}
		return calendar.getTime();
	}
}
