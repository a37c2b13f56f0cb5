/*
 * Declares two system health calls for a JSON API client. get takes a HistogramType and answers
 * with one SystemHealthData, while getInc takes a HistogramIntervalType and a startSampleTime and
 * answers with data plus a sampleTime. The sampleTime in GetIncResult has the same Integer type as
 * startSampleTime, so one answer's value can be passed to the next getInc call.
 */
package com.dorrinia.lib.json.api.connect.admin.iface.common;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.common.HistogramIntervalType;
import com.dorrinia.lib.json.api.connect.admin.struct.common.HistogramType;
import com.dorrinia.lib.json.api.connect.admin.struct.common.SystemHealthData;

public interface SystemHealth extends KApiInterface {

    GetResult get(@KParameterName("type") HistogramType type);

    /**
     * startSampleTime is a boxed Integer, so null can be passed.
     */
    GetIncResult getInc(@KParameterName("type") HistogramIntervalType type,
                             @KParameterName("startSampleTime") Integer startSampleTime);

    class GetResult {
        private SystemHealthData data;

        /**
        * @param data the data to set
        */
        public final void setData(SystemHealthData data) {
            this.data = data;
        }

        /**
        * @return the data
        */
        public final SystemHealthData getData() {
            return data;
        }
    }

    class GetIncResult {
        private SystemHealthData data;
        /**
         * Starts null because no constructor sets it, and unboxing it then throws
         * NullPointerException.
         */
        private Integer sampleTime;

        /**
        * @param data the data to set
        */
        public final void setData(SystemHealthData data) {
            this.data = data;
        }

        /**
        * @return the data
        */
        public final SystemHealthData getData() {
            return data;
        }

        /**
        * @param sampleTime the sampleTime to set
        */
        public final void setSampleTime(Integer sampleTime) {
            this.sampleTime = sampleTime;
        }

        /**
        * @return the sampleTime
        */
        public final Integer getSampleTime() {
            return sampleTime;
        }
    }

}
