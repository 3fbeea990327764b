/*
 * Holds one user's profile and counters as they are stored in Firestore, with a getter for each
 * field. Firestore builds it through the empty constructor when a document is read with toObject,
 * and the full constructor lets a caller write every field at once.
 */
package com.blogspot.alretro.philosophynet;

/**
 * A user's document in the "PhiloUser" collection: premium is the text "true" or "false", and ats
 * is the score that the leaderboard ranks by.
 */
public class PhiloUser {
    private String name;
    private String email;
    private String photo;
    private String premium;
    /**
     * The counters are Long rather than long, so a field missing from a document reads as null
     * instead of 0.
     */
    private Long ats;
    private Long tests;
    private Long attempted;
    private Long correct;
    private Long wrong;
    private Long skipped;
    private Long seconds;

    /**
     * Needed by Firestore's toObject, which creates the object this way before setting its values.
     */
    public PhiloUser() {
    }

    public PhiloUser(String name, String email, String photo, String premium, Long ats, Long tests, Long attempted,
                     Long correct, Long wrong, Long skipped, Long seconds) {
        this.name = name;
        this.email = email;
        this.photo = photo;
        this.premium = premium;
        this.ats = ats;
        this.tests = tests;
        this.attempted = attempted;
        this.correct = correct;
        this.wrong = wrong;
        this.skipped = skipped;
        this.seconds = seconds;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPremium() {
        return premium;
    }

    public Long getAts() {
        return ats;
    }

    public Long getTests() {
        return tests;
    }

    public Long getAttempted() {
        return attempted;
    }

    public Long getCorrect() {
        return correct;
    }

    public Long getWrong() {
        return wrong;
    }

    public Long getSkipped() {
        return skipped;
    }

    public Long getSeconds() {
        return seconds;
    }
}
