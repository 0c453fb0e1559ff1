/*
 * Tests CloudConfigFetcher.fetchConfig against the stub server. A successful answer fills the link
 * and QQ fields of ConfigResult. A refusal keeps the server's message and leaves the fields null.
 * The inner ConfigParser ignores answer entries whose cmd is not 122.
 */
package com.lorvetor.sdk.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;
import support.TestServer;

@RunWith(RobolectricTestRunner.class)
public class CloudConfigFetcherTest {

    @Test
    public void fetchesCustomerServiceConfig() {
        TestServer.start();
        CloudConfigFetcher.ConfigResult result = new CloudConfigFetcher().fetchConfig(1, 2);
        assertTrue(result.isSuccess());
        assertEquals("https://kf.example.com/chat", result.link);
        assertEquals("客服QQ：800012345", result.qqIntro);
        assertEquals("800012345", result.qq);
        assertEquals("kf-key-001", result.qqKey);
    }

    @Test
    public void refusedKeepsMessage() throws Exception {
        StubServer server = TestServer.start();
        // Removing the cs entry from the server's config makes the fetch fail with a message
        // naming that key.
        server.db().getJSONObject("config").remove("cs");
        CloudConfigFetcher.ConfigResult result = new CloudConfigFetcher().fetchConfig(1, 2);
        assertFalse(result.isSuccess());
        assertEquals("配置不存在：cs", result.getMsg());
        assertNull(result.link);
    }

    @Test
    public void answerWithoutCmd122LeavesResultUnset() {
        CloudConfigFetcher.ConfigResult result = new CloudConfigFetcher.ConfigResult();
        // ConfigParser is an inner class, so it needs an enclosing fetcher. The only entry has cmd
        // 123, so nothing is set and the message stays null.
        new CloudConfigFetcher().new ConfigParser()
                .parse(result, "[{\"cmd\":123,\"code\":1,\"message\":\"success\",\"data\":{}}]");
        assertFalse(result.isSuccess());
        assertNull(result.getMsg());
        assertNull(result.link);
    }
}
