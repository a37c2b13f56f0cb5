package com.dorrinia.lib.json.api.connect.admin.struct.contacts;

/**
 * Type of telephone number.
 */
public enum PhoneNumberType {

    /** Assistant phone. */
    TypeAssistant,

    /** Work phone. */
    TypeWorkVoice,

    /** Work fax. */
    TypeWorkFax,

    /** Callback phone. */
    TypeCallback,

    /** Car phone. */
    TypeCar,

    /** Company. */
    TypeCompany,

    /** Home phone. */
    TypeHomeVoice,

    /** Home fax. */
    TypeHomeFax,

    /** ISDN phone. */
    TypeIsdn,

    /** Mobile phone. */
    TypeMobile,

    /** Other phone. */
    TypeOtherVoice,

    /** Other fax. */
    TypeOtherFax,

    /** Pager. */
    TypePager,

    /** Primary phone. */
    TypePrimary,

    /** Radio. */
    TypeRadio,

    /** Telex. */
    TypeTelex,

    /** TTY/TDD. */
    TypeTtyTdd,

    /** Custom. */
    TypeCustom
}
