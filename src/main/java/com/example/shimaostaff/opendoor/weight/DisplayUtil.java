package com.example.shimaostaff.opendoor.weight;

/**
 * 与 com.ck.internalcontrol.utils.DisplayUtil 相同的屏幕尺寸工具，静态方法都继承自它。
 */
public class DisplayUtil extends com.ck.internalcontrol.utils.DisplayUtil {
}
