/*
 * Supplies empty VCardWrapper instances to code that fills vCards through the factory interface.
 */
package com.dorrinia.im.tigase.plugin;

import com.dorrinia.im.bean.VCard;

/**
 * Creates new {@link VCardWrapper} instances.
 */
public class VCardWrapperFactory implements VCard.VCardFactory<VCardWrapper> {

    @Override
    public VCardWrapper instance() {
        return VCardWrapper.instance();
    }
}
