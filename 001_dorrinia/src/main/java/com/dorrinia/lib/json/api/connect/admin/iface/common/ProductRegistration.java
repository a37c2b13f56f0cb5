/*
 * Declares product registration calls for a JSON API client, linked by a token string. start takes
 * a langId and answers with a token, an image string and a showImage flag; get, verifyNumber and
 * finish each take a token together with a baseId. get answers with a Registration and two flags,
 * and verifyNumber takes an array of registration number strings and answers with errors,
 * per-number info, a users count and an expiration date. finish sends a Registration back with a
 * RegistrationFinishType, while getStatus and getFullStatus take no arguments and answer with two
 * different status types.
 */
package com.dorrinia.lib.json.api.connect.admin.iface.common;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.common.RegDate;
import com.dorrinia.lib.json.api.connect.admin.struct.common.Registration;
import com.dorrinia.lib.json.api.connect.admin.struct.common.RegistrationFinishType;
import com.dorrinia.lib.json.api.connect.admin.struct.common.RegistrationFullStatus;
import com.dorrinia.lib.json.api.connect.admin.struct.common.RegistrationNumber;
import com.dorrinia.lib.json.api.connect.admin.struct.common.RegistrationStatus;

public interface ProductRegistration extends KApiInterface {

    /**
     * Returns nothing; registrationInfo has the same Registration type as
     * GetResult.registrationInfo, so a value read with get can be edited and passed back.
     */
    void finish(@KParameterName("token") String token,
                         @KParameterName("baseId") String baseId,
                         @KParameterName("registrationInfo") Registration registrationInfo,
                         @KParameterName("finishType") RegistrationFinishType finishType);

    /**
     * The only call here that takes a securityCode, alongside the token and baseId.
     */
    GetResult get(@KParameterName("token") String token,
                       @KParameterName("securityCode") String securityCode,
                       @KParameterName("baseId") String baseId);

    /**
     * Answers with RegistrationFullStatus, a different type from the RegistrationStatus that
     * getStatus returns.
     */
    GetFullStatusResult getFullStatus();

    GetStatusResult getStatus();

    /**
     * StartResult is the only holder here with a token field, and this call needs only langId.
     */
    StartResult start(@KParameterName("langId") String langId);

    /**
     * Takes many registration number strings in one call; the answer reports them as
     * RegistrationNumber entries next to an Error array.
     */
    VerifyNumberResult verifyNumber(@KParameterName("token") String token,
                                             @KParameterName("baseId") String baseId,
                                             @KParameterName("regNumbersToVerify") String[] regNumbersToVerify);

    class GetResult {
        private Registration registrationInfo;
        /**
         * newRegistration and trial are Boolean objects, so a test like if (result.getTrial())
         * throws NullPointerException when the field was never set.
         */
        private Boolean newRegistration;
        private Boolean trial;

        /**
        * @param registrationInfo the registrationInfo to set
        */
        public final void setRegistrationInfo(Registration registrationInfo) {
            this.registrationInfo = registrationInfo;
        }

        /**
        * @return the registrationInfo
        */
        public final Registration getRegistrationInfo() {
            return registrationInfo;
        }

        /**
        * @param newRegistration the newRegistration to set
        */
        public final void setNewRegistration(Boolean newRegistration) {
            this.newRegistration = newRegistration;
        }

        /**
        * @return the newRegistration
        */
        public final Boolean getNewRegistration() {
            return newRegistration;
        }

        /**
        * @param trial the trial to set
        */
        public final void setTrial(Boolean trial) {
            this.trial = trial;
        }

        /**
        * @return the trial
        */
        public final Boolean getTrial() {
            return trial;
        }
    }

    /**
     * Holds a RegistrationFullStatus, while GetStatusResult holds a RegistrationStatus; the two
     * status holders are separate classes with no common supertype.
     */
    class GetFullStatusResult {
        private RegistrationFullStatus status;

        /**
        * @param status the status to set
        */
        public final void setStatus(RegistrationFullStatus status) {
            this.status = status;
        }

        /**
        * @return the status
        */
        public final RegistrationFullStatus getStatus() {
            return status;
        }
    }

    class GetStatusResult {
        private RegistrationStatus status;

        /**
        * @param status the status to set
        */
        public final void setStatus(RegistrationStatus status) {
            this.status = status;
        }

        /**
        * @return the status
        */
        public final RegistrationStatus getStatus() {
            return status;
        }
    }

    /**
     * image is a String, not a byte array, and showImage is a separate Boolean that starts null.
     */
    class StartResult {
        private String token;
        private String image;
        private Boolean showImage;

        /**
        * @param token the token to set
        */
        public final void setToken(String token) {
            this.token = token;
        }

        /**
        * @return the token
        */
        public final String getToken() {
            return token;
        }

        /**
        * @param image the image to set
        */
        public final void setImage(String image) {
            this.image = image;
        }

        /**
        * @return the image
        */
        public final String getImage() {
            return image;
        }

        /**
        * @param showImage the showImage to set
        */
        public final void setShowImage(Boolean showImage) {
            this.showImage = showImage;
        }

        /**
        * @return the showImage
        */
        public final Boolean getShowImage() {
            return showImage;
        }
    }

    /**
     * Five independent fields, each null until set; the two arrays are stored and returned by
     * reference without copying.
     */
    class VerifyNumberResult {
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;
        private RegistrationNumber[] regNumberInfo;
        /**
         * allowFinish is a Boolean object and reads null when never set, which is different from
         * false.
         */
        private Boolean allowFinish;
        /**
         * users is a boxed Integer, so unboxing an unset value throws NullPointerException.
         */
        private Integer users;
        /**
         * Uses the RegDate struct, not a java.time type.
         */
        private RegDate expirationDate;

        /**
        * @param errors the errors to set
        */
        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors) {
            this.errors = errors;
        }

        /**
        * @return the errors
        */
        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors() {
            return errors;
        }

        /**
        * @param regNumberInfo the regNumberInfo to set
        */
        public final void setRegNumberInfo(RegistrationNumber[] regNumberInfo) {
            this.regNumberInfo = regNumberInfo;
        }

        /**
        * @return the regNumberInfo
        */
        public final RegistrationNumber[] getRegNumberInfo() {
            return regNumberInfo;
        }

        /**
        * @param allowFinish the allowFinish to set
        */
        public final void setAllowFinish(Boolean allowFinish) {
            this.allowFinish = allowFinish;
        }

        /**
        * @return the allowFinish
        */
        public final Boolean getAllowFinish() {
            return allowFinish;
        }

        /**
        * @param users the users to set
        */
        public final void setUsers(Integer users) {
            this.users = users;
        }

        /**
        * @return the users
        */
        public final Integer getUsers() {
            return users;
        }

        /**
        * @param expirationDate the expirationDate to set
        */
        public final void setExpirationDate(RegDate expirationDate) {
            this.expirationDate = expirationDate;
        }

        /**
        * @return the expirationDate
        */
        public final RegDate getExpirationDate() {
            return expirationDate;
        }
    }

}
