package com.example.shimaostaff.activity.envelope.dialog;

import com.example.shimaostaff.mvp.BasePresenterImpl;

/**
 * Presenter for EnvelopeDialog's read reports, taking a task id and two flags.
 */
public class EnvelopeDialogPresenter extends BasePresenterImpl<EnvelopeDialogContract.View> implements EnvelopeDialogContract.Presenter {
    @Override
    public void getRead(int taskId, int isRead, int isPop) {

    }
}
