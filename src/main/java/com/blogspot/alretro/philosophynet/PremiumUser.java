package com.blogspot.alretro.philosophynet;

/**
 * A document in the "PremiumUser" collection: plan is the plan's last day as "d MMM yyyy", and
 * premium is the text "true" or "false".
 */
public class PremiumUser {
    private String plan;
    private String premium;

    /**
     * Only filled by toObject. With no setters and no full constructor, tests write it as a map
     * instead.
     */
    public PremiumUser() {
    }

    public String getPlan() {
        return plan;
    }

    public String getPremium() {
        return premium;
    }
}
