// Stand-in for MPAndroidChart's Description (chart renderer not rebuilt).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
