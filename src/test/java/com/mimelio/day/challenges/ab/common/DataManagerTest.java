/*
 * Exercises the DataManager singleton under Robolectric, which starts the manifest's Application
 * so getInstance() has a context for its preferences. The tests pin the fixed thirty-day plan, the
 * per-repetition completion flags and how they add up to a completed day, the reminder defaults
 * and their twelve-hour text, and the remove-ads flag that Shared reads back. Several tests assert
 * default values first, so they rely on each test starting with no stored progress or settings.
 */
package com.mimelio.day.challenges.ab.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mimelio.day.challenges.ab.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    private final DataManager data = DataManager.getInstance();

    @Test
    public void hostStartsApplicationWhosePreferencesFileAbHoldsProgress() {
        // Confirms that the Application stored in onCreate is the one Robolectric built, before
        // anything is written through it.
        assertSame(RuntimeEnvironment.getApplication(), Application.getInstance());
        data.completeRepetition(2, 3);
        // Reads the preferences file directly to pin the storage layout: file "Ab" with key
        // "day_repetition", so day 2, repetition 3 is stored as "2_3".
        assertTrue(Application.getInstance().getSharedPreferences("Ab", Context.MODE_PRIVATE)
                .getBoolean("2_3", false));
    }

    @Test
    public void planHasThirtyDaysInOrderWithOneEntryOnRestDays() {
        assertSame(data, DataManager.getInstance());
        assertEquals(30, data.getDayCount());
        for (int day = 1; day <= 30; day++) {
            assertEquals(day, data.getChallengeData(day).mDay);
            assertEquals("DAY " + day, data.getChallengeTitle(day));
        }
        // Day 1 lists four repetitions, and spot checks at the first, a middle and the last day
        // fix the list order as the display order.
        assertEquals(4, data.getRepetitionCount(1));
        assertEquals("15 SIT UPS", data.getChallengeData(1).mRepetitions.get(0));
        assertEquals("120 SEC PLANK", data.getChallengeData(30).mRepetitions.get(3));
        assertEquals("95 SIT UPS", data.getChallengeData(22).mRepetitions.get(0));
        // Every fourth day is a rest day that holds a single "REST DAY" entry.
        for (int day : new int[] {4, 8, 12, 16, 20, 24, 28}) {
            assertEquals(1, data.getRepetitionCount(day));
            assertEquals("REST DAY", data.getChallengeData(day).mRepetitions.get(0));
        }
        // Days are numbered 1 to 30, so day 0 and day 31 fall outside the list and throw instead
        // of returning empty data.
        assertThrows(IndexOutOfBoundsException.class, () -> data.getChallengeData(0));
        assertThrows(IndexOutOfBoundsException.class, () -> data.isCompletedDay(31));
    }

    @Test
    public void aboutTextWelcomesAndWarns() {
        assertTrue(data.getAboutString().startsWith("Welcome and congratulations"));
        assertTrue(data.getAboutString().contains("******** Warning ********"));
    }

    @Test
    public void dayIsCompleteOnlyWhenEveryRepetitionIsAndRestDaysCountOne() {
        assertFalse(data.isCompletedRepetition(1, 1));
        assertEquals(0, data.getCompletedCount(1));
        for (int repetition = 1; repetition <= 3; repetition++) {
            data.completeRepetition(1, repetition);
        }
        // Day 1 has only four repetitions, so marking a fifth one is not counted: the total stays
        // at 3 and the day stays incomplete.
        data.completeRepetition(1, 5);
        assertEquals(3, data.getCompletedCount(1));
        assertFalse(data.isCompletedDay(1));

        data.completeRepetition(1, 4);
        assertTrue(data.isCompletedDay(1));

        // Unchecking repetition 2 leaves 1, 3 and 4 marked, so the count goes back to 3 and the
        // day is incomplete again.
        data.uncompleteRepetition(1, 2);
        assertFalse(data.isCompletedRepetition(1, 2));
        assertEquals(3, data.getCompletedCount(1));
        assertFalse(data.isCompletedDay(1));

        // A rest day becomes complete once its single repetition is marked.
        assertFalse(data.isCompletedDay(4));
        data.completeRepetition(4, 1);
        assertTrue(data.isCompletedDay(4));
        assertEquals(1, data.getCompletedCount(4));
    }

    @Test
    public void reminderDefaultsAndSettings() {
        // With nothing stored, reminders are on at 9:00, shown as "09:00 AM".
        assertTrue(data.isEnabledReminder());
        assertEquals(9, data.reminderHour());
        assertEquals(0, data.reminderMinute());
        assertEquals("09:00 AM", data.getReminderTimeString());

        data.enableReminder(false);
        assertFalse(data.isEnabledReminder());
        // The hour is set in 24-hour form, and 21 reads back unchanged.
        data.setReminderHour(21);
        data.setReminderMinute(45);
        assertEquals(21, data.reminderHour());
        assertEquals(45, data.reminderMinute());
    }

    @Test
    public void reminderTimeIsTwelveHourText() {
        // Worked cases for the twelve-hour text: hour 12 stays 12 with PM, 18 becomes 06 PM and 0
        // becomes 12 AM, and minute 5 is padded to "05".
        data.setReminderMinute(5);
        data.setReminderHour(12);
        assertEquals("12:05 PM", data.getReminderTimeString());
        data.setReminderHour(18);
        assertEquals("06:05 PM", data.getReminderTimeString());
        data.setReminderHour(0);
        assertEquals("12:05 AM", data.getReminderTimeString());
    }

    @Test
    public void removeAdsIsOffUntilSetAndSharedReadsIt() {
        // Shared.isRemoveAds() follows each change made through DataManager, in both directions.
        assertFalse(data.isRemoveAds());
        assertFalse(Shared.getInstance().isRemoveAds());
        data.setRemoveAds(true);
        assertTrue(Shared.getInstance().isRemoveAds());
        data.setRemoveAds(false);
        assertFalse(Shared.getInstance().isRemoveAds());
    }
}
