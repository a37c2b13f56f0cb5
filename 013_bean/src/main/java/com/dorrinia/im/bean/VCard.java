package com.dorrinia.im.bean;

/**
 * The structure that represents the bean to be saved in IM
 * database for user or room.
 *
 */
public interface VCard {

    /**
     * A simple VCard creator.
     *
     * @param <T> VCard.
     */
    public interface VCardFactory<T extends VCard> {

        /**
         * Creates a next instance of VCard implementation that
         * receives all the put(...) operation.
         *
         * @return The new VCard instance.
         */
        public T instance();
    }

    /**
     * Inserts a raw tag as is. Use wisely.
     *
     * @param tag
     * @param value
     * @return The next instance of VCard to perform next chain.
     */
    public VCard raw(String tag, String value);

    /**
     * Like raw, returns the VCard on which to continue the chain; keep the return value rather
     * than the original reference.
     */
    public VCard put(String tag, String value);

    public VCard put(String value);

    /**
     * The caller passes both the Base64 data and its SHA-1, so they must describe the same image.
     */
    public VCard photo(String format, String base64Data, String sha1);

    public String photoSHA1();
}
