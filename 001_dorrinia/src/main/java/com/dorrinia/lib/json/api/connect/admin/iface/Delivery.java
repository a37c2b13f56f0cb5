package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.EtrnDownload;
import com.dorrinia.lib.json.api.connect.admin.struct.InternetSettings;
import com.dorrinia.lib.json.api.connect.admin.struct.Pop3Account;
import com.dorrinia.lib.json.api.connect.admin.struct.Pop3Sorting;
import com.dorrinia.lib.json.api.connect.admin.struct.ScheduledAction;
import com.dorrinia.lib.json.api.connect.admin.struct.common.Error;
import com.dorrinia.lib.json.api.connect.admin.struct.common.SearchQuery;

/**
 * ETRN downloads, scheduled actions, POP3 accounts and POP3 sorting rules share one pattern. A get
 * with a SearchQuery returns a list plus totalItems. An add returns an errors array. A remove
 * takes string ids. A set takes one id plus one object.
 */
public interface Delivery extends KApiInterface {
	public static class GetInternetSettingsResult {
        private InternetSettings settings;

        public final void setSettings(InternetSettings settings) {
            this.settings = settings;
        }

        public final InternetSettings getSettings() {
            return settings;
        }
    }

    /**
     * Retrieves current internet message delivery settings.
     */
    public GetInternetSettingsResult getInternetSettings();

    /**
     * Saves changes in settings of sending of messages to the Internet.
     */
    public void setInternetSettings(@KParameterName("settings") InternetSettings settings);

    /**
     * names holds the dial-up connection names as plain strings; the array is stored and returned
     * as given, without copying.
     */
    public static class GetRasNamesResult {
        private String[] names;

        public final void setNames(String[] names) {
            this.names = names;
        }

        public final String[] getNames() {
            return names;
        }
    }

    /**
     * Retrieves names of the dial-up connections configured on the server.
     */
    public GetRasNamesResult getRasNames();


    public static class GetEtrnTimeoutResult {
        /**
         * Timeout in seconds, so 90 means one and a half minutes. Being boxed, it is null until
         * set, and unboxing a null throws NullPointerException.
         */
        private Integer seconds;

        public final void setSeconds(Integer seconds) {
            this.seconds = seconds;
        }

        public final Integer getSeconds() {
            return seconds;
        }
    }

    /**
     * Retrieves the time for which the MailServer waits for messages after
     * sending an ETRN command from the remote server.
     */
    public GetEtrnTimeoutResult getEtrnTimeout();

    /**
     * Sets the time for which the MailServer waits for messages after sending
     * an ETRN command from the remote server.
     */
    public void setEtrnTimeout(@KParameterName("seconds") Integer seconds);

    /**
     * Immediately runs download of messages for ETRN requests.
     */
    public void downloadEtrn();

    /**
     * totalItems is a separate boxed value, not derived from list. It can be null even when list
     * is filled.
     */
    public static class GetEtrnDownloadListResult {
        private EtrnDownload[] list;
        private Integer totalItems;

        public final void setList(EtrnDownload[] list) {
            this.list = list;
        }

        public final EtrnDownload[] getList() {
            return list;
        }

        public final void setTotalItems(Integer totalItems) {
            this.totalItems = totalItems;
        }

        public final Integer getTotalItems() {
            return totalItems;
        }
    }

    /**
     * Retrieves a list of defined ETRN downloads.
     */
    public GetEtrnDownloadListResult getEtrnDownloadList(
            @KParameterName("query") SearchQuery query);

    /**
     * Adding ETRN downloads returns errors for the batch; the holder keeps the array reference
     * handed to setErrors.
     */
    public static class AddEtrnDownloadListResult {
        private Error[] errors;

        public final void setErrors(Error[] errors) {
            this.errors = errors;
        }

        public final Error[] getErrors() {
            return errors;
        }
    }

    /**
     * Adds new ETRN downloads.
     */
    public AddEtrnDownloadListResult addEtrnDownloadList(@KParameterName("downloads") EtrnDownload[] downloads);

    /**
     * Removes the specified ETRN downloads from the list.
     */
    public RemoveEtrnDownloadListResult removeEtrnDownloadList(@KParameterName("ids") String[] ids);

    /**
     * Declared after removeEtrnDownloadList, which already names it as its return type. Member
     * types of an interface are in scope throughout its body, so moving this class does not affect
     * compiling.
     */
    public static class RemoveEtrnDownloadListResult {
        private Error[] errors;

        public final void setErrors(Error[] errors) {
            this.errors = errors;
        }

        public final Error[] getErrors() {
            return errors;
        }
    }

    /**
     * Saves changes in ETRN download.
     */
    public void setEtrnDownload(
            @KParameterName("downloadId") String downloadId,
            @KParameterName("download") EtrnDownload download);

    /**
     * Holder for getScheduledActionList; list and totalItems are filled independently, and either
     * may be null.
     */
    public static class GetScheduledActionListResult {
        private ScheduledAction[] list;
        private Integer totalItems;

        public final void setList(ScheduledAction[] list) {
            this.list = list;
        }

        public final ScheduledAction[] getList() {
            return list;
        }

        public final void setTotalItems(Integer totalItems) {
            this.totalItems = totalItems;
        }

        public final Integer getTotalItems() {
            return totalItems;
        }
    }

    /**
     * Retrieves the settings of scheduled tasks.
     *
     * @param query Query.
     */
    public GetScheduledActionListResult getScheduledActionList(@KParameterName("query") SearchQuery query);

    /**
     * Errors from adding scheduled actions; stored and returned as the same array, not a copy.
     */
    public static class AddScheduledActionListResult {
        private Error[] errors;

        public final void setErrors(Error[] errors) {
            this.errors = errors;
        }

        public final Error[] getErrors() {
            return errors;
        }
    }

    /**
     * Adds entries to the list of scheduled tasks.
     */
    public AddScheduledActionListResult addScheduledActionList(@KParameterName("actions") ScheduledAction[] actions);

    /**
     * Removes entries from the list of scheduled tasks.
     */
    public RemoveScheduledActionListResult removeScheduledActionList(@KParameterName("ids") String[] ids);

    /**
     * Also declared after the method that returns it; the order inside the interface does not
     * matter.
     */
    public static class RemoveScheduledActionListResult {
        private Error[] errors;

        public final void setErrors(Error[] errors) {
            this.errors = errors;
        }

        public final Error[] getErrors() {
            return errors;
        }
    }

    /**
     * Saves changes in the specified scheduled action.
     */
    public void setScheduledAction(
            @KParameterName("actionId") String actionId,
            @KParameterName("action") ScheduledAction action);


    /**
     * POP3 account list with its total count, both boxed or array references that stay null until
     * set.
     */
    public static class GetPop3AccountListResult {
        private Pop3Account[] list;
        private Integer totalItems;

        public final void setList(Pop3Account[] list) {
            this.list = list;
        }

        public final Pop3Account[] getList() {
            return list;
        }

        public final void setTotalItems(Integer totalItems) {
            this.totalItems = totalItems;
        }

        public final Integer getTotalItems() {
            return totalItems;
        }
    }

    /**
     * Retrieves a list of accounts from which messages are downloaded using the
     * POP3 service.
     */
    public GetPop3AccountListResult getPop3AccountList(@KParameterName("query") SearchQuery query);

    /**
     * Removing POP3 accounts is done by string ids, and any problems come back in this errors
     * array.
     */
    public static class RemovePop3AccountListResult {
        private Error[] errors;

        public final void setErrors(Error[] errors) {
            this.errors = errors;
        }

        public final Error[] getErrors() {
            return errors;
        }
    }

    /**
     * Removes the specified POP3 accounts from the list.
     */
    public RemovePop3AccountListResult removePop3AccountList(@KParameterName("ids") String[] ids);

    /**
     * Adding POP3 accounts returns errors here; setPop3Account, by contrast, returns nothing.
     */
    public static class AddPop3AccountListResult {
        private Error[] errors;

        public final void setErrors(Error[] errors) {
            this.errors = errors;
        }

        public final Error[] getErrors() {
            return errors;
        }
    }

    /**
     * Adds new POP3 accounts.
     */
    public AddPop3AccountListResult addPop3AccountList(@KParameterName("accounts") Pop3Account[] accounts);

    /**
     * Saves changes in properties of the POP3 account.
     */
    public void setPop3Account(
            @KParameterName("accountId") String accountId,
            @KParameterName("account") Pop3Account account);

    /**
     * Instructs MailServer to immediately download new messages from all POP3
     * accounts defined in MailServer configuration.
     */
    public void runPop3Downloads();


    /**
     * POP3 sorting rules follow the same list-plus-totalItems shape as the other query results in
     * this interface.
     */
    public static class GetPop3SortingListResult {
        private Pop3Sorting[] list;
        private Integer totalItems;

        public final void setList(Pop3Sorting[] list) {
            this.list = list;
        }

        public final Pop3Sorting[] getList() {
            return list;
        }

        public final void setTotalItems(Integer totalItems) {
            this.totalItems = totalItems;
        }

        public final Integer getTotalItems() {
            return totalItems;
        }
    }

    /**
     * Retrieves a list of rules for downloading of messages from POP3 accounts
     * to the local repository.
     */
    public GetPop3SortingListResult getPop3SortingList(@KParameterName("query") SearchQuery query);

    /**
     * Errors from adding sorting rules; a null array means the holder was not filled.
     */
    public static class AddPop3SortingListResult {
        private Error[] errors;

        public final void setErrors(Error[] errors) {
            this.errors = errors;
        }

        public final Error[] getErrors() {
            return errors;
        }
    }

    /**
     * Adds new rules to the list of POP3 sorting.
     */
    public AddPop3SortingListResult addPop3SortingList(@KParameterName("sortings") Pop3Sorting[] sortings);

    /**
     * Removal by ids; errors are held by reference, exactly as passed to setErrors.
     */
    public static class RemovePop3SortingListResult {
        private Error[] errors;

        public final void setErrors(Error[] errors) {
            this.errors = errors;
        }

        public final Error[] getErrors() {
            return errors;
        }
    }

    /**
     * Removes the specified rules from the POP3 sorting list.
     */
    public RemovePop3SortingListResult removePop3SortingList(@KParameterName("ids") String[] ids);

    /**
     * Saves changes in a rule for downloading of messages from POP3 accounts to
     * the local repository.
     */
    public void setPop3Sorting(
            @KParameterName("sortingId") String sortingId,
            @KParameterName("sorting") Pop3Sorting sorting);


}
