package com.example.shimaostaff.ckaddpage.pos;

public class BuildingListBean {
    public static class BuildDataListBean {
    }

    public static class BuildingDtoListBean {
    }

    public static class DivideDataBean {
    }

    public static class ListBean {
    }
}
