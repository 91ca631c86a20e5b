/*
 * Serves as the app's single store for a fixed 30-day exercise plan and its about text, and keeps
 * all user progress and settings in a private SharedPreferences file named "Ab". The plan lives
 * only in memory and is rebuilt by loadData when getInstance first creates the instance. Progress
 * is never stored as counts: each repetition of each day has its own boolean flag under a
 * "day_repetition" key, and day completion and completed counts are derived by reading those flags
 * each time. Every public day number is 1-based and maps to list index day - 1. Reminder time and
 * enabled state and the ad-removal flag are plain preference values with defaults applied on read.
 */
package com.mimelio.day.challenges.ab.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.mimelio.day.challenges.ab.Application;
import com.mimelio.day.challenges.ab.model.ChallengeData;

import java.util.ArrayList;
import java.util.Locale;

public class DataManager {

    /**
     * Assigned once in loadData and returned as is by getAboutString.
     */
    private String mAboutString;
    /**
     * Index i holds day i + 1; each lookup subtracts 1 from the day rather than searching by mDay,
     * so list order must match day numbers.
     */
    private ArrayList<ChallengeData> mChallenges;

    private static DataManager mInstance = null;
    /**
     * The first call both constructs the instance and fills it through loadData, so later calls
     * get a populated list without reloading.
     */
    public static DataManager getInstance(){
        if (mInstance == null) {
            mInstance = new DataManager();
            mInstance.loadData();
        }
        return mInstance;
    }

    /**
     * Builds 30 entries in day order; days 4, 8, 12, 16, 20, 24 and 28 hold a single "REST DAY"
     * item, and every other day holds four items.
     */
    private void loadData(){
        // One string joined from literals, with "\n\n" splitting it into paragraphs for display.
        mAboutString = "Welcome and congratulations for joining us in the 30 Day Abs Challenge." +
                     "Please ensure you review the form video." +
                    "\n\n" +
                    "******** Warning ********" +
                    "\n\n" +
                    "Exercising frequently can cause an increase in energy, good vibes, feelings, improved mood, fat loss, " +
                    "increased immune function and drastic reduction in stress. " +
                    "Your welcome, sharing is caring. You have been warned ;-)" +
                    "\n\n" +
                    "Note: All information provided by this app is of a general nature and is furnished only for educational/entertainment purpose only. " +
                     "No information is to be taken as medical or other health advice pertaining to any individual specific health or medical condition. " +
                     "You agree that use of this information is at your own risk and hold the providers of the application harmless from any and all losses, liabilities, injuries or damages resulting from any and all claims.";


        mChallenges = new ArrayList<>();

        // Items are added straight to mRepetitions, so the order of the adds fixes the 1-based
        // repetition numbers used in preference keys: here "15 SIT UPS" is repetition 1 and "10
        // SEC PLANK" is repetition 4, stored under "1_1" and "1_4".
        ChallengeData challenge1 = new ChallengeData();
        challenge1.mDay = 1;
        challenge1.mTitle = "DAY 1";
        challenge1.mRepetitions.add("15 SIT UPS");
        challenge1.mRepetitions.add("5 CRUNCHES");
        challenge1.mRepetitions.add("5 LEG RAISES");
        challenge1.mRepetitions.add("10 SEC PLANK");
        mChallenges.add(challenge1);

        ChallengeData challenge2 = new ChallengeData();
        challenge2.mDay = 2;
        challenge2.mTitle = "DAY 2";
        challenge2.mRepetitions.add("20 SIT UPS");
        challenge2.mRepetitions.add("8 CRUNCHES");
        challenge2.mRepetitions.add("8 LEG RAISES");
        challenge2.mRepetitions.add("12 SEC PLANK");
        mChallenges.add(challenge2);

        ChallengeData challenge3 = new ChallengeData();
        challenge3.mDay = 3;
        challenge3.mTitle = "DAY 3";
        challenge3.mRepetitions.add("25 SIT UPS");
        challenge3.mRepetitions.add("10 CRUNCHES");
        challenge3.mRepetitions.add("10 LEG RAISES");
        challenge3.mRepetitions.add("15 SEC PLANK");
        mChallenges.add(challenge3);

        ChallengeData challenge4 = new ChallengeData();
        challenge4.mDay = 4;
        challenge4.mTitle = "DAY 4";
        // A rest day still counts as one repetition, so it is marked done through the single key
        // "4_1" and is complete only once that flag is set.
        challenge4.mRepetitions.add("REST DAY");
        mChallenges.add(challenge4);

        ChallengeData challenge5 = new ChallengeData();
        challenge5.mDay = 5;
        challenge5.mTitle = "DAY 5";
        challenge5.mRepetitions.add("30 SIT UPS");
        challenge5.mRepetitions.add("12 CRUNCHES");
        challenge5.mRepetitions.add("12 LEG RAISES");
        challenge5.mRepetitions.add("20 SEC PLANK");
        mChallenges.add(challenge5);

        ChallengeData challenge6 = new ChallengeData();
        challenge6.mDay = 6;
        challenge6.mTitle = "DAY 6";
        challenge6.mRepetitions.add("35 SIT UPS");
        challenge6.mRepetitions.add("15 CRUNCHES");
        challenge6.mRepetitions.add("15 LEG RAISES");
        challenge6.mRepetitions.add("25 SEC PLANK");
        mChallenges.add(challenge6);

        ChallengeData challenge7 = new ChallengeData();
        challenge7.mDay = 7;
        challenge7.mTitle = "DAY 7";
        challenge7.mRepetitions.add("40 SIT UPS");
        challenge7.mRepetitions.add("20 CRUNCHES");
        challenge7.mRepetitions.add("20 LEG RAISES");
        challenge7.mRepetitions.add("30 SEC PLANK");
        mChallenges.add(challenge7);

        ChallengeData challenge8 = new ChallengeData();
        challenge8.mDay = 8;
        challenge8.mTitle = "DAY 8";
        challenge8.mRepetitions.add("REST DAY");
        mChallenges.add(challenge8);

        ChallengeData challenge9 = new ChallengeData();
        challenge9.mDay = 9;
        challenge9.mTitle = "DAY 9";
        challenge9.mRepetitions.add("45 SIT UPS");
        challenge9.mRepetitions.add("30 CRUNCHES");
        challenge9.mRepetitions.add("30 LEG RAISES");
        challenge9.mRepetitions.add("38 SEC PLANK");
        mChallenges.add(challenge9);

        ChallengeData challenge10 = new ChallengeData();
        challenge10.mDay = 10;
        challenge10.mTitle = "DAY 10";
        challenge10.mRepetitions.add("50 SIT UPS");
        challenge10.mRepetitions.add("50 CRUNCHES");
        challenge10.mRepetitions.add("30 LEG RAISES");
        challenge10.mRepetitions.add("38 SEC PLANK");
        mChallenges.add(challenge10);

        ChallengeData challenge11 = new ChallengeData();
        challenge11.mDay = 11;
        challenge11.mTitle = "DAY 11";
        challenge11.mRepetitions.add("55 SIT UPS");
        challenge11.mRepetitions.add("65 CRUNCHES");
        challenge11.mRepetitions.add("33 LEG RAISES");
        challenge11.mRepetitions.add("42 SEC PLANK");
        mChallenges.add(challenge11);

        ChallengeData challenge12 = new ChallengeData();
        challenge12.mDay = 12;
        challenge12.mTitle = "DAY 12";
        challenge12.mRepetitions.add("REST DAY");
        mChallenges.add(challenge12);

        ChallengeData challenge13 = new ChallengeData();
        challenge13.mDay = 13;
        challenge13.mTitle = "DAY 13";
        challenge13.mRepetitions.add("60 SIT UPS");
        challenge13.mRepetitions.add("75 CRUNCHES");
        challenge13.mRepetitions.add("40 LEG RAISES");
        challenge13.mRepetitions.add("50 SEC PLANK");
        mChallenges.add(challenge13);

        ChallengeData challenge14 = new ChallengeData();
        challenge14.mDay = 14;
        challenge14.mTitle = "DAY 14";
        challenge14.mRepetitions.add("65 SIT UPS");
        challenge14.mRepetitions.add("85 CRUNCHES");
        challenge14.mRepetitions.add("42 LEG RAISES");
        challenge14.mRepetitions.add("55 SEC PLANK");
        mChallenges.add(challenge14);

        ChallengeData challenge15 = new ChallengeData();
        challenge15.mDay = 15;
        challenge15.mTitle = "DAY 15";
        challenge15.mRepetitions.add("70 SIT UPS");
        challenge15.mRepetitions.add("95 CRUNCHES");
        challenge15.mRepetitions.add("42 LEG RAISES");
        challenge15.mRepetitions.add("60 SEC PLANK");
        mChallenges.add(challenge15);

        ChallengeData challenge16 = new ChallengeData();
        challenge16.mDay = 16;
        challenge16.mTitle = "DAY 16";
        challenge16.mRepetitions.add("REST DAY");
        mChallenges.add(challenge16);

        ChallengeData challenge17 = new ChallengeData();
        challenge17.mDay = 17;
        challenge17.mTitle = "DAY 17";
        challenge17.mRepetitions.add("75 SIT UPS");
        challenge17.mRepetitions.add("100 CRUNCHES");
        challenge17.mRepetitions.add("42 LEG RAISES");
        challenge17.mRepetitions.add("65 SEC PLANK");
        mChallenges.add(challenge17);

        ChallengeData challenge18 = new ChallengeData();
        challenge18.mDay = 18;
        challenge18.mTitle = "DAY 18";
        challenge18.mRepetitions.add("80 SIT UPS");
        challenge18.mRepetitions.add("110 CRUNCHES");
        challenge18.mRepetitions.add("48 LEG RAISES");
        challenge18.mRepetitions.add("70 SEC PLANK");
        mChallenges.add(challenge18);

        ChallengeData challenge19 = new ChallengeData();
        challenge19.mDay = 19;
        challenge19.mTitle = "DAY 19";
        challenge19.mRepetitions.add("85 SIT UPS");
        challenge19.mRepetitions.add("120 CRUNCHES");
        challenge19.mRepetitions.add("50 LEG RAISES");
        challenge19.mRepetitions.add("75 SEC PLANK");
        mChallenges.add(challenge19);

        ChallengeData challenge20 = new ChallengeData();
        challenge20.mDay = 20;
        challenge20.mTitle = "DAY 20";
        challenge20.mRepetitions.add("REST DAY");
        mChallenges.add(challenge20);

        ChallengeData challenge21 = new ChallengeData();
        challenge21.mDay = 21;
        challenge21.mTitle = "DAY 21";
        challenge21.mRepetitions.add("90 SIT UPS");
        challenge21.mRepetitions.add("130 CRUNCHES");
        challenge21.mRepetitions.add("52 LEG RAISES");
        challenge21.mRepetitions.add("80 SEC PLANK");
        mChallenges.add(challenge21);

        ChallengeData challenge22 = new ChallengeData();
        challenge22.mDay = 22;
        challenge22.mTitle = "DAY 22";
        challenge22.mRepetitions.add("95 SIT UPS");
        challenge22.mRepetitions.add("140 CRUNCHES");
        challenge22.mRepetitions.add("55 LEG RAISES");
        challenge22.mRepetitions.add("85 SEC PLANK");
        mChallenges.add(challenge22);

        ChallengeData challenge23 = new ChallengeData();
        challenge23.mDay = 23;
        challenge23.mTitle = "DAY 23";
        challenge23.mRepetitions.add("100 SIT UPS");
        challenge23.mRepetitions.add("150 CRUNCHES");
        challenge23.mRepetitions.add("58 LEG RAISES");
        challenge23.mRepetitions.add("90 SEC PLANK");
        mChallenges.add(challenge23);

        ChallengeData challenge24 = new ChallengeData();
        challenge24.mDay = 24;
        challenge24.mTitle = "DAY 24";
        challenge24.mRepetitions.add("REST DAY");
        mChallenges.add(challenge24);

        ChallengeData challenge25 = new ChallengeData();
        challenge25.mDay = 25;
        challenge25.mTitle = "DAY 25";
        challenge25.mRepetitions.add("105 SIT UPS");
        challenge25.mRepetitions.add("160 CRUNCHES");
        challenge25.mRepetitions.add("60 LEG RAISES");
        challenge25.mRepetitions.add("95 SEC PLANK");
        mChallenges.add(challenge25);

        ChallengeData challenge26 = new ChallengeData();
        challenge26.mDay = 26;
        challenge26.mTitle = "DAY 26";
        challenge26.mRepetitions.add("110 SIT UPS");
        challenge26.mRepetitions.add("170 CRUNCHES");
        challenge26.mRepetitions.add("60 LEG RAISES");
        challenge26.mRepetitions.add("100 SEC PLANK");
        mChallenges.add(challenge26);

        ChallengeData challenge27 = new ChallengeData();
        challenge27.mDay = 27;
        challenge27.mTitle = "DAY 27";
        challenge27.mRepetitions.add("115 SIT UPS");
        challenge27.mRepetitions.add("180 CRUNCHES");
        challenge27.mRepetitions.add("62 LEG RAISES");
        challenge27.mRepetitions.add("110 SEC PLANK");
        mChallenges.add(challenge27);

        ChallengeData challenge28= new ChallengeData();
        challenge28.mDay = 28;
        challenge28.mTitle = "DAY 28";
        challenge28.mRepetitions.add("REST DAY");
        mChallenges.add(challenge28);

        ChallengeData challenge29 = new ChallengeData();
        challenge29.mDay = 29;
        challenge29.mTitle = "DAY 29";
        challenge29.mRepetitions.add("120 SIT UPS");
        challenge29.mRepetitions.add("190 CRUNCHES");
        challenge29.mRepetitions.add("62 LEG RAISES");
        challenge29.mRepetitions.add("115 SEC PLANK");
        mChallenges.add(challenge29);

        ChallengeData challenge30 = new ChallengeData();
        challenge30.mDay = 30;
        challenge30.mTitle = "DAY 30";
        challenge30.mRepetitions.add("125 SIT UPS");
        challenge30.mRepetitions.add("200 CRUNCHES");
        challenge30.mRepetitions.add("65 LEG RAISES");
        challenge30.mRepetitions.add("120 SEC PLANK");
        // Day 30 is the last entry added, so getDayCount returns 30 and valid day arguments run
        // from 1 to 30.
        mChallenges.add(challenge30);


    }

    public int getDayCount(){
        // Reflects the in-memory plan only; nothing in the preferences changes this count.
        return mChallenges.size();
    }

    /**
     * Returns true only when every repetition flag for the day is set, and returns false at the
     * first unset one. A day outside 1 to getDayCount makes ArrayList.get throw
     * IndexOutOfBoundsException. Example: day 4 has one item, so only "4_1" is checked.
     */
    public boolean isCompletedDay(int day) {

        int count = mChallenges.get(day - 1).mRepetitions.size();
        for (int i = 0; i < count; i++) {

            // Loop indices start at 0 but repetition numbers start at 1, hence i + 1.
            if(!isCompletedRepetition(day, i + 1))
                return false;
        }
        return true;
    }

    /**
     * Builds the key from the two numbers, for example day 3 repetition 2 gives "3_2". Locale.US
     * keeps the digits ASCII whatever the device locale is, so the same key is read and written on
     * every device. A key that was never written reads as false.
     */
    public boolean isCompletedRepetition(int day, int repetition){

        String key = String.format(Locale.US, "%d_%d", day, repetition) ;
        SharedPreferences prefs = getSharedPreferences();
        return prefs.getBoolean(key, false);
    }

    /**
     * Writes an explicit false rather than removing the key; for isCompletedRepetition the result
     * is the same as never having completed it.
     */
    public void uncompleteRepetition(int day, int repetition){

        String key = String.format(Locale.US, "%d_%d", day, repetition) ;
        SharedPreferences prefs = getSharedPreferences();
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after this call already sees the new value.
        prefs.edit().putBoolean(key, false).apply();
    }

    /**
     * Uses the same key format as the read and uncomplete methods; the three must stay in step or
     * flags would be written under one key and read from another.
     */
    public void completeRepetition(int day, int repetition){

        String key = String.format(Locale.US, "%d_%d", day, repetition) ;
        SharedPreferences prefs = getSharedPreferences();
        prefs.edit().putBoolean(key, true).apply();
    }

    /**
     * Fetches the "Ab" preferences file from the Application instance on every call instead of
     * caching it, so this class holds no Context of its own.
     */
    private SharedPreferences getSharedPreferences(){
        return Application.getInstance().getSharedPreferences("Ab", Context.MODE_PRIVATE);
    }

    /**
     * Takes a 1-based day, the same as every other accessor here.
     */
    public String getChallengeTitle(int day) {

        return getChallengeData(day).mTitle;
    }

    /**
     * Counts every set flag among repetitions 1 to getRepetitionCount(day) without stopping early.
     * Example: day 1 with repetitions 1 and 3 done returns 2. Flags under numbers above the day's
     * item count are not counted.
     */
    public int getCompletedCount(int day) {

        int count = getRepetitionCount(day);
        int completed = 0;

        for (int i = 0; i < count; i++) {

            if(isCompletedRepetition(day, i+1)){
                completed++;
            }
        }

        return completed;
    }

    public int getRepetitionCount(int day) {
        return getChallengeData(day).mRepetitions.size();
    }

    /**
     * Returns the stored object itself, not a copy, so changes a caller makes to it, such as to
     * its mRepetitions list, alter the shared plan.
     */
    public ChallengeData getChallengeData(int day) {
        return mChallenges.get(day - 1);
    }

    public String getAboutString(){
        return mAboutString;
    }

    /**
     * Reminders count as enabled until something saves false.
     */
    public boolean isEnabledReminder(){
        return getSharedPreferences().getBoolean("reminder_enabled", true);
    }

    public void enableReminder(boolean enable){

        SharedPreferences prefs = getSharedPreferences();
        prefs.edit().putBoolean("reminder_enabled", enable).apply();
    }

    /**
     * Defaults to hour 9 when nothing is saved; with reminderMinute's default of 0 the unset
     * reminder time is 9:00.
     */
    public int reminderHour() {
        return getSharedPreferences().getInt("reminder_hour", 9);
    }

    public int reminderMinute() {
        return getSharedPreferences().getInt("reminder_minute", 0);
    }

    /**
     * Stores the value as given with no range check; getReminderTimeString expects a 24-hour value
     * from 0 to 23.
     */
    public void setReminderHour(int hour){

        getSharedPreferences().edit().putInt("reminder_hour", hour).apply();
    }

    /**
     * Stored as given; getReminderTimeString pads it to two digits but does not limit its range.
     */
    public void setReminderMinute(int minute){

        getSharedPreferences().edit().putInt("reminder_minute", minute).apply();
    }

    /**
     * Turns the stored 24-hour time into 12-hour text. Examples: 9:05 gives "09:05 AM", 12:30
     * gives "12:30 PM", 15:00 gives "03:00 PM", 0:10 gives "12:10 AM".
     */
    public String getReminderTimeString() {

        int hour = reminderHour();
        int minute = reminderMinute();
        String timeString;

        if (hour >= 12) {

            // Noon keeps 12 because subtracting 12 would print "00".
            if (hour == 12){

                timeString = String.format(Locale.US, "%02d:%02d PM", hour, minute);
            }
            else {

                // Hours 13 to 23 become 1 to 11 with PM.
                timeString = String.format(Locale.US, "%02d:%02d PM", hour - 12, minute);
            }
        }
        else {

            // Midnight shows as 12 AM; 1 to 11 pass through unchanged with AM.
            timeString = String.format(Locale.US, "%02d:%02d AM", hour == 0 ? 12 : hour, minute);
        }

        return timeString;
    }

    /**
     * Shared.isRemoveAds reads this same flag through getInstance.
     */
    public void setRemoveAds(boolean value) {
        getSharedPreferences().edit().putBoolean("remove_ads", value).apply();
    }

    public boolean isRemoveAds() {
        // Defaults to false, so ads count as not removed until setRemoveAds(true) is saved.
        return getSharedPreferences().getBoolean("remove_ads", false);
    }
}
