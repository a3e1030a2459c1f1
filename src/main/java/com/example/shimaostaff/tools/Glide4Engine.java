package com.example.shimaostaff.tools;

/**
 * Matisse 图片选择器用 Glide 4 加载图片，做法同 {@link com.ck.internalcontrol.utils.Glide4Engine}。
 */
public class Glide4Engine extends com.ck.internalcontrol.utils.Glide4Engine {
}
