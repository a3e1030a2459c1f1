// Stand-in for the intelligoo (DoorMaster) door SDK's LibInterface (vendor door SDK not rebuilt).
package com.intelligoo.sdk;

import android.os.Bundle;

public class LibInterface {

    public interface ManagerCallback {
        void setResult(int result, Bundle bundle);
    }
}
