/*
 * Writes calendar events that carry an alert through the system calendar provider, and finds or
 * deletes them by exact title. addReminder first resolves a calendar with getCalendarId (the first
 * existing one, else a newly created local one), inserts the event, then inserts a reminder row
 * that points at the new event's id. The reminder has to come second because it needs that id.
 * hasReminder and removeReminder match on the title alone, so every event with that title counts
 * or is deleted, whichever calendar it lives in.
 */
package com.brivivia.sdk.common.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Calendar events with a reminder, found again by their title. Needs the calendar permissions;
 * addReminder throws when no calendar takes the event.
 */
public class CalendarReminder {
    /**
     * One name serves as account name, calendar name, display name and owner of the local calendar
     * that getCalendarId creates.
     */
    private static final String ACCOUNT_NAME = "reminder";

    /**
     * True when at least one event has exactly this title; a null cursor counts as none, and
     * try-with-resources closes the cursor.
     */
    public static boolean hasReminder(Context context, String title) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID}, CalendarContract.Events.TITLE + "=?",
                new String[]{title}, null)) {
            return cursor != null && cursor.getCount() > 0;
        }
    }

    /**
     * Deletes every event whose title equals this one; no count is returned.
     */
    public static void removeReminder(Context context, String title) {
        context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.TITLE + "=?", new String[]{title});
    }

    /**
     * Adds a 10-minute event at startMillis that alerts minutesBefore minutes ahead.
     */
    public static void addReminder(Context context, String title, String description, long startMillis, int minutesBefore) {
        ContentResolver resolver = context.getContentResolver();
        // Resolved before the event is built; it may create a calendar and throws when none can be
        // had.
        long calendarId = getCalendarId(resolver);
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.DTSTART, startMillis);
        // The end is the start plus 600,000 ms, so a start of 1,000,000 gives an end of 1,600,000.
        event.put(CalendarContract.Events.DTEND, startMillis + 10 * 60 * 1000L);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The provider needs a time zone on timed events; the device default is used.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        // Throws before any reminder is written when the event itself was not stored.
        if (eventUri == null) {
            throw new IllegalStateException("event not added");
        }
        ContentValues reminder = new ContentValues();
        // parseId takes the numeric last segment of the event URI as the reminder's event id.
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
        reminder.put(CalendarContract.Reminders.MINUTES, minutesBefore);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // When this insert fails, the event already stored stays without its reminder row and the
        // caller gets the exception.
        if (resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) == null) {
            throw new IllegalStateException("reminder not added");
        }
    }

    /**
     * The first calendar on the device, or a local one made for the reminders.
     */
    private static long getCalendarId(ContentResolver resolver) {
        // No selection, so the first row in provider order is used, whatever its account.
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        // Reached when the query found no calendar or returned a null cursor.
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        // Creating a calendar needs the sync-adapter flag together with the account name and type
        // in the URI.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri calendar = resolver.insert(uri, values);
        if (calendar == null) {
            throw new IllegalStateException("no calendar");
        }
        return ContentUris.parseId(calendar);
    }
}
