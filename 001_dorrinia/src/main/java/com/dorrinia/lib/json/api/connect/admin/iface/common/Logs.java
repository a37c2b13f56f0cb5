/*
 * Declares log calls for a JSON API client, several of them keyed by a logName string. Reading
 * works on lines: get and the two export calls take fromLine and countLines, and get answers with
 * a viewport of LogRow plus a totalItems count. Searching runs in steps linked by a searchId
 * string: search answers with one, and getSearchProgress and cancelSearch each take it back, with
 * matching rows arriving only in GetSearchProgressResult. Highlight rules, the message tree and
 * per-log settings each use one type for both reading and writing, so a value that is read can be
 * sent back unchanged.
 */
package com.dorrinia.lib.json.api.connect.admin.iface.common;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.common.Download;
import com.dorrinia.lib.json.api.connect.admin.struct.common.ExportFormat;
import com.dorrinia.lib.json.api.connect.admin.struct.common.HighlightItem;
import com.dorrinia.lib.json.api.connect.admin.struct.common.LogItem;
import com.dorrinia.lib.json.api.connect.admin.struct.common.LogRow;
import com.dorrinia.lib.json.api.connect.admin.struct.common.LogSettings;
import com.dorrinia.lib.json.api.connect.admin.struct.common.SearchStatus;
import com.dorrinia.lib.json.api.connect.admin.struct.common.TreeLeaf;

public interface Logs extends KApiInterface {

    /**
     * Takes only the searchId from SearchResult, not a logName, and returns nothing.
     */
    void cancelSearch(@KParameterName("searchId") String searchId);

    /**
     * Takes just the logName and returns nothing, so no holder class exists for it.
     */
    void clear(@KParameterName("logName") String logName);

    /**
     * fromLine and countLines are boxed Integers, so null can be passed; type is an ExportFormat,
     * and the answer is one Download.
     */
    ExportLogResult exportLog(@KParameterName("logName") String logName,
                                       @KParameterName("fromLine") Integer fromLine,
                                       @KParameterName("countLines") Integer countLines,
                                       @KParameterName("type") ExportFormat type);

    /**
     * Same parameters and answer shape as exportLog; the two differ only in name and result class.
     */
    ExportLogRelativeResult exportLogRelative(@KParameterName("logName") String logName,
                                                       @KParameterName("fromLine") Integer fromLine,
                                                       @KParameterName("countLines") Integer countLines,
                                                       @KParameterName("type") ExportFormat type);

    /**
     * Unlike the exports, takes no format and answers with rows directly; the viewport array and
     * totalItems are separate fields, so nothing here ties one to the other.
     */
    GetResult get(@KParameterName("logName") String logName,
                       @KParameterName("fromLine") Integer fromLine,
                       @KParameterName("countLines") Integer countLines);

    /**
     * Answers with the HighlightItem array type that setHighlightRules accepts, so rules read here
     * can be edited and passed back.
     */
    GetHighlightRulesResult getHighlightRules();

    /**
     * Takes no arguments and answers with LogItem entries.
     */
    GetLogSetResult getLogSet();

    GetMessagesResult getMessages();

    /**
     * Takes countLines before searchId and no fromLine; the answer adds firstLine, status and
     * percentage to the viewport and totalItems that get returns.
     */
    GetSearchProgressResult getSearchProgress(@KParameterName("countLines") Integer countLines,
                                                       @KParameterName("searchId") String searchId);

    GetSettingsResult getSettings(@KParameterName("logName") String logName);

    /**
     * fromLine, toLine and the forward flag are boxed and may be null; the call answers only with
     * a searchId, and rows appear only in GetSearchProgressResult.
     */
    SearchResult search(@KParameterName("logName") String logName,
                             @KParameterName("what") String what,
                             @KParameterName("fromLine") Integer fromLine,
                             @KParameterName("toLine") Integer toLine,
                             @KParameterName("forward") Boolean forward);

    void setHighlightRules(@KParameterName("rules") HighlightItem[] rules);

    void setMessages(@KParameterName("messages") TreeLeaf[] messages);

    /**
     * Pairs a logName with a full LogSettings value of the type that getSettings answers with.
     */
    void setSettings(@KParameterName("logName") String logName,
                          @KParameterName("newSettings") LogSettings newSettings);

    /**
     * ExportLogResult and ExportLogRelativeResult have the same single Download field but share no
     * supertype, so they cannot be handled through one type.
     */
    class ExportLogResult {
        private Download fileDownload;

        /**
        * @param fileDownload the fileDownload to set
        */
        public final void setFileDownload(Download fileDownload) {
            this.fileDownload = fileDownload;
        }

        /**
        * @return the fileDownload
        */
        public final Download getFileDownload() {
            return fileDownload;
        }
    }

    class ExportLogRelativeResult {
        private Download fileDownload;

        /**
        * @param fileDownload the fileDownload to set
        */
        public final void setFileDownload(Download fileDownload) {
            this.fileDownload = fileDownload;
        }

        /**
        * @return the fileDownload
        */
        public final Download getFileDownload() {
            return fileDownload;
        }
    }

    class GetResult {
        private LogRow[] viewport;
        /**
         * Boxed Integer that reads null until set; the count is not derived from viewport.
         */
        private Integer totalItems;

        /**
        * @param viewport the viewport to set
        */
        public final void setViewport(LogRow[] viewport) {
            this.viewport = viewport;
        }

        /**
        * @return the viewport
        */
        public final LogRow[] getViewport() {
            return viewport;
        }

        /**
        * @param totalItems the totalItems to set
        */
        public final void setTotalItems(Integer totalItems) {
            this.totalItems = totalItems;
        }

        /**
        * @return the totalItems
        */
        public final Integer getTotalItems() {
            return totalItems;
        }
    }

    class GetHighlightRulesResult {
        private HighlightItem[] rules;

        /**
        * @param rules the rules to set
        */
        public final void setRules(HighlightItem[] rules) {
            this.rules = rules;
        }

        /**
        * @return the rules
        */
        public final HighlightItem[] getRules() {
            return rules;
        }
    }

    class GetLogSetResult {
        private LogItem[] logSet;

        /**
        * @param logSet the logSet to set
        */
        public final void setLogSet(LogItem[] logSet) {
            this.logSet = logSet;
        }

        /**
        * @return the logSet
        */
        public final LogItem[] getLogSet() {
            return logSet;
        }
    }

    class GetMessagesResult {
        private TreeLeaf[] messages;

        /**
        * @param messages the messages to set
        */
        public final void setMessages(TreeLeaf[] messages) {
            this.messages = messages;
        }

        /**
        * @return the messages
        */
        public final TreeLeaf[] getMessages() {
            return messages;
        }
    }

    /**
     * All five fields are set independently and start null; the setters store any Integer, so no
     * range such as 0 to 100 is kept for percentage here.
     */
    class GetSearchProgressResult {
        private LogRow[] viewport;
        private Integer firstLine;
        private Integer totalItems;
        private SearchStatus status;
        private Integer percentage;

        /**
        * @param viewport the viewport to set
        */
        public final void setViewport(LogRow[] viewport) {
            this.viewport = viewport;
        }

        /**
        * @return the viewport
        */
        public final LogRow[] getViewport() {
            return viewport;
        }

        /**
        * @param firstLine the firstLine to set
        */
        public final void setFirstLine(Integer firstLine) {
            this.firstLine = firstLine;
        }

        /**
        * @return the firstLine
        */
        public final Integer getFirstLine() {
            return firstLine;
        }

        /**
        * @param totalItems the totalItems to set
        */
        public final void setTotalItems(Integer totalItems) {
            this.totalItems = totalItems;
        }

        /**
        * @return the totalItems
        */
        public final Integer getTotalItems() {
            return totalItems;
        }

        /**
        * @param status the status to set
        */
        public final void setStatus(SearchStatus status) {
            this.status = status;
        }

        /**
        * @return the status
        */
        public final SearchStatus getStatus() {
            return status;
        }

        /**
        * @param percentage the percentage to set
        */
        public final void setPercentage(Integer percentage) {
            this.percentage = percentage;
        }

        /**
        * @return the percentage
        */
        public final Integer getPercentage() {
            return percentage;
        }
    }

    class GetSettingsResult {
        private LogSettings currentSettings;

        /**
        * @param currentSettings the currentSettings to set
        */
        public final void setCurrentSettings(LogSettings currentSettings) {
            this.currentSettings = currentSettings;
        }

        /**
        * @return the currentSettings
        */
        public final LogSettings getCurrentSettings() {
            return currentSettings;
        }
    }

    /**
     * searchId is the only value this holder carries, and it is the link between search,
     * getSearchProgress and cancelSearch.
     */
    class SearchResult {
        private String searchId;

        /**
        * @param searchId the searchId to set
        */
        public final void setSearchId(String searchId) {
            this.searchId = searchId;
        }

        /**
        * @return the searchId
        */
        public final String getSearchId() {
            return searchId;
        }
    }

}
