/*
 * Feeds a small RSS document through XMLHandler with a namespace-aware SAX parser and checks the
 * ItemList entries it collects for the selection name "item". Both <item> and <ITEM> count as
 * items. The channel's own title, which sits outside any item, must not produce one.
 */
package com.pelvedex.lotteries;

import static org.junit.Assert.assertEquals;

import com.pelvedex.lotteries.Utils.VolleyPlus.ItemList;
import com.pelvedex.lotteries.Utils.XMLHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

@RunWith(RobolectricTestRunner.class)
public class XMLHandlerTest {

    @Test
    public void collectsOneItemPerSelectionElementWithItsFields() throws Exception {
        // The feed mixes an entity, a namespaced media:content element and the upper-case ITEM,
        // each of which the handler must get through.
        String xml = "<rss xmlns:media=\"http://search.example/mrss/\"><channel><title>Lotto results</title>"
                + "<item><title>Powerball &amp; Power Play</title><link>http://a.example/1</link><guid>g1</guid>"
                + "<category>draws</category><pubDate>Wed, 16 Dec 2026</pubDate><enclosure>http://a.example/1.png</enclosure></item>"
                + "<ITEM><title>Lotto</title><description>Lotto 6/49</description><media:content>x</media:content></ITEM>"
                + "</channel></rss>";
        List<ItemList> items = parse(xml);
        // A second parse, whose feed also opens with the channel's title, leaves the first's items alone.
        parse(xml);
        assertEquals(2, items.size());
        ItemList first = items.get(0);
        // SAX may deliver the text around "&amp;" in several character calls, and the title must
        // join them into one string.
        assertEquals("Powerball & Power Play", first.getTitle());
        assertEquals("http://a.example/1", first.getLink());
        assertEquals("g1", first.getGuid());
        assertEquals("draws", first.getCategory());
        assertEquals("Wed, 16 Dec 2026", first.getPubDate());
        assertEquals("http://a.example/1.png", first.getEnclosure());
        // The second item gets its own title and description, not fields left over from the first.
        assertEquals("Lotto", items.get(1).getTitle());
        assertEquals("Lotto 6/49", items.get(1).getDescription());
    }

    private static List<ItemList> parse(String xml) throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Namespace awareness binds the media: prefix to the namespace declared on the rss
        // element.
        factory.setNamespaceAware(true);
        // A fresh handler per parse gives each call its own list.
        XMLHandler handler = new XMLHandler("item");
        factory.newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
        return handler.getParsedData();
    }
}
