/*
 * A Channel over a group of sessions, which are also exposed as a stream.
 */
package com.dorrinia.connect.im.session;

import java.util.stream.Stream;

public interface CustomSession<T extends Channel> extends Channel {

    Stream<T> sessions();

}
