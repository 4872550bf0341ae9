/*
 * Checks HtmlClient's jsoup helpers. parse turns a string into a Document whose title and
 * CSS-selected text can be read. isValid and clean test and strip markup against a jsoup Safelist.
 * Under Safelist.basic, a script element and an onclick attribute make the input invalid, and
 * cleaning removes both.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.jsoup.nodes.Document;
import org.jsoup.safety.Safelist;
import org.junit.Test;

public class HtmlClientTest {
    @Test
    public void aPageParsedFromAStringCanBeReadAndUnsafeMarkupIsCleaned() {
        Document page = HtmlClient.parse("<html><head><title>Offers</title></head><body><p class='o'>Gems</p></body></html>");
        assertEquals("Offers", page.title());
        assertEquals("Gems", page.select("p.o").text());

        String dirty = "<p>Hi<script>alert(1)</script><a href='http://x.test' onclick='y()'>link</a></p>";
        assertFalse(HtmlClient.isValid(dirty, Safelist.basic()));
        String clean = HtmlClient.clean(dirty, Safelist.basic());
        assertFalse(clean.contains("script"));
        assertFalse(clean.contains("onclick"));
        // The cleaned output passes the same Safelist it was cleaned with.
        assertTrue(HtmlClient.isValid(clean, Safelist.basic()));
    }
}
