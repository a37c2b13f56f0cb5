package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.Chart;
import com.dorrinia.lib.json.api.connect.admin.struct.ChartData;
import com.dorrinia.lib.json.api.connect.admin.struct.ServerStatistics;
import com.dorrinia.lib.json.api.connect.admin.struct.TypeExpStatistics;
import com.dorrinia.lib.json.api.connect.admin.struct.common.Download;

/**
 * Server statistics.
 */
public interface Statistics extends KApiInterface {
    /**
     * Holder for exportToHtml(). It carries a Download for the exported page, not the page
     * contents, and fileDownload is null until set.
     */
    class ExportToHtmlResult {
        private Download fileDownload;

        public final void setFileDownload(Download value) {
            fileDownload = value;
        }

        public final Download getFileDownload() {
            return fileDownload;
        }
    }

    /**
     * Holder for get(). statistics is null until setStatistics is called.
     */
    class GetResult {
        private ServerStatistics statistics;

        public final void setStatistics(ServerStatistics value) {
            statistics = value;
        }

        public final ServerStatistics getStatistics() {
            return statistics;
        }
    }

    /**
     * Holder for getCharts(). The array is stored and returned by reference with no copy, so
     * sorting or editing it also changes this holder.
     */
    class GetChartsResult {
        private Chart[] chartList;

        public final void setChartList(Chart[] value) {
            chartList = value;
        }

        public final Chart[] getChartList() {
            return chartList;
        }
    }

    /**
     * Holder for getChartData(). It holds the data of the single chart picked by class name, name
     * and scale ID.
     */
    class GetChartDataResult {
        private ChartData chartData;

        public final void setChartData(ChartData value) {
            chartData = value;
        }

        public final ChartData getChartData() {
            return chartData;
        }
    }


    /**
     * Exports server statistics into a HTML page.
     *
     * @param type Determines what statistics type will be exported.
     * @param lang Localization ID.
     *
     * @return A wrapper carrying the download of the exported file.
     */
    ExportToHtmlResult exportToHtml(
        @KParameterName("type") TypeExpStatistics type,
        @KParameterName("lang") String lang
    );

    /**
     * Retrieves server statistics.
     *
     * @return Server statistics.
     */
    GetResult get();

    /**
     * Retrieves list of charts.
     *
     * @return List of charts.
     */
    GetChartsResult getCharts();

    /**
     * Retrieves data for a chart.
     *
     * @param classname Class name of the chart.
     * @param name      Name of the chart.
     * @param scaleId   Scale ID.
     *
     * @return Chart data.
     */
    GetChartDataResult getChartData(
        @KParameterName("classname") String classname,
        @KParameterName("name") String name,
        @KParameterName("scaleId") Integer scaleId
    );

    /**
     * Resets statistics.
     */
    void reset();
}
