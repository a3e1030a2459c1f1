package com.example.shimaostaff.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.internalcontrol.CoreManage;
import com.ck.internalcontrol.ui.centerstorehouse.approve.CenterHouseMyApproveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The process start (J01): the manifest's Application runs its init tasks. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startPointsEveryServerAtTheSettingAndRegistersTheRouteTables() {
        String url = System.getProperty("baseUrl");
        assertSame(MyApplication.get(), CoreManage.getContext());
        assertEquals(url, CoreManage.getBaseUrl());
        assertEquals(url, CoreManage.getMenJinUrl());
        assertEquals(url, CoreManage.getmCenterHouseUrl());

        Postcard postcard = ARouter.getInstance().build("/center/apply/myapprove");
        LogisticsCenter.completion(postcard);
        assertEquals(CenterHouseMyApproveActivity.class, postcard.getDestination());
    }
}
