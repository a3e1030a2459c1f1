package com.example.shimaostaff.activity.envelope;

public class EnvelopeListBean {
    public static class RowsBean {
    }
}
