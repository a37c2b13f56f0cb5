/*
 * Declares the remote admin calls for content filtering: anti-spam, antivirus, attachment
 * filtering, black lists and custom rules, plus a greylist connection test and antivirus updates.
 * Getters return nested holder classes, each with private fields and final accessors, and setters
 * take the struct to store under a parameter name given by KParameterName. The three black-list
 * calls that change lists, and setAntivirusSetting, return an Error array, while the other setters
 * return nothing. Error is the imported struct type, not java.lang.Error.
 */
package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.AntiSpamSetting;
import com.dorrinia.lib.json.api.connect.admin.struct.AntivirusSetting;
import com.dorrinia.lib.json.api.connect.admin.struct.AttachmentItem;
import com.dorrinia.lib.json.api.connect.admin.struct.AttachmentSetting;
import com.dorrinia.lib.json.api.connect.admin.struct.BlackList;
import com.dorrinia.lib.json.api.connect.admin.struct.CustomRule;
import com.dorrinia.lib.json.api.connect.admin.struct.HourOrDay;
import com.dorrinia.lib.json.api.connect.admin.struct.IntegratedAvirUpdateStatus;
import com.dorrinia.lib.json.api.connect.admin.struct.common.Error;
import com.dorrinia.lib.json.api.connect.admin.struct.common.SearchQuery;

public interface Content extends KApiInterface {

  public static class AddBlackListsResult {
    private Error[] errors;
    public final void setErrors(Error[] errors){
      this.errors = errors;
    }
    public final Error[] getErrors() {
      return this.errors;
    }
  }

  public static class GetAntiSpamSettingResult {
    private AntiSpamSetting setting;
    public final void setSetting(AntiSpamSetting setting){
      this.setting = setting;
    }
    public final AntiSpamSetting getSetting() {
      return this.setting;
    }
  }

  public static class GetAntivirusSettingResult {
    private AntivirusSetting setting;
    public final void setSetting(AntivirusSetting setting){
      this.setting = setting;
    }
    public final AntivirusSetting getSetting() {
      return this.setting;
    }
  }

  public static class GetAttachmentRulesResult {
    private AttachmentItem[] filterRules;
    public final void setFilterRules(AttachmentItem[] filterRules){
      this.filterRules = filterRules;
    }
    public final AttachmentItem[] getFilterRules() {
      return this.filterRules;
    }
  }

  public static class GetAttachmentSettingResult {
    private AttachmentSetting setting;
    public final void setSetting(AttachmentSetting setting){
      this.setting = setting;
    }
    public final AttachmentSetting getSetting() {
      return this.setting;
    }
  }

  /**
   * fileNames and mimeTypes are two separate arrays; nothing in this holder ties their lengths or
   * their order together.
   */
  public static class GetAvailableAttachmentsResult {
    private String[] fileNames;
    private String[] mimeTypes;
    public final void setFileNames(String[] fileNames){
      this.fileNames = fileNames;
    }
    public final String[] getFileNames() {
      return this.fileNames;
    }
    public final void setMimeTypes(String[] mimeTypes){
      this.mimeTypes = mimeTypes;
    }
    public final String[] getMimeTypes() {
      return this.mimeTypes;
    }
  }

  public static class GetBlackListListResult {
    private BlackList[] list;
    public final void setList(BlackList[] list){
      this.list = list;
    }
    public final BlackList[] getList() {
      return this.list;
    }
  }

  /**
   * totalItems is a field of its own, and nothing here keeps it equal to list.length.
   */
  public static class GetCustomRuleListResult {
    private CustomRule[] list;
    private Integer totalItems;
    public final void setList(CustomRule[] list){
      this.list = list;
    }
    public final CustomRule[] getList() {
      return this.list;
    }
    public final void setTotalItems(Integer totalItems){
      this.totalItems = totalItems;
    }
    public final Integer getTotalItems() {
      return this.totalItems;
    }
  }

  public static class RemoveBlackListsResult {
    private Error[] errors;
    public final void setErrors(Error[] errors){
      this.errors = errors;
    }
    public final Error[] getErrors() {
      return this.errors;
    }
  }

  public static class SetAntivirusSettingResult {
    private Error[] errors;
    public final void setErrors(Error[] errors){
      this.errors = errors;
    }
    public final Error[] getErrors() {
      return this.errors;
    }
  }

  public static class SetBlackListsResult {
    private Error[] errors;
    public final void setErrors(Error[] errors){
      this.errors = errors;
    }
    public final Error[] getErrors() {
      return this.errors;
    }
  }

  public static class UpdateAntivirusStatusResult {
    private IntegratedAvirUpdateStatus status;
    public final void setStatus(IntegratedAvirUpdateStatus status){
      this.status = status;
    }
    public final IntegratedAvirUpdateStatus getStatus() {
      return this.status;
    }
  }

  /**
   * Takes a whole array of BlackList items in one call, and problems come back as an Error array
   * instead of an exception-free void.
   */
  public Content.AddBlackListsResult addBlackLists(@KParameterName("items") BlackList[] items);
  public Content.GetAntiSpamSettingResult getAntiSpamSetting();
  public Content.GetAntivirusSettingResult getAntivirusSetting();
  public Content.GetAttachmentRulesResult getAttachmentRules();
  public Content.GetAttachmentSettingResult getAttachmentSetting();
  public Content.GetAvailableAttachmentsResult getAvailableAttachments();
  public Content.GetBlackListListResult getBlackListList();
  /**
   * The only call here that takes a SearchQuery, and its result is the only one that carries a
   * total count.
   */
  public Content.GetCustomRuleListResult getCustomRuleList(@KParameterName("query") SearchQuery query);
  public Content.RemoveBlackListsResult removeBlackLists(@KParameterName("ids") String[] ids);
  /**
   * number and unit are passed as a pair, so the amount is number counted in the chosen HourOrDay
   * unit.
   */
  public void removeUnusedCustomRules(@KParameterName("number") Integer number, @KParameterName("unit") HourOrDay unit);
  public void setAntiSpamSetting(@KParameterName("setting") AntiSpamSetting setting);
  public Content.SetAntivirusSettingResult setAntivirusSetting(@KParameterName("setting") AntivirusSetting setting);
  /**
   * Takes the full array of filter rules, the same AttachmentItem array type that
   * getAttachmentRules returns.
   */
  public void setAttachmentRules(@KParameterName("filterRules") AttachmentItem[] filterRules);
  public void setAttachmentSetting(@KParameterName("setting") AttachmentSetting setting);
  /**
   * One BlackList pattern is sent together with an array of ids, and problems come back in an
   * Error array.
   */
  public Content.SetBlackListsResult setBlackLists(@KParameterName("ids") String[] ids, @KParameterName("pattern") BlackList pattern);
  /** 
  Set a list of all custom rules.
*/
  public void setCustomRuleList(@KParameterName("list") CustomRule[] list);
  public void testGreylistConnection();
  /**
   * Returns an IntegratedAvirUpdateStatus holder, while updateIntegratedAntivirus below takes
   * nothing and returns nothing.
   */
  public Content.UpdateAntivirusStatusResult updateAntivirusStatus();
  public void updateIntegratedAntivirus();
}
