/*
 * Pairs a marker view interface, which adds nothing to BaseView, with a presenter interface tied
 * to that view through BasePresenter's type parameter.
 */
package com.example.shimaostaff.activity.envelope.dialog;

import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

/**
 * Contract for the envelope popup: reports that a task's popup was read.
 */
public class EnvelopeDialogContract {
    public interface View extends BaseView {
    }

    public interface Presenter extends BasePresenter<View> {
        /**
         * @param taskId 任务 id
         * @param isRead 1 表示点开了内容，0 表示直接关闭
         * @param isPop  1 表示已弹出过
         */
        void getRead(int taskId, int isRead, int isPop);
    }
}
