package com.blogspot.alretro.philosophynet;

import java.util.List;

/**
 * A mock-test category from the "Philosophy" node: its name, the keys of its sets, its image url
 * and its own key.
 */
public class catemodel {
    /**
     * sets and key are stored but have no getters here. The adapter reads only name and url.
     */
    private String name;
    private List<String> sets;
    private String url;
    private String key;

    /**
     * With no no-arg constructor, the Firebase mappers cannot build this class. It is built by
     * hand from the node's values.
     */
    public catemodel(String name, List<String> sets, String url, String key) {
        this.name = name;
        this.sets = sets;
        this.url = url;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
