/*
 * Builds a vcard-temp XML element through the VCard interface. Each add marks the card as
 * non-empty and returns a view bound to the new element, so callers can nest children. A photo
 * also records its SHA1 on the top-level wrapper. VCardPlugin uses isEmpty() to decide whether a
 * reply carries a card.
 */
package com.dorrinia.im.tigase.plugin;

import com.dorrinia.im.bean.VCard;

import tigase.xml.Element;
import tigase.xml.XMLUtils;

/**
 * Builds a vcard-temp element through the VCard interface, keeping track of
 * whether anything was added and of the photo SHA1.
 */
public class VCardWrapper implements VCard {

    /**
     * Writer bound to the vCard element itself; root() hands out that element.
     */
    private final VCardChild root;
    private String sha1;
    /**
     * Starts true and is cleared by the first element added at any depth, since every child writer
     * points back to this wrapper.
     */
    private boolean empty;

    /**
     * @return new instance for use with VCard interface
     */
    public static VCardWrapper instance() {
        // Each call creates a fresh, empty vCard element in the vcard-temp namespace.
        return new VCardWrapper(new Element("vCard", new String[] {"xmlns"}, new String[] {"vcard-temp"}));
    }

    private class VCardChild implements VCard {
        VCardWrapper root;
        Element parent;

        public VCardChild(VCardWrapper root, Element parent) {
            this.root = root;
            this.parent = parent;
        }

        @Override
        public VCard put(String element, String value) {
            // The value is XML-escaped before use, unlike raw, which inserts its value unchanged.
            return raw(element, XMLUtils.escape(value));
        }

        @Override
        public VCard raw(String element, String value) {
            // Marks the shared wrapper before adding, so nested additions also make the card
            // non-empty.
            root.setNotEmpty();
            Element childElement = new Element(element, value);
            parent.addChild(childElement);
            // The returned writer targets the new child, so further calls on it nest beneath it.
            return new VCardChild(root, childElement);
        }

        @Override
        public VCard put(String element) {
            root.setNotEmpty();
            Element childElement = new Element(element);
            parent.addChild(childElement);
            return new VCardChild(root, childElement);
        }

        @Override
        public VCard photo(String element, String value, String sha1) {
            // The hash is stored on the top-level wrapper, so a photo written at any depth is
            // reported by VCardWrapper.photoSHA1(). The image value itself is not escaped.
            root.setSha1(sha1);
            return raw(element, value);
        }

        @Override
        public String photoSHA1() {
            // Only the top-level wrapper reports the photo hash; child writers refuse.
            throw new UnsupportedOperationException("Not supported");
        }
    }

    private VCardWrapper(Element root) {
        this.root = new VCardChild(this, root);
        this.empty = true;
    }

    @Override
    public VCard raw(String element, String value) {
        return root.raw(element, value);
    }

    @Override
    public VCard put(String element, String value) {
        return root.put(element, value);
    }

    @Override
    public VCard put(String element) {
        return root.put(element);
    }

    @Override
    public VCard photo(String element, String value, String sha1) {
        return root.photo(element, value, sha1);
    }

    @Override
    public String photoSHA1() {
        // Null until photo() has been called; a later photo call replaces the hash.
        return sha1;
    }

    private void setSha1(String sha1) {
        this.sha1 = sha1;
    }
    
    private void setNotEmpty() {
        this.empty = false;
    }

    public boolean isEmpty() {
        return empty;
    }

    public Element root() {
        return root.parent;
    }
}
