/*
 * Wraps a list of chapter entries, each with an int chapterType and a chapterName. The list is
 * null until assigned and is returned by reference.
 */
package com.prideza.app.entity;

import java.util.List;

public class CourseFreeList {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int chapterType;
        private String chapterName;

        public int getChapterType() {
            return chapterType;
        }

        public String getChapterName() {
            return chapterName;
        }
    }
}
