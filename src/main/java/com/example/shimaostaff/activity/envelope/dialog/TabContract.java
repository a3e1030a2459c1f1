/*
 * Pairs a view that receives a loaded EnvelopeDialogBean with a presenter that fetches it, given
 * an isOpen string.
 */
package com.example.shimaostaff.activity.envelope.dialog;

import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

public class TabContract{
    public interface View extends BaseView{
        void onEnvelopeDialog(EnvelopeDialogBean envelopeDialogBean);
    }
    public interface Presenter extends BasePresenter<View>{
        void getEnvelopeDialog(String isOpen);
    }
}
