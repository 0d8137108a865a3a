package com.draranor.friends;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
    public void probe() throws Exception {
        assertEquals("Friends", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        new android.support.v4.widget.SwipeRefreshLayout(RuntimeEnvironment.getApplication());
    }
}
