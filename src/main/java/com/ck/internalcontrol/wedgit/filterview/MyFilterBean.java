package com.ck.internalcontrol.wedgit.filterview;

public class MyFilterBean {
}
