/*
 * Models a named operation carrying a tree of named parameters, turns it into an XML document and
 * parses such documents back into the same structure. toXML wraps the inherited parameter
 * serialization in an op root element whose name attribute holds the escaped operation name. The
 * nested Parser is a SAX handler that rebuilds the tree with a stack of open params and a shared
 * text buffer. Parser keeps the state of one parse in fields, so an instance reads one stream at a
 * time, and parse resets those fields before each use.
 */
package com.dorrinia.kms.fulltext.comm;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Adds an operation name and the originating client to the inherited parameter tree; only the name
 * and the params are written by toXML.
 */
public class Message extends ParamMap{
	
    public static final String ROOT_TAG = "op";
    public static final String PARAM_TAG = "param";
    public static final String NAME_ATTRIBUTE = "name";
    
    private String name;
    /**
     * Not part of the XML form; stays null until setSourceClient is called.
     */
    private Client sourceClient = null;

    /**
     * Used only by Parser, which fills in the name from the root element's attribute once it sees
     * the op tag.
     */
    private Message () {
	name = null;
    }

    public Message (String name) {
	this.name = name;
    }
        
    public void setSourceClient(Client sourceClient){
	this.sourceClient = sourceClient;
    }

    public String getName () {
	return name;
    }

    public Client getSourceClient (){
	return sourceClient;
    }

    @Override
    public String toXML () {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
        sb.append("<");
        sb.append(ROOT_TAG);
        sb.append(" ");
        sb.append(NAME_ATTRIBUTE);
        sb.append("=\"");
        appendEscapedAttribute(sb, name);
        sb.append("\"");
        String paramsStr = super.toXML();
        // An empty parameter string gives a self-closing root, e.g. new Message("ping") yields the
        // XML declaration followed by <op name="ping"/>.
        if (paramsStr.length() == 0) {
            sb.append("/>");
        } else {
            sb.append(">");
            sb.append(paramsStr);
            sb.append("</");
            sb.append(ROOT_TAG);
            sb.append(">");
        }
	return sb.toString();
    }

    /**
     * Escapes the characters that would end or break a double-quoted attribute value; apostrophes
     * pass through because the value is always written inside double quotes.
     */
    private static void appendEscapedAttribute (StringBuilder sb, String text) {
        if (text == null) {
            sb.append(text);
            return;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(c);
            }
        }
    }

    @Override
    public String toString () {
	return "{" + name + " " + super.toString() + "}";
    }



    // ********************************************
    // Message parser
    // ********************************************

    public static class Parser extends DefaultHandler {
        
        /**
         * Result under construction; parse creates it fresh and returns it after the SAX callbacks
         * have filled it.
         */
        private Message message;
        /**
         * True between the start and end of the root element; decides whether an incoming tag must
         * be op or param.
         */
        private boolean inOp;
        /**
         * Param whose element is currently open; null only before the first top-level param, since
         * every endElement afterwards pops a parent back into it.
         */
        private Param param;
        /**
         * Stack of ancestors of param: startElement pushes the current param before descending and
         * endElement pops it on the matching close tag.
         */
        private LinkedList<Param> paramList = new LinkedList<Param>();
        /**
         * Collects character data since the last element boundary; SAX may hand one text node over
         * in several characters calls.
         */
        private StringBuffer sb = new StringBuffer();
        /**
         * Created on the first parse and reused by later ones.
         */
        private SAXParser saxParser;

        /**
         * Needed because a previous parse that threw mid-document can leave the stack, buffer and
         * flag in an intermediate state.
         */
        private void clear () {
            inOp = false; 
            param = null;
            paramList.clear();
            sb.delete(0, sb.length());
        }

        @Override
        public void startElement (String uri, String localName, String qName, Attributes attributes) throws SAXException {
            if (inOp) {
                if (Message.PARAM_TAG.equals(qName)) { // start of param
                    if (param != null) {
                        // Text that precedes a child param becomes the parent's value here; text
                        // after the child is appended later in endElement.
                        if (sb.length() > 0) { // value of parent param is only in text node children
                            param.value = sb.toString();
                            sb.delete(0, sb.length());
                        }
                        if (param.params ==  null) {
                            param.params = new HashMap<String, List<Param>>();
                        }
                    } else { // first level param - message level
                        sb.delete(0, sb.length());
                        param = new Param();
                        param.params = new HashMap<String, List<Param>>();
                        message.params = param.params;
                    }
                    String name = attributes.getValue(Message.NAME_ATTRIBUTE);
                    if (name == null) {
                        throw new SAXException("param node without attribute " + Message.NAME_ATTRIBUTE);
                    }
                    List<Param> list;
                    // Repeated names share one list, so siblings with the same name keep their
                    // document order.
                    if ((list = param.params.get(name)) == null) {
                        list = new ArrayList<Param>();
                        param.params.put(name, list);
                    }
                    // The parent is pushed before the new child becomes current, which is what
                    // lets endElement restore it.
                    paramList.add (param);
                    param = new Param();
                    list.add(param);
                } else {
                    throw new SAXException("unexpected node name: " + qName);
                }
            } else {
                if (Message.ROOT_TAG.equals(qName)) {
                    inOp = true;
                    message.name = attributes.getValue(Message.NAME_ATTRIBUTE);
                    if (message.name == null) {
                        throw new SAXException("op node without attribute " + Message.NAME_ATTRIBUTE);
                    }
                } else {
                    // Anything other than op at the top level is rejected before any parameter is
                    // read.
                    throw new SAXException("unexpected node name: " + qName);
                }
            }

        }

        @Override
        public void characters (char[] ch, int start, int length) throws SAXException {
            sb.append(ch, start, length);

        }

        @Override
        public void endElement (String uri, String localName, String qName) throws SAXException {
            if (Message.PARAM_TAG.equals(qName)) {
                // E.g. <param name="a">x<param name="b">y</param>z</param>: b closes with value
                // "y", then a, which took "x" when b opened, closes with value "xz".
                if (sb.length() > 0) {
                    if (param.value == null) {
                        param.value = sb.toString();
                    } else {
                        param.value = new StringBuilder().append(param.value).append(sb.toString()).toString();
                    }
                    sb.delete(0, sb.length());
                }
                // Restores the parent; for a top-level param this is the holder whose map is
                // message.params.
                param = paramList.removeLast();
            } else if (Message.ROOT_TAG.equals(qName)){
                inOp = false;
            }
        }
        
        
        public Message parse (InputStream source) throws SAXException, ParserConfigurationException, IOException {
            clear();
            message = new Message();
            if (saxParser == null) {
                SAXParserFactory factory = SAXParserFactory.newInstance();
                factory.setNamespaceAware(false);
                // messages never carry a DTD; refuse them to keep external entities out
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                saxParser = factory.newSAXParser();
            }
            // The callbacks above run synchronously inside this call, so message is complete when
            // it returns.
            saxParser.parse(new InputSource(source), this);
            return message;
        }

    }


}
