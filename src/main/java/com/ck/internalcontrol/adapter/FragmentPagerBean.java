package com.ck.internalcontrol.adapter;

public class FragmentPagerBean {
}
