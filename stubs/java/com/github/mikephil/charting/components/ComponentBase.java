// Stand-in for MPAndroidChart's ComponentBase (chart renderer not rebuilt): the enabled flag shared by chart parts.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
