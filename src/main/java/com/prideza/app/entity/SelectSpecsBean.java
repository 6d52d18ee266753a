/*
 * Pairs a spec name with a list of option strings read through getChirdren; both are read-only.
 */
package com.prideza.app.entity;

import java.util.List;

public class SelectSpecsBean {

    private String name;
    private List<String> chirdren;

    public String getName() {
        return name;
    }

    public List<String> getChirdren() {
        return chirdren;
    }
}
