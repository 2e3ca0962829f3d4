package com.pelvedex.lotteries.Utils;

import android.util.Log;

import com.pelvedex.lotteries.Utils.VolleyPlus.ItemList;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This is the XMLHandler class extending the DefaultHandler class
 * It is used to store the XML data in global variables to fetch whenever we need it
 * You must get back to this class's getParsedData() method and from there you will
 * get the list of data that is parsed.
 */
public class XMLHandler extends DefaultHandler {
    // Name of the element that marks one item
    String selection;

    // Declaring public XMLGettersSetters object
    public static XMLGettersSetters data = null;
    // Declaring public ItemList object
    public static ItemList itemList;
    // Declaring XML element's string value
    String elementValue;
    // This arraylist is used to store the list of data that is parsed so that we can use it when needed
    ArrayList<ItemList> itemListArrayList = new ArrayList<ItemList>();

    /**
     * Storing the selection value.
     */
    public XMLHandler(String selection) {
        // selection is the element name that opens and closes one item, matched ignoring case.
        this.selection = selection;
    }


    /**
     * Triggers when start of the element is found
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        // Cleared on every start tag so that an element without text does not take the previous
        // element's text.
        elementValue = "";

        if (localName.equals(null)) {
            Log.i("", "qName is empty");
        }

        // Compares localName, which SAX parsers fill only when namespace-aware. Otherwise it is
        // empty and will not match the selection.
        if (localName.equalsIgnoreCase(selection)) {
            // A new item replaces the static one, so items already added to the list are not
            // changed by later setters.
            itemList = new ItemList();
        }
    }


    /**
     * Triggers after end of the element is found
     */
    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        Log.i("", "");
        // The item is appended when its own end tag closes. Field tags are matched by name
        // anywhere inside it and are set on the current item.
        if (localName.equalsIgnoreCase(selection)) {
            itemListArrayList.add(itemList);
            itemList = null;
            Log.i("", "");
        } else if (itemList == null) {
            // A field outside any item, such as the channel's own title, belongs to no item.
        } else if (localName.equalsIgnoreCase("title")) {
            itemList.setTitle(elementValue);
        } else if (localName.equalsIgnoreCase("link")) {
            itemList.setLink(elementValue);
        } else if (localName.equalsIgnoreCase("guid")) {
            itemList.setGuid(elementValue);
        } else if (localName.equalsIgnoreCase("category")) {
            itemList.setCategory(elementValue);
        } else if (localName.equalsIgnoreCase("description")) {
            itemList.setDescription(elementValue);
        } else if (localName.equalsIgnoreCase("pubDate")) {
            itemList.setPubDate(elementValue);
        } else if (localName.equalsIgnoreCase("enclosure")) {
            itemList.setEnclosure(elementValue);
        }
    }


    /**
     * Triggers when character of the parsed Element is found
     */
    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // Collects the text that endElement copies into the current item's field. A parser may
        // hand one element's text over in several pieces.
        elementValue += new String(ch, start, length);
    }

    /**
     * This method is used to return the list of items that was parsed.
     */
    public ArrayList<ItemList> getParsedData() {
        // Returns the handler's own list, not a copy. It grows with each item this handler parses.
        return itemListArrayList;
    }

}
