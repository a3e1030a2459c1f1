package com.example.shimaostaff.ProjectPolling;

public class PollingDetailsBean {
    public static class InstructionDtoBean {
    }

    public static class InstructionListBean {
    }

    public static class PollingWorkingItemResult {
    }

    public static class SubDeviceBean {
    }
}
