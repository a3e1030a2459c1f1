/*
 * Declares the view and presenter interfaces for the Tianyan regional camera live-view screen. The
 * presenter methods ask for data: a status dictionary by type, regional basic data, cameras of an
 * area and block, whether Tianyan is open for an area, and a camera's video URL. The view methods
 * receive those results as beans.
 */
package com.example.shimaostaff.ckaddpage.tianyan;

import com.example.shimaostaff.bean.TianyanBaseBean;
import com.example.shimaostaff.bean.TianyanListBean;
import com.example.shimaostaff.bean.TianyanOpenBean;
import com.example.shimaostaff.bean.TianyanUrlBean;
import com.example.shimaostaff.bean.WorkOrderStatusBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

/**
 * 天眼（区域摄像头直播）
 */
public class TianyanContract {

    /**
     * By their bean types, the Open callbacks answer tianyanIsOpen and the Url callback answers
     * getVideoUrl. Only the camera list and the open check have a failure callback that carries a
     * message.
     */
    public interface View extends BaseView {
        /**
         * 取预览图的状态字典返回，bean 的 name 为预览图地址
         */
        void onTianyanLoginSuccess(WorkOrderStatusBean bean);

        void regionalBasicDataSucceed(TianyanBaseBean bean);

        void cameraListSucceed(TianyanListBean bean);

        void cameraListFailed(String message);

        void onTianyanOpenSuccess(TianyanOpenBean bean);

        void onTianyanOpenFailed(String message);

        void onTianyanUrlBeanSuccess(TianyanUrlBean bean);
    }

    public interface Presenter extends BasePresenter<View> {
        void requestListStatus(String type);

        void getRegionalBasicData();

        void getCameraList(String areaId, String block);

        void tianyanIsOpen(String areaId);

        void getVideoUrl(String cameraIndexCode);
    }
}
