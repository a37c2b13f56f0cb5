/*
 * Task that turns the stored arguments into properties and merges them into the caller's map,
 * replacing values under equal keys.
 */
package com.dorrinia.im.service.task;

import com.dorrinia.im.common.CommandLineParser;
import com.dorrinia.im.common.Task;

import java.util.Map;

public class ParseCmd implements Task<Map<String, String>> {

    private final String[] args;

    public ParseCmd(final String[] args) {
        this.args = args;
    }

    @Override
    public void run(Map<String, String> parameter) {
        parameter.putAll(CommandLineParser.toProperties(args));
    }

}
