package com.brivevex.app.common.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.brivevex.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void genderLabelComesFromTheStringResourceOfItsCode() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.cra_gender_male), StringUtils.getGenderLabel(context, "1"));
        assertEquals(context.getString(R.string.cra_gender_female), StringUtils.getGenderLabel(context, "0"));
        assertEquals(context.getString(R.string.cra_gender_other), StringUtils.getGenderLabel(context, "2"));
        assertEquals("", StringUtils.getGenderLabel(context, "9"));
    }
}
