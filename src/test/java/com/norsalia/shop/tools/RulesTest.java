/*
 * Checks that Tools.getPngUrl puts ContactUtils.PIC_HOST in front of a stored picture path, with
 * or without a leading slash, and returns a full https URL unchanged.
 */
package com.norsalia.shop.tools;

import static org.junit.Assert.assertEquals;

import com.norsalia.shop.base.ContactUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void storedPathGetsPictureHostAndFullUrlStays() {
        assertEquals(ContactUtils.PIC_HOST + "upload/7.jpg", Tools.getPngUrl("upload/7.jpg"));
        // A leading slash must not double up: "/upload/7.jpg" gives the same URL as
        // "upload/7.jpg".
        assertEquals(ContactUtils.PIC_HOST + "upload/7.jpg", Tools.getPngUrl("/upload/7.jpg"));
        assertEquals("https://cdn.example/a.png", Tools.getPngUrl("https://cdn.example/a.png"));
    }
}
