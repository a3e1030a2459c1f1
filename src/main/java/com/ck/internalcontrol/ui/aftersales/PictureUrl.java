package com.ck.internalcontrol.ui.aftersales;

/**
 * 售后图片选择里被移除的图片（PublicPhotoSelectAdapter.AddPhotoCallback.onRemove 的参数）；调用方不读任何字段。
 */
public class PictureUrl {
}
