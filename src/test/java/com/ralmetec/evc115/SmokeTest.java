package com.ralmetec.evc115;

import static org.junit.Assert.*;

import com.ralmetec.evc115.Utils.SpUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SmokeTest extends AppTestSupport {
    @Test
    public void appStarts() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        SpUtil.SetConfigString("a", "b");
        assertEquals("b", SpUtil.GetConfigString("a"));
        assertEquals(true, call("common/GetValidateCode", null, "{}").get("IsSuccess").getAsBoolean());
        assertEquals("EVC115", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
