/*
 * Read-only rating summary with five separate count fields, one for each star value from 1 to 5.
 */
package com.evrivo.glamera.data.model.api;

/**
 * Rating summary of a provider: the average rank, the number of raters and the count per star.
 */
public class OverallProviderReviews {
    /**
     * A float, so an average such as 4.5 keeps its fraction.
     */
    private float OverallRank;
    private int NoUsers;
    /**
     * Nothing here ties the five counts to NoUsers; their sum is never checked against it.
     */
    private int RankCount1;
    private int RankCount2;
    private int RankCount3;
    private int RankCount4;
    private int RankCount5;

    public float getOverallRank() {
        return OverallRank;
    }

    public int getNoUsers() {
        return NoUsers;
    }

    public int getRankCount1() {
        return RankCount1;
    }

    public int getRankCount2() {
        return RankCount2;
    }

    public int getRankCount3() {
        return RankCount3;
    }

    public int getRankCount4() {
        return RankCount4;
    }

    public int getRankCount5() {
        return RankCount5;
    }
}
