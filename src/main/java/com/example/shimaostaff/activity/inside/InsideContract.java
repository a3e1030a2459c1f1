/*
 * Declares the view and presenter for filling in a self-check turn. The presenter loads a turn's
 * dimensions and items, marks items complete, submits items, files an appeal and downloads files.
 * Each request has a success and failed callback on the view. Flags given to a request come back
 * in its callbacks so the view knows which action finished.
 */
package com.example.shimaostaff.activity.inside;

import com.example.shimaostaff.bean.BaseResponseBean;
import com.example.shimaostaff.bean.DivideItemsBean;
import com.example.shimaostaff.bean.TurnsDimensionBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

import java.util.List;

/**
 * @explain: 内控自检-填写
 */
public class InsideContract {
    /**
     * Both interfaces have package access, so their implementations must live in this package.
     */
    interface View extends BaseView {
        void downloadFileSuccess(String path);

        void downloadFileFailed();

        void turnsDimensionSuccess(List<TurnsDimensionBean.ValueBean> value);

        void turnsDimensionFailed();

        /**
         * The complete flag is returned in both outcomes so the view knows which way the toggle
         * was asked for.
         */
        void itemsCompleteSuccess(BaseResponseBean baseResponse, boolean complete);

        void itemsCompleteFailed(boolean complete);

        void divideItemsSuccess(List<DivideItemsBean.ValueBean> value);

        void divideItemsFailed();

        /**
         * Success also carries the item index so the view can find the submitted item, while the
         * failure callback gets only the three flags.
         */
        void submitDivideItemsSuccess(BaseResponseBean baseResponse, boolean isSubmit, boolean isReview, boolean isEnd, int itemIndex);

        void submitDivideItemsFailed(boolean isSubmit, boolean isReview, boolean isEnd);

        void insideSpAppealSuccess(BaseResponseBean baseResponse);

        void insideSpAppealFailed();
    }

    interface Presenter extends BasePresenter<View> {
        void turnsDimension(String divideTurnItemId, String projectId);

        void itemsComplete(String divideTurnItemId, boolean complete);

        void divideItems(String divideTurnItemId, String turnItemId, boolean committed);

        void submitDivideItems(String divideTurnItemId, boolean submitAll, boolean fromReview, boolean isDraft, int itemIndex);

        void insideSpAppeal(String divideTurnItemId);

        /**
         * Takes a source url, a file name and a target directory; success reports back a path
         * string.
         */
        void downloadFile(String url, String name, String filePath);
    }
}
