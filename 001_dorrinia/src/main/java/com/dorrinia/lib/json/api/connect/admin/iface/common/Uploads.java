/*
 * Declares two removal calls. remove takes one id and returns nothing, while removeList takes an
 * array of ids and returns a RemoveListResult holding an Error array, fully qualified so it is not
 * read as java.lang.Error.
 */
package com.dorrinia.lib.json.api.connect.admin.iface.common;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;

public interface Uploads extends KApiInterface {

    void remove(@KParameterName("id") String id);
    
    RemoveListResult removeList(@KParameterName("ids") String[] ids);


    class RemoveListResult {
        private com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors;

        public final void setErrors(com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] errors){
            this.errors = errors;
        }
        public final com.dorrinia.lib.json.api.connect.admin.struct.common.Error[] getErrors(){
            return errors;
        }    }
}
