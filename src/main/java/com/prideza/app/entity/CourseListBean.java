/*
 * Holds an int pages value and a list of course entries. Each entry has an image, name, price,
 * teacher name, buyNum, timeLong, updateChapter and updateTime. No setters exist, so the values
 * come from reflection.
 */
package com.prideza.app.entity;

import java.util.List;

public class CourseListBean {

    private int pages;
    private List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String courseImage;
        private String courseName;
        /**
         * price is a double, so decimal amounts may not be exact. Round it before display.
         */
        private double price;
        private String teacherName;
        private int buyNum;
        /**
         * timeLong and updateTime are longs, so they hold values above the int limit of
         * 2147483647. The bean applies no unit or conversion to them.
         */
        private long timeLong;
        private String updateChapter;
        private long updateTime;

        public String getCourseImage() {
            return courseImage;
        }

        public String getCourseName() {
            return courseName;
        }

        public double getPrice() {
            return price;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public long getTimeLong() {
            return timeLong;
        }

        public String getUpdateChapter() {
            return updateChapter;
        }

        public long getUpdateTime() {
            return updateTime;
        }
    }
}
