// Stand-in for Baidu map SDK's OverlayOptions (map renderer not rebuilt): base of the things added onto a map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
