package com.example.shimaostaff.ckaddpage.Rectification.bean;

public class GetScorePfx {
    public static class ValueBean {
        public static class RequiredDocumentsBean {
        }
    }
}
