package com.ck.internalcontrol.ui.aftersales;

public class PictureUrl {
}
