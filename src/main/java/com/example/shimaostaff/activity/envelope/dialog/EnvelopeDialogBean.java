/*
 * Holds the popup payload: a nested value object whose count_down, picture_url and task_id fields
 * have getters only and no setters.
 */
package com.example.shimaostaff.activity.envelope.dialog;

public class EnvelopeDialogBean {
    /**
     * Null when the response carries no value object; TabPresenter checks this before passing the
     * bean to its view.
     */
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private int count_down;
        private String picture_url;
        private int task_id;

        public int getCount_down() {
            return count_down;
        }

        public String getPicture_url() {
            return picture_url;
        }

        public int getTask_id() {
            return task_id;
        }
    }
}
