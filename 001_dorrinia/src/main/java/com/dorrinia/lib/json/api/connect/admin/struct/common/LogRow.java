package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Holds one log record and its highlighted text as two separate strings. Nothing here checks that
 * the highlight occurs within the content.
 */
public class LogRow {
    // log record content
    private String content;    
    // highlighted text
    private String highlight;

    public LogRow() {
    }
    
    /**
     * Either argument may be null. Both are stored unchanged.
     */
    public LogRow(String content, String highlight) {
        super();
    
        this.content = content;
        this.highlight = highlight;
    }
    
    /*
     * Method 'setContent'
     *
     * @param String content
     */
    public final void setContent(String content) {
        this.content = content;
    }
    
    /*
     * Method 'getContent'
     *
     * @returns String
     */
    public final String getContent() {
        return content;
    }
    
    /*
     * Method 'setHighlight'
     *
     * @param String highlight
     */
    public final void setHighlight(String highlight) {
        this.highlight = highlight;
    }
    
    /*
     * Method 'getHighlight'
     *
     * @returns String
     */
    public final String getHighlight() {
        return highlight;
    }

    @Override
    public String toString() {
        return "LogRow [content=" + content + ", highlight=" + highlight + "]";
    }

}
