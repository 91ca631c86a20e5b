package com.mimelio.day.challenges.ab.model;

import java.util.ArrayList;

/**
 * One day of the plan: its number, its title and its repetitions in display order.
 */
public class ChallengeData {

    public int mDay;
    public String mTitle;
    public ArrayList<String> mRepetitions = new ArrayList<>();
}
