package com.dorrinia.im.core.logging;

/**
 * Utility class helps to anonymize stanza.
 * Replace item inside stanza for more secure.
 */
public class StanzaAnonymizer {

  public static final String BODY_OPEN = "<body";
  public static final String HTML_OPEN = "<html";
  public static final String BODY_CLOSE = "</body>";
  public static final String HTML_CLOSE = "</html>";
  public static final String AUTH_OPEN = "<auth";
  public static final String AUTH_CLOSE = "</auth>";

  public static final String CONTENT = ">...";
  public static final String INCOMPLETE_CONTENT = "...";

  public String anonymize(String loggerName, String message) {
    // A message containing "body" skips auth masking. The html span is masked first, so a body
    // inside it is already gone.
    if (message.indexOf("body") >= 0) {
      StringBuilder sb = new StringBuilder(message);
      anonymize(sb, HTML_OPEN, HTML_CLOSE);
      anonymize(sb, BODY_OPEN, BODY_CLOSE);
      return sb.toString();
    } else if (message.indexOf("auth") >= 0) {
      StringBuilder sb = new StringBuilder(message);
      anonymize(sb, AUTH_OPEN, AUTH_CLOSE);
      return sb.toString();
    }
    return message;
  }

  /**
   * Replace item inside stanza
   * @param sb buffer
   * @param startTag stanza start tag
   * @param endTag stanza close tag
   */
  private void anonymize(StringBuilder sb, String startTag, String endTag) {
    // Only the first start tag and the first end tag are used. For example, "<body>hi</body>"
    // becomes "<body>...</body>". With no start tag before the end tag, everything before the end
    // tag becomes "...".
    int begin = sb.indexOf(startTag, 0);
    int end = sb.indexOf(endTag, 0);
    if (end >= 0) {
      if (begin >= 0 && begin < end) {
        sb.replace(begin + startTag.length(), end, CONTENT);
      } else {
        sb.replace(0, end, INCOMPLETE_CONTENT);
      }
    } else if (begin >= 0) {
      sb.replace(begin + startTag.length(), sb.length(), CONTENT);
    }
  }
}
