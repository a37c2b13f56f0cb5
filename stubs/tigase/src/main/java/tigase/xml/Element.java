// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xml;

import java.util.*;

public class Element implements XMLNodeIfc {

  public Element(String name) {}
  public Element(String name, String cdata) {}
  public Element(String name, String[] attNames, String[] attValues) {}
  public Element(String name, Element[] children, String[] attNames, String[] attValues) {}
  public void addAttribute(String name, String value) { throw new UnsupportedOperationException(); }
  public void setAttribute(String name, String value) { throw new UnsupportedOperationException(); }
  public String getAttribute(String name) { throw new UnsupportedOperationException(); }
  public void addChild(XMLNodeIfc child) { throw new UnsupportedOperationException(); }
  public void addChildren(List<Element> children) { throw new UnsupportedOperationException(); }
  public Element findChild(String path) { throw new UnsupportedOperationException(); }
  public String getCData(String path) { throw new UnsupportedOperationException(); }
  public void setCData(String cdata) { throw new UnsupportedOperationException(); }
  public String getName() { throw new UnsupportedOperationException(); }
  public String getXMLNS() { throw new UnsupportedOperationException(); }
  public void setXMLNS(String xmlns) { throw new UnsupportedOperationException(); }
  public void setChildren(List<XMLNodeIfc> children) { throw new UnsupportedOperationException(); }
  public Element clone() { throw new UnsupportedOperationException(); }
}
