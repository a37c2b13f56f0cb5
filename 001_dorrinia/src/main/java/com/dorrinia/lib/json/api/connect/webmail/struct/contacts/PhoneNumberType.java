package com.dorrinia.lib.json.api.connect.webmail.struct.contacts;

/**
 * This enumeration specifies permitted values of <i>type</i> property in <i>PhoneNumber</i> structure .
 */
public enum PhoneNumberType {
    /**Value representing assistant's phone number*/
    TypeAssistant,
    /**Value representing work phone number*/
    TypeWorkVoice,
    /**Value representing work FAX number*/
    TypeWorkFax,
    /**Value representing callback number*/
    TypeCallback,
    /**Value representing car phone number*/
    TypeCar,
    /**Value representing company main phone number*/
    TypeCompany,
    /**Value representing private home phone number*/
    TypeHomeVoice,
    /**Value representing private home FAX number*/
    TypeHomeFax,
    /**Value representing ISDN phone number*/
    TypeIsdn,
    /**Value representing mobile phone number*/
    TypeMobile,
    /**Value representing other phone number*/
    TypeOtherVoice,
    /**Value representing other FAX number*/
    TypeOtherFax,
    /**Value representing pager number*/
    TypePager,
    /**Value representing primary phone number*/
    TypePrimary,
    /**Value representing radio phone number*/
    TypeRadio,
    /**Value representing telex number*/
    TypeTelex,
    /**Value representing TTY/TDD phone number*/
    TypeTtyTdd,
    /**Value representing custom phone number*/
    TypeCustom
}
