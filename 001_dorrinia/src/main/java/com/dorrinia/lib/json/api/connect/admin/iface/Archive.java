package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.connect.admin.struct.ArchiveOptions;

/**
 * Methods for archive settings management.
 */
public interface Archive extends KApiInterface {

    /**
     * {@link Archive@get()} method's result.
     */
    class GetResult {

        private ArchiveOptions options;

        public final void setOptions(final ArchiveOptions options) {
            this.options = options;
        }

        public final ArchiveOptions getOptions() {
            return this.options;
        }
    }

    /**
     * Returns archive settings.
     */
    GetResult get();
}
