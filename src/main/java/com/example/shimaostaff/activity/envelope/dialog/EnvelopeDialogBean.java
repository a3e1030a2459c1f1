package com.example.shimaostaff.activity.envelope.dialog;

public class EnvelopeDialogBean {
    public static class ValueBean {
    }
}
